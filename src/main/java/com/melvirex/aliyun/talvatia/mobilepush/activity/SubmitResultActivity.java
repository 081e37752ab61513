/*
 * Confirms a successful submission, then opens the merchant-info page after a short countdown and
 * closes. The countdown runs on a Timer created in onResume and torn down in onPause and finish,
 * so it ticks only while the screen is visible. Each tick posts the remaining count to a
 * main-looper Handler, which writes it to the tips label. The back button leads to the same
 * merchant-info page, and callers start the screen through toThere.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ActivitySubmitResultBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SubmitResultActivity extends ActionBarActivity {
    ActivitySubmitResultBinding mVB;

    private String title;
    private String modifyNO = "";

    public static final String KEY_MODIFYNO = "KEY_MODIFYNO";
    private Timer timer = null;
    /**
     * Timer ticks run off the main thread, so label updates go through this main-looper handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mVB.tipsTv.setText(msg.obj + "S后自动关闭");
        }
    };
    /**
     * A pause does not reset this count, so after resuming the countdown continues where it
     * stopped.
     */
    private int count = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVB = ActivitySubmitResultBinding.inflate(getLayoutInflater());
        setContentView(mVB.getRoot());
        setActionBarTitle("提交成功");
        addBackButton(SubmitResultActivity.this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebUtils.toMchntInfo(SubmitResultActivity.this);
                finish();
            }
        });

        try {
            // getStringExtra returns null for a missing key, which replaces the empty default of
            // modifyNO.
            modifyNO = getIntent().getStringExtra(KEY_MODIFYNO);
            title = getIntent().getStringExtra("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        doTimerTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown is restarted by onResume.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 界面关闭时停止定时器
    @Override
    public void finish() {
        super.finish();
        // The timer task also calls finish from its own thread; cancelling here stops any further
        // ticks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void doTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A local reference lets the task cancel its own Timer and clear the field only if no
        // newer Timer has replaced it after a pause and resume.
        final Timer current = new Timer();
        timer = current;

        // 设置定时器 应执行的任务
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // With count starting at 4, the ticks at 0.5, 1.5, 2.5 and 3.5 seconds show 3, 2,
                // 1 and 0, and the last of these opens the merchant page and finishes.
                count--;
                Message msg = new Message();
                msg.what = 1;
                msg.obj = count;
                handler.sendMessage(msg);
                if (count <= 0) {
                    current.cancel();
                    if (timer == current) {
                        timer = null;
                    }
                    WebUtils.toMchntInfo(SubmitResultActivity.this);
                    finish();
                }
            }
        };
        timer.schedule(task, 500, 1000);
    }

    public static void toThere(Context context, String title, String modifyNo) {
        Intent _int = new Intent(context, SubmitResultActivity.class);
        _int.putExtra("title", title);
        _int.putExtra(KEY_MODIFYNO, modifyNo);
        context.startActivity(_int);
    }

}
