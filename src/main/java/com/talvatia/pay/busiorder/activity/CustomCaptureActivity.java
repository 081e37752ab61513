/*
 * Full-screen camera scanner built on CaptureHelper, started for a result through toThere, which
 * passes a label, a pay flag and a continuous-scan flag as extras. initViews reads those extras,
 * configures the helper and decides whether the continuous-scan switch is shown. When the switch
 * is on, this activity is the capture callback: each result is posted on EventBus as a
 * ContinuousScanMessage, and decoding restarts 2000 ms later so the screen stays open. The camera
 * lifecycle follows the activity by forwarding onResume, onPause, onDestroy and touch events to
 * the helper.
 */
package com.talvatia.pay.busiorder.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.message.ContinuousScanMessage;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomCaptureActivity extends BaseActivity implements OnCaptureCallback {

    public static final int REQUEST_CODE_SCAN = 1;
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_IS_CONTINUOUS = "key_continuous";
    public static final String KEY_IS_PAY = "key_PAY";
    private CaptureHelper mCaptureHelper;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View ivTorch;

    public String content = "将商品条码放入取景框中即可自动扫描";
    public boolean continuousScan = false;
    /**
     * Defaults to pay mode, which hides the continuous-scan switch unless the caller passes false.
     */
    public boolean isPay = true;

    private Switch continuousScanCb;
    private View continuousScanRl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtils.setTranslucentStatus(this);
        // This call also runs initViews through BaseActivity, so mCaptureHelper exists before the
        // permission check and before onResume uses it.
        setContentView(R.layout.custom_capture_activity);
        // Only prompts; if camera permission is missing, the dialog asks and then requests it with
        // code 11, which matches REQUEST_CAMERA_CODE.
        getPermissions(this);
    }

    @Override
    protected void initViews() {
        continuousScanRl = findViewById(R.id.continuousScanRl);
        surfaceView = findViewById(R.id.surfaceView);
        viewfinderView = findViewById(R.id.viewfinderView);
        continuousScanCb = findViewById(R.id.continuousScanCb);
        ivTorch = findViewById(R.id.ivFlash);
        ivTorch.setVisibility(View.INVISIBLE);
        // A null or empty label keeps the default prompt text.
        String content = getIntent().getStringExtra(KEY_CONTENT);
        continuousScan = getIntent().getBooleanExtra(KEY_IS_CONTINUOUS, false);
        isPay = getIntent().getBooleanExtra(KEY_IS_PAY, true);
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
        viewfinderView.setLabelText(this.content);

        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.onCreate();
        mCaptureHelper.vibrate(true)
                .fullScreenScan(true)//全屏扫码
                .playBeep(true)//播放提示音
                .framingRectRatio(0.8f)
                .supportAutoZoom(true)
                .frontLightMode(FrontLightMode.AUTO)//前灯模式
                .tooDarkLux(45f)
                .supportVerticalCode(true)
                .brightEnoughLux(100f)
                .supportLuminanceInvert(true) //是否支持识别反色码
                .continuousScan(continuousScan ? continuousScanCb.isChecked() : false);
        // The switch row is shown only when continuous scanning was requested outside pay mode,
        // e.g. isPay false with isContinuous true.
        if (!continuousScan || isPay) {
            continuousScanRl.setVisibility(View.GONE);
        }
        // The callback follows the switch's state, so results are intercepted here only while
        // continuous scanning is on.
        if (continuousScanCb.isChecked()) {
            mCaptureHelper.setOnCaptureCallback(this);
        } else {
            mCaptureHelper.setOnCaptureCallback(null);
        }

        List<String> qulities = new ArrayList<>();
        findViewById(com.king.zxing.R.id.cameraBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        continuousScanCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling updates the helper's mode and callback together, so onResultCallback
                // runs exactly while continuous mode is on.
                mCaptureHelper.continuousScan(isChecked);
                XLog.i("kxyu_e    isChecked : " + isChecked);
                if (isChecked) {
                    mCaptureHelper.setOnCaptureCallback(CustomCaptureActivity.this::onResultCallback);
                } else {
                    mCaptureHelper.setOnCaptureCallback(null);
                }
            }
        });
    }

    private void getPermissions(Activity activity) {//调用系统相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                DialogUtils.showPermissionDialog(this, "扫码需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                    @Override
                    public void onOk() {
                        // 申请权限
                        ActivityCompat.requestPermissions(CustomCaptureActivity.this, new String[]{Manifest.permission.CAMERA}, 11);
                    }
                });
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        // super runs first, so BaseActivity's unregister and dialog cleanup happen before the
        // camera helper is released.
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper receives every touch before normal handling, and the result of super is
        // returned unchanged.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    private static final int REQUEST_CAMERA_CODE = 11;

    /**
     * Convenience form that always opens in single-scan mode.
     */
    public static void toThere(Activity activity, String content, boolean isPay) {
        toThere(activity, content, isPay, false);
    }

    public static void toThere(Activity activity, String content, boolean isPay, boolean isContinuous) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);
        Intent intent = new Intent(activity, CustomCaptureActivity.class);
        intent.putExtra(CustomCaptureActivity.KEY_CONTENT, content);
        intent.putExtra(CustomCaptureActivity.KEY_IS_PAY, isPay);
        intent.putExtra(CustomCaptureActivity.KEY_IS_CONTINUOUS, isContinuous);
        // Started with REQUEST_CODE_SCAN and custom enter and exit animations, so the caller's
        // onActivityResult must check code 1.
        ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    @Override
    public boolean onResultCallback(String result, Bitmap barcode) {
        // Delivers each scan to EventBus subscribers instead of returning it through an activity
        // result.
        EventBus.getDefault().post(new ContinuousScanMessage(result));
        continuousScanCb.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Decoding resumes after 2000 ms, which also stops the same code from being read
                // again at once.
                mCaptureHelper.restartPreviewAndDecode();
            }
        }, 2000);

        // True marks the result as handled by this callback.
        return true;
    }
}
