/*
 * Shows an update prompt built from three launch extras: url, versionDesc and updateFlag.
 * Confirming starts the download service with the url and closes the prompt, while cancelling only
 * closes it. When updateFlag is "2" the cancel button is hidden, so the prompt offers no way to
 * decline.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public class SoftwareUpdateActivity extends Activity implements View.OnClickListener {
    private TextView mNotice;
    private Button mEnter;
    private Button mCancel;
    private String mUrl;
    private String mVersionDesc;
    private String mUpdateFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_update);
        initValues();
        initViews();
        valueToView();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected String getCurrentActivityName() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the first task returned by getRunningTasks(1); the returned
        // list must be non-empty, or get(0) throws.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        return cn.getClassName();
    }

    private void initValues() {
        mUrl = this.getIntent().getStringExtra("url");
        mVersionDesc = this.getIntent().getStringExtra("versionDesc");
        mUpdateFlag = this.getIntent().getStringExtra("updateFlag");
    }

    private void initViews() {
        mEnter = (Button) this.findViewById(R.id.enter);
        mCancel = (Button) this.findViewById(R.id.cancel);
        mNotice = (TextView) this.findViewById(R.id.notice);
        // updateFlag must be present, because equals is called on mUpdateFlag itself and a missing
        // extra throws here.
        if(mUpdateFlag.equals("2")){
            mCancel.setVisibility(View.GONE);
        }
    }

    private void valueToView() {
        mNotice.setText(mVersionDesc);
    }

    private void initListeners() {
        mEnter.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mEnter) {
            Intent intent = new Intent("com.talvatia.mobilepush.action.DOWNLOAD_SERVICE");
            intent.putExtra("url", mUrl);
            // Since Android 5.0, startService rejects implicit intents, so the package is set to
            // make the action resolve within this app.
            intent.setPackage("com.melvirex.aliyun.talvatia.mobilepush");// 隐式启动服务时在intent设置包名
            startService(intent);
            finish();
        } else if (view == mCancel) {
            finish();
        }
    }
}
