/*
 * Screen that asks the user to follow a public account for more services. Tapping the label copies
 * the account name to the clipboard and then launches another installed app, picked by package and
 * class name, at its launcher activity. If that app is missing, a toast asks the user to install
 * it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * 更多服务
 */
public class VersionActivity extends ActionBarActivity {

    private TextView toWeiXinTv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);

        initBar();
        // initView must run before setListener, which sets a listener on the view it finds.
        initView();
        setListener();
    }

    private void setListener() {
        toWeiXinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toWeiXin();
            }
        });
    }

    private void initView() {
        toWeiXinTv = findViewById(R.id.toWeiXinTv);
    }

    private void initBar() {
        setActionBarTitle("更多服务请关注公众号");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void toWeiXin() {
        try {
            // The name is copied before the launch, so it stays on the clipboard even when the
            // launch fails.
            clipboard("示例商户服务公众号");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp;
            // An explicit component aims at that app's launcher activity; FLAG_ACTIVITY_NEW_TASK
            // starts it in its own task.
            cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "请安装微信后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 剪切板
     */
    public void clipboard(String str) {
        // Any failure here is printed rather than thrown, so toWeiXin still goes on to the launch.
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The plain-text clip carries the fixed label "data" next to the copied text.
            ClipData clip = ClipData.newPlainText("data", str);
            cmb.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
