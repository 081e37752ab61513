/*
 * Runs a camera barcode and QR scan screen, and can also decode a code from one picture picked
 * from the gallery. Callers start it with a toThere overload, which packs the hint text, pay mode,
 * continuous flag or title into the Intent. initViews reads those extras, builds the CaptureHelper
 * and wires up the buttons. A gallery hit returns the text under SCAN_RESULT with RESULT_OK and
 * closes the screen, while in continuous mode each camera hit is posted on EventBus.
 * mCaptureHelper is created only in initViews, so onResume, onPause, onDestroy and onTouchEvent
 * depend on initViews having run first.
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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.message.ContinuousScanMessage;
import com.talvatia.pay.busiorder.pictureselector.GlideEngine;
import com.talvatia.pay.busiorder.pictureselector.MyResultCallback;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.FileUtils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WalletCustomCaptureActivity extends BaseActivity implements OnCaptureCallback {

    /**
     * Default hint drawn in the viewfinder; it is replaced only when the caller passes a non-empty
     * KEY_CONTENT extra.
     */
    public String content = "将商品条码放入取景框中即可自动扫描";
    /**
     * Whether the caller allows continuous scanning; read from KEY_IS_CONTINUOUS with false as the
     * default.
     */
    public boolean continuousScan = false;
    /**
     * Pay mode, read with true as the default; when true the continuous-scan row is hidden even if
     * continuousScan is true.
     */
    public boolean isPay = true;
    /**
     * Only the title overload of toThere sets this; a non-empty value also hides the butLl button
     * row.
     */
    public String title = "";


    /**
     * Every toThere overload starts the screen with this request code, and the caller matches it
     * when reading the SCAN_RESULT extra.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_IS_CONTINUOUS = "key_continuous";
    public static final String KEY_IS_PAY = "key_PAY";
    public static final String KEY_TITLE = "title";

    private CaptureHelper mCaptureHelper;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private Switch continuousScanCb;
    private View ivTorch;
    private View continuousScanRl;
    private TextView titleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_custom_capture_activity);

        AppInfoUtils.setTranslucentStatusBlack(this);
        // 获取权限
        getPermissions(this);
    }

    @Override
    protected void initViews() {
        continuousScanRl = findViewById(R.id.continuousScanRl);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderView);
        continuousScanCb = (Switch) findViewById(R.id.continuousScanCb);
        ivTorch = (View) findViewById(R.id.ivFlash);
        titleTv = findViewById(R.id.titleTv);
        ivTorch.setVisibility(View.INVISIBLE);

        // Missing booleans fall back to continuous=false and pay=true, the same as the field
        // defaults.
        String content = getIntent().getStringExtra(KEY_CONTENT);
        continuousScan = getIntent().getBooleanExtra(KEY_IS_CONTINUOUS, false);
        isPay = getIntent().getBooleanExtra(KEY_IS_PAY, true);
        title = getIntent().getStringExtra(KEY_TITLE);

        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            // 隐藏按钮
            LinearLayout butLl = findViewById(R.id.butLl);
            butLl.setVisibility(View.GONE);
        }

        viewfinderView.setLabelText(this.content);

        // The helper owns the camera preview on surfaceView, draws on viewfinderView and is handed
        // ivTorch, hidden just above, as its torch button.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.onCreate();
        // Continuous scanning starts on only when the caller allowed it and the switch is already
        // checked; for example, continuousScan=true with an unchecked switch gives false until the
        // switch listener turns it on.
        mCaptureHelper.vibrate(true)
                .fullScreenScan(true)//全屏扫码
                .playBeep(true)//声音
                .framingRectRatio(0.8f)//尺寸
                .supportAutoZoom(true)//自动调焦 缩放
                .frontLightMode(FrontLightMode.AUTO)//闪关现实
                .tooDarkLux(45f)//显示启动由光按钮的环境光值
                .supportVerticalCode(true)//识别竖向码
                .brightEnoughLux(100f)//设置手电筒按钮自动消失的环境光强度
                .supportLuminanceInvert(true)
                .continuousScan(continuousScan ? continuousScanCb.isChecked() : false);

        // The switch row shows only for continuous, non-pay launches: continuous=true with
        // isPay=false shows it, and any other combination hides it, including the title overload,
        // which never sends KEY_IS_CONTINUOUS.
        if (!continuousScan || isPay) {
            continuousScanRl.setVisibility(View.GONE);
        }


        // The first callback matches the switch's starting state, so results reach
        // onResultCallback only while continuous mode is on; the listener below keeps this in step
        // on each toggle.
        if (continuousScanCb.isChecked()) {
            mCaptureHelper.setOnCaptureCallback(this);
        } else {
            mCaptureHelper.setOnCaptureCallback(null);
        }

        List<Integer> tintIds = new ArrayList<>();

        //返回键
        findViewById(com.king.zxing.R.id.cameraBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //返回
        findViewById(R.id.fkButTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 相册扫码
        findViewById(R.id.selectPicLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a gallery picker limited to exactly one image, with the camera entry
                // turned off. The picked image is compressed at quality 60, and the result list
                // goes to handleResult, which decodes the code from the file.
                PictureSelector.create(WalletCustomCaptureActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                        .setCaptureLoadingColor(ContextCompat.getColor(WalletCustomCaptureActivity.this, R.color.app_color_blue))
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(true)
                        .setRequestedOrientation(-1)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .isCompress(true)
                        .compressFocusAlpha(false)
                        .renameCompressFile(System.currentTimeMillis() + ".jpg")//重命名压缩文件名、注：当压缩一张图时有效
                        .compressQuality(60)
                        .synOrAsy(true)
                        .compressSavePath(FileUtils.getCache())//压缩图片保存地址
                        .minimumCompressSize(1024)
                        .forResult(new MyResultCallback() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                super.onResult(result);
                                handleResult(result);
                            }


                        });
            }
        });

        // Each toggle updates both the helper's continuous flag and the callback; unchecking sets
        // the callback to null, so onResultCallback stops getting results.
        continuousScanCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCaptureHelper.continuousScan(isChecked);
                XLog.i("capture_e    isChecked : " + isChecked);
                if (isChecked) {
                    mCaptureHelper.setOnCaptureCallback(WalletCustomCaptureActivity.this::onResultCallback);
                } else {
                    mCaptureHelper.setOnCaptureCallback(null);
                }
            }
        });
    }

    /**
     * Decodes a code from each picked image. On the first successful decode it returns the text
     * under SCAN_RESULT with RESULT_OK and finishes. An empty list does nothing, and a failed
     * decode only shows a toast, leaving the scan screen open.
     */
    private void handleResult(List<LocalMedia> result) {
        if (result.size() > 0) {
            for (LocalMedia media : result) {
                String cameraPath = "";
                // Path choice: a cropped but uncompressed image uses the crop path, and any
                // compressed image uses the compressed path. Otherwise the Android Q copy path is
                // used when it is non-empty, else the original path.
                if (media.isCut() && !media.isCompressed()) {
                    cameraPath = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    cameraPath = media.getCompressPath();
                } else {
                    cameraPath = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
                }
                String result1 = CodeUtils.parseCode(cameraPath);
                if (TextUtils.isEmpty(result1)) {
                    toast("二维码解析失败");
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("SCAN_RESULT", result1);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }


    private static final int REQUEST_CAMERA_CODE = 0x0B;

    /**
     * Asks for the camera permission only on API 23 and above, and only when it is not yet
     * granted. A dialog explains the need, and tapping OK fires the system request with
     * REQUEST_CAMERA_CODE. Older versions grant permissions at install time, so nothing is asked
     * there.
     */
    private void getPermissions(Activity activity) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                DialogUtils.showPermissionDialog(this, "扫码需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                    @Override
                    public void onOk() {
                        ActivityCompat.requestPermissions(WalletCustomCaptureActivity.this,
                                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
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
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is passed to the helper before the default handling, and the default
        // handling's return value is passed back unchanged.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public static void toThere(Activity context, String content, boolean isPay) {
        // Shorthand that launches with continuous scanning off.
        toThere(context, content, isPay, false);
    }

    /**
     * @param isContinuous 是否连续扫码
     */
    public static void toThere(Activity context, String content, boolean isPay, boolean isContinuous) {
        // Launches for a result with custom enter and exit animations; KEY_TITLE is not set, so
        // the title text and the button row keep their layout defaults.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.in, R.anim.out);
        Intent intent = new Intent(context, WalletCustomCaptureActivity.class);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_IS_PAY, isPay);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        ActivityCompat.startActivityForResult(context, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * Sends no KEY_IS_CONTINUOUS, so the screen opens in single-scan mode with the switch row
     * hidden, and a non-empty title also hides the button row.
     */
    public static void toThere(Activity context, String content, boolean isPay, String title) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.in, R.anim.out);
        Intent intent = new Intent(context, WalletCustomCaptureActivity.class);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_IS_PAY, isPay);
        intent.putExtra(KEY_TITLE, title);
        ActivityCompat.startActivityForResult(context, intent, REQUEST_CODE_SCAN, options.toBundle());
    }


    @Override
    public boolean onResultCallback(String result, Bitmap barcode) {
        // Receives results only while the continuous switch is checked. Each decoded text is
        // broadcast as a ContinuousScanMessage, and decoding restarts 2000 ms later through the
        // switch view's main-thread queue. It returns true in every case.
        EventBus.getDefault().post(new ContinuousScanMessage(result));
        continuousScanCb.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCaptureHelper.restartPreviewAndDecode();
            }
        }, 2000);
        return true;
    }
}
