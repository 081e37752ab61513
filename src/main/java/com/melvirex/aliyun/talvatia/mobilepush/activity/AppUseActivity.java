/*
 * Shows a settings hub with two rows: one opens PushMsgSetActivity, and the other hands off to
 * WebUtils.toVoiceSet for broadcast settings. Each row first passes a fast-double-click check,
 * then records a UMeng click event, then navigates, so a rejected tap records nothing. onCreate
 * registers the activity with EventBusHelp before building its views, which makes it a subscriber
 * for BaseMessage events.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppUseActivity extends ActionBarActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBusHelp.register(this);
        setContentView(R.layout.activity_app_use);
        initBar();
        initView();
        setListener();
    }

    private void setListener() {
        findViewById(R.id.msgRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                UMengEventManager.getIntance().recordUMengClickEvent("my_set_push_manager");
                AppUseActivity.this.startActivity(new Intent(AppUseActivity.this, PushMsgSetActivity.class));
            }
        });
        findViewById(R.id.bbRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // This row records its own event name, distinct from the push row's, so the two
                // taps are counted apart.
                UMengEventManager.getIntance().recordUMengClickEvent("home_voice_set");
                WebUtils.toVoiceSet(AppUseActivity.this);
            }
        });
    }

    private void initView() {
    }

    private void initBar() {
        setActionBarTitle("播报设置");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUseActivity.this.finish();
            }
        });
        // The action bar is configured and then hidden, and skBackIv in the layout is the visible
        // close button.
        hideActionBar();
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUseActivity.this.finish();
            }
        });
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver each BaseMessage on the UI thread, whichever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        int i = baseMessage.what;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
