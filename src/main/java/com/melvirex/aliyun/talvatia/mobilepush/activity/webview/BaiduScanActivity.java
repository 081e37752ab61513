/*
 * Starts the custom scanner as soon as the activity is created and waits for the result. If the
 * result comes back under request code 1 with RESULT_OK, the scanned text goes to
 * WebUtils.toBaiDuByScan. The activity finishes after any result under that request code.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.activity.CustomCaptureActivity;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ActionBarActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

/**
 * 百度扫码activity
 */
public class BaiduScanActivity extends ActionBarActivity implements View.OnClickListener {
    private static final String TAG = "BaiduScanActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_jsbridge);
        try {
            // If the scanner cannot start, the exception is printed and this activity stays open
            // on its layout.
            CustomCaptureActivity.toThere(BaiduScanActivity.this,"将二维码/条码放入取景框中即可自动扫描",false);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.i(TAG + " onActivityResult()-requestCode: " + requestCode);
        XLog.i(TAG + " onActivityResult()-resultCode: " + resultCode);
        XLog.i(TAG + " onActivityResult()-data: " + data);

        // Results for other request codes are only logged and leave the activity open.
        if (requestCode == 1) {
            // 返回码 -1成功，0失败
            if (resultCode == RESULT_OK) {
                String resultString = data.getStringExtra("SCAN_RESULT");
                WebUtils.toBaiDuByScan(this,"" + resultString);
            }
            // Finishes on both success and cancel, returning the user to whatever started the
            // scan.
            finish();
        }
    }
    /**
     * Starts with no extras; the scan begins in onCreate.
     */
    public static void toThere(Context context){
        Intent intent = new Intent(context,BaiduScanActivity.class);
        context.startActivity(intent);
    }


}
