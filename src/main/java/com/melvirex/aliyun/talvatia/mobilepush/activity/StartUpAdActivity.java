/*
 * Shows a full-screen startup advert for a fixed five-second window and then closes itself.
 * onCreate finds the views, asks FyAdManager for the startup ad, starts a one-second Timer that
 * counts the skip label down, and posts a delayed Runnable that calls finish. Tapping the skip
 * label, or tapping the image when the ad has a link, closes the screen early and removes the
 * pending Runnable. onDestroy cancels both the Timer and the Runnable, so neither fires after the
 * screen is gone.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.FyAdManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.Timer;
import java.util.TimerTask;

public class StartUpAdActivity extends BaseActivity implements View.OnClickListener {
    private Runnable runnable;
    /**
     * Seconds left; it is read once in onCreate to size the auto-close delay, and the timer task
     * then decrements it each second.
     */
    private int recLen = 5;          //跳过倒计时提示5秒

    private Handler handler;

    private TextView skipTv;
    private ImageView adIv;

    private QueryAdvertRes.AdBean mAdBean;

    Timer timer = new Timer();
    /**
     * Runs every second on the Timer's background thread, so the label update is posted to the UI
     * thread, where views must be touched.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    // Starting from 5, the label reads 跳过 4 after the first second and 跳过 3 after
                    // the second; the timer cancels itself and hides the label only once the count
                    // drops below zero.
                    recLen--;
                    skipTv.setText("跳过 " + recLen);
                    if (recLen < 0) {
                        timer.cancel();
                        skipTv.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, R.color.main_status_blue);
        // Hides the status bar so the advert fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_startup_ad);

        // Views must exist before initData, because the ad callback loads into adIv.
        initView();

        initData();

        // The first tick comes after one second, then one every second.
        timer.schedule(task, 1000, 1000);       //等待的时间

        handler = new Handler();
        // The Runnable is kept in a field so SkipToMainPage and onDestroy can remove it; the delay
        // uses recLen while it is still 5, giving 5000 ms.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, recLen * 1000);//延迟recLen秒
    }


    @Override
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // Status bar colouring needs the system-bar-background flag and exists only from
            // Lollipop on; on older versions nothing happens, and any exception is printed rather
            // than thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有启动广告时加载并展示
     */
    private void initData() {
        FyAdManager.getIntance().getStartUpAd(new FyAdManager.FyAdListener() {
            @Override
            public void goAdPage(QueryAdvertRes res) {
                // Nothing is shown unless the response says to show a startup ad and that ad has
                // an image path.
                if (res != null && res.isShowStartUpAd()) {
                    mAdBean = res.getStartUpAd();
                    if (mAdBean != null && !TextUtils.isEmpty(mAdBean.imgPath)) {
                        // Clearing first cancels any earlier load into the same ImageView.
                        GlideHelp.requestManager().clear(adIv);
                        // GIF paths are detected by extension, ignoring case, so they load as
                        // animations; other paths load as static images without a fade.
                        if (mAdBean.imgPath.toLowerCase().endsWith(".gif")) {
                            GlideHelp.requestManager().asGif().load(mAdBean.imgPath)
                                    .error(R.mipmap.iv_ad_error_pic)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(adIv);
                        } else {
                            GlideHelp.requestManager().load(mAdBean.imgPath)
                                    .error(R.mipmap.iv_ad_error_pic)
                                    .dontAnimate()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(adIv);
                        }

                        // Logs this ad row with flag false; a tap on the image logs the same row
                        // with true.
                        DataManager.getInstance().addLog(mAdBean.rowId, false, null);
                    }
                }
            }

            @Override
            public void goMainPage() {

            }
        });

    }


    private void initView() {
        adIv = findViewById(R.id.adIv);
        skipTv = findViewById(R.id.skipTv);
        adIv.setOnClickListener(this);
        skipTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.skipTv) {   //跳过
            SkipToMainPage(false);
        } else if (id == R.id.adIv) {//外找跳转
            // Taps on the image do nothing unless a loaded ad carries a URL.
            if(mAdBean!=null&&!TextUtils.isEmpty(mAdBean.advertUrl)){
                DataManager.getInstance().addLog(mAdBean.rowId, true, null);
                WebUtils.toAdDetail(this,mAdBean.advertUrl);
                SkipToMainPage(true);
            }
        }
    }

    private void SkipToMainPage(boolean isAd) {
        finish();
        // Removing the callback keeps the delayed finish from firing later on a screen that is
        // already finishing.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacks(runnable); //停止刷新
        }
    }
}
