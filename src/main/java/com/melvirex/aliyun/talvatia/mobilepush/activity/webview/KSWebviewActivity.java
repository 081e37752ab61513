/*
 * Hosts an H5 page in a WebView and connects it to native features. Page script calls the
 * @JavascriptInterface methods of this activity through the object registered as "fzgMerchant",
 * and results go back by evaluating page functions such as scanResReceive and fileData_result. The
 * WebViewClient sends custom URL schemes to external apps and loads other URLs in place, while
 * MyWebChromeClient turns file inputs into camera, video or picker intents. A file request stores
 * its callback in mFilePathCallback or mUploadMessage and starts an activity; onActivityResult
 * then answers that callback and clears it. Back presses go through handleWebviewBack, which walks
 * WebView history before finishing, and the activity stays on EventBus from onCreate to onDestroy
 * to receive refresh messages.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.activity.CustomCaptureActivity;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.listener.TipsListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.busiorder.util.StringUtils;
import com.talvatia.pay.busiorder.views.CustomPopWindow;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.king.zxing.DecodeFormatManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ActionBarActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LicenseActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.WxShare;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ShareDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AndroidSm4Utils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BitmapUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FileUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 *  H5   jsCallSmallMicroLimitUpdate()-> 升级认证调用原生的该方法完成跳转
 *
 * */
public class KSWebviewActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * Intent extra keys that callers set and initValues reads. Title and URL drive the page, and
     * EXTRA_HIDE_TITLE hides the title bar whatever the URL says.
     */
    public static final String EXTRA_TITLE = "web_title";
    public static final String EXTRA_URL = "web_url";
    public static final String EXTRA_COOKIE = "web_cookie";
    public static final String EXTRA_DOMAIN = "web_domain";
    public static final String EXTRA_PATH = "web_path";
    public static final String EXTRA_HIDE_TITLE = "EXTRA_HIDE_TITLE";
    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them, so each must
     * stay distinct from the others and from the literal 1 that is handled as a scan result.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 17;
    public static final int INPUT_VIDEO_CODE = 18;
    private static final String TAG = "KSWebviewActivity";
    private static final int REQUEST_CAMERA_CODE = 19;

    /**
     * Request code for the legacy openFileChooser overloads, whose single-Uri answer goes to
     * mUploadMessage.
     */
    private static final int RESULT_CODE_ICE_CREAM = 92;
    public static final int REQUEST_CODE_RECORDER_VIDEO = 93;
    private static final int REQUEST_CODE_RECORDER_IMAGE = 94;
    private WebView webview;
    /**
     * Pending single-Uri callback from the legacy openFileChooser overloads. The
     * RESULT_CODE_ICE_CREAM branch answers it and sets it to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser. Paths that abandon the request pass null
     * to it and clear it, so the page's file input is released.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mTitle;
    private String mUrl;
    /**
     * videoUri is the output target handed to the video camera. It is used as the result when the
     * camera's reply intent carries no data Uri.
     */
    private Uri videoUri, photoURI;
    private String mCookie = "";
    private String mDomain = "";
    private String mPath = "";
    /**
     * Runtime permission sets: permissons for photo capture, permissons2 for video capture,
     * permissons3 for geolocation.
     */
    private String[] permissons = {Manifest.permission.CAMERA};
    private String[] permissons2 = {Manifest.permission.CAMERA};
    private String[] permissons3 = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Set from EXTRA_HIDE_TITLE. When true, initData hides the title bar.
     */
    private boolean needHideTitle = false;
    /**
     * EasyPermissions request codes. onPermissionsGranted and onPermissionsDenied dispatch on
     * them.
     */
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO = 10001;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE = 10002;
    public final int REQUEST_LOCATION = 10004;
    private RelativeLayout titleRl;
    private TextView titleTv;
    private View closeBtn, backBtn;
    private MediaRecorder mediaRecorder;
    /**
     * Storage permissions checked by downloadImg and fileData before they write files.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Saved by downloadImg before the permission check, so onPermissionsGranted can retry the same
     * download once storage access is granted.
     */
    public String downloadImgUrl;
    public final int REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE = 10000;
    public final int REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE8 = 10008;
    /**
     * URL of the last long-pressed image. SaveImage reads it on its background thread, because
     * execute() is called without arguments.
     */
    private String imagePath;
    /**
     * Set by startRecording and read by stopRecording to encode the finished audio file.
     */
    private String outputFilePath;
    /**
     * Guards against starting a second MediaRecorder while one is running. stopRecording resets
     * it.
     */
    private boolean isRecording = false;

//    use for camera
    private String mCameraPhotoPath;
    private ValueCallback<Uri> nFilePathCallback;
    /**
     * Output target for the camera intent built by doImage. It becomes the fallback result when
     * the chooser reply has no data Uri, and updatePhotos announces it to the media scanner.
     */
    private Uri imageUri;

    private void getPermissions(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否有使用摄像头权限
            boolean b = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
            if (b) {
                DialogUtils.showPermissionDialog(this, "上传图片和拍摄照片需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                    @Override
                    public void onOk() {
                        ActivityCompat.requestPermissions(KSWebviewActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initValues must run before initData, because initData reads mTitle, mUrl and
        // needHideTitle to set up the title bar and the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initValues();
        initData();
        try {
            // Registration is paired with unregister in onDestroy. Failures are only printed, so
            // the page still works without refresh events.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getStringExtra returns null when the extra is absent, which replaces the empty-string
     * defaults of mCookie, mDomain and mPath.
     */
    protected void initValues() {
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mCookie = getIntent().getStringExtra(EXTRA_COOKIE);
        mDomain = getIntent().getStringExtra(EXTRA_DOMAIN);
        mPath = getIntent().getStringExtra(EXTRA_PATH);
        needHideTitle = getIntent().getBooleanExtra(EXTRA_HIDE_TITLE, false);
        XLog.e("KSWebviewActivity url=" + mUrl);
    }

    public boolean isUnionInstalled(Context context) {
        Uri uri = Uri.parse("chsp://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    //判断是否安装数字人民币
    public boolean isSzrmbInstalled(Context context) {
        Uri uri = Uri.parse("dcep://uniwallet/openWallet");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface", "SetJavaScriptEnabled"})
    private void initData() {
        hideActionBar();
        setActionBarTitle(mTitle);
        closeBtn = findViewById(R.id.closeBtn);
        backBtn = findViewById(R.id.backBtn);
        titleTv = findViewById(R.id.titleTv);
        titleRl = findViewById(R.id.titleRl);
        // The title view starts empty when no title was passed, so onReceivedTitle can later fill
        // it from the page's own title.
        titleTv.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button reports RESULT_OK and finishes right away, ignoring WebView
                // history, unlike the back button.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleWebviewBack();
            }
        });

        if (!TextUtils.isEmpty(mUrl)) {
            // A plain substring test on the trimmed URL. For example, "page?hideNav=1&x=2" hides
            // the bar, and so does "hideNav=10", since both contain the text.
            if (mUrl.trim().contains("hideNav=1")) {
                titleRl.setVisibility(View.GONE);
            }
        }

        // Either the URL flag or the intent extra is enough to hide the bar. setTopTitleBar can
        // show it again later.
        if (needHideTitle) {
            titleRl.setVisibility(View.GONE);
        }
        getIntent().getStringExtra("data");
        webview = findViewById(R.id.webView);
        WebSettings webSettings = webview.getSettings();
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        // JavaScript must be enabled for the fzgMerchant bridge and for the evaluateJavascript
        // calls that return results to the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Every load bypasses the HTTP cache, so reopened pages always fetch fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        // Zoom gestures stay enabled through setSupportZoom and setBuiltInZoomControls, but the
        // on-screen zoom buttons are hidden.
        if (Build.VERSION.SDK_INT > 11) {
            webSettings.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setAllowFileAccessFromFileURLs(true);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // Routes navigations by URL prefix. Recognised app schemes open external activities, and
        // other URLs are loaded into this same WebView.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the URL itself. Ordinary URLs still
                // navigate because the fallthrough at the end calls view.loadUrl explicitly.
                XLog.e("KSWebviewActivity shouldOverrideUrlLoading: " + url);
                if (url.startsWith("chsp://")) { //云闪付路由
                    if (isUnionInstalled(KSWebviewActivity.this)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        toast("暂无法打开，若您未安装云闪付，请前往下载安装");
                        Uri uri = Uri
                                .parse("https://youhui.95516.com/hybrid_v4/html/help/download.html?code=sfj1");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    return true;
                } else if (url.startsWith("alipays://")) { //支付宝路由
                    if (isAliPayInstalled(KSWebviewActivity.this)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        toast("暂无法打开，若您未安装，请前往下载安装");
                    }
                    return false;
                } else if (url.startsWith("dcep://")){ //数字人民币
                    if (isSzrmbInstalled(KSWebviewActivity.this)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        toast("暂无法打开，若您未安装，请前往下载安装");
                    }
                    return true;
                } else if (url.startsWith("appmarket://") || url.startsWith("market://")) { //应用市场路由
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("weixin://") || url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                            finish();
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Fallthrough for every URL not consumed above, including unresolved weixin: and
                // tel: links.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });
        webview.setWebChromeClient(new MyWebChromeClient());
        // Acts only on image hit types. For those, getExtra returns the image source URL, which is
        // saved for SaveImage and passed to analyzeBitmap.
        webview.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = webview.getHitTestResult();
                //判断响应结果的图片类型或伪类型并处理
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                        || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imagePath = result.getExtra();
                    KSWebviewActivity.this.analyzeBitmap(result.getExtra(), new AnalyzeCallback() {
                        @Override
                        public void onAnalyzeFailed() {
                            DialogUtils.showTipsWindow(KSWebviewActivity.this, webview, "保存图片到本地", new TipsListener() {
                                @Override
                                public void onConfirm(CustomPopWindow window) {
                                    // Starts the background download and save of imagePath once
                                    // the user confirms the tips window.
                                    new SaveImage().execute();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                }
                // Returning false leaves the long press unconsumed, so the WebView's default
                // long-press handling still runs.
                return false;
            }
        });
        /**
         * H5 使用方法调取原生
         * * */
        webview.addJavascriptInterface(this, "fzgMerchant");

        // Download links are not fetched here; the URL is handed to whichever app handles a VIEW
        // intent, and failures are printed.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                XLog.d("正在下载中...：" + url);
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Loaded only after both clients and the bridge are installed, so the first navigation and
        // any early script calls go through them.
        webview.loadUrl(mUrl);
    }


    @JavascriptInterface
    public void setTopTitleBar(String flag) {
        XLog.i("收到h5调用顶部状态栏的回调");
        try {
            /**
             * flag  0 显示
             *        1 隐藏
             * */
            webview.post(new Runnable() {
                @Override
                public void run() {
                    // "1" hides the title bar. Any other value, including null, shows it. The
                    // change is posted because bridge calls arrive off the UI thread.
                    titleRl.setVisibility("1".equals(flag) ? View.GONE : View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean captureVideoFromCamera() {
        // Returns true when the permission dialog was shown: the request is still pending, and
        // doVideo runs later from onPermissionsGranted. Otherwise it returns doVideo's result, and
        // false lets onShowFileChooser fall back.
        boolean b = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        if (b) {
            DialogUtils.showPermissionDialog(this, "录制视频需要用到相机权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(KSWebviewActivity.this, "录制视频需要用到相机权限", REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO, permissons2);
                }
            });
        } else {
            return doVideo();
        }
        return true;
    }

    private boolean doVideo() {
        Log.d("ljy","doVideo");
        File mediafile = null;
        // External cache is preferred when storage is mounted. Internal cache is used when
        // external is unavailable or getExternalCacheDir returns null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mediafile = KSWebviewActivity.this.getExternalCacheDir();
        }
        if (mediafile == null) {
            mediafile = KSWebviewActivity.this.getCacheDir();
        }
        // The file name is the current epoch milliseconds plus ".mp4", so successive captures do
        // not collide.
        File videoFile = new File(mediafile,
                System.currentTimeMillis() + ".mp4");
        final Intent videoIntent = new Intent(
                MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            videoUri =  FileProvider.getUriForFile(KSWebviewActivity.this, "com.melvirex.aliyun.talvatia.mobilepush.fileProvider", videoFile);
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            videoUri = Uri.fromFile(videoFile);
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            videoIntent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        final PackageManager packageManager = getPackageManager();
        // If no camera app resolves the intent, or starting it fails, false is returned and the
        // caller falls back to other choosers.
        if (videoIntent.resolveActivity(packageManager) != null) {
            try {
                startActivityForResult(videoIntent, REQUEST_CODE_RECORDER_VIDEO);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void checkImage() {
        // Without camera permission, a rationale dialog leads to an EasyPermissions request, and
        // doImage runs from onPermissionsGranted. With permission, the chooser opens at once.
        boolean b = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        if (b) {
            DialogUtils.showPermissionDialog(this, "上传图片和拍摄照片需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(KSWebviewActivity.this, "上传图片和拍摄照片需要用到拍照权限，请授权",
                            REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE, permissons);
                }
            });
        } else {
            doImage();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Each branch resumes the action that was waiting for permission. The video and image
        // branches return early when ClickUtils.isFastDoubleClick() reports a repeat.
        if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO) {
            if (ClickUtils.isFastDoubleClick()){
                return;
            }
            doVideo();
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE) {
            // Retries the image download with the URL that downloadImg stored before it asked for
            // storage access.
            BitmapUtil.downloadBitmapAndSaveDCIM(downloadImgUrl, this);
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE) {
            if (ClickUtils.isFastDoubleClick()){
                return;

            }
            doImage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Only a denied video request answers the pending file callback with null. Other denials
        // leave callbacks and state as they were.
        if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }
    private void doImage() {
        // Photos go to a private folder under the app's internal files directory, created on first
        // use.
        String rootPath = getFilesDir() + "/fzgshb_pictures/";
        File r = new File(rootPath);
        if (!r.exists()) {
            r.mkdirs();
        }
        //调用相机拍照
        String time = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString();
        // The "hh" pattern is a 12-hour clock, so shots at the same minutes and seconds in the
        // morning and evening get the same name.
        String imageFileName = "IMG_" + time + ".jpg";
        File file = new File(rootPath + imageFileName);
        // Uses the same FileProvider authority split as doVideo: a content Uri above API 23, a
        // file Uri otherwise.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(this, "com.melvirex.aliyun.talvatia.mobilepush.fileProvider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The gallery picker is the main chooser target. The camera intent is added through
        // EXTRA_INITIAL_INTENTS, so the user can pick an existing photo or take a new one.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "选择照片");
        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Both paths answer under REQUEST_CODE_RECORDER_IMAGE. A picked image arrives as the
        // intent's data Uri, while a camera shot is written to imageUri.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE_RECORDER_IMAGE);
    }

    /**
     * H5 调用返回，关闭当前页面
     **/
    @JavascriptInterface
    public void goBack() {
        // Finishes without setting a result and without walking WebView history, unlike
        // handleWebviewBack.
        XLog.i("收到KS h5调用返回的回调");
        finish();
    }

    /**
     * Decodes the bytes, writes a JPEG at quality 80 to a Downloads subfolder named "LS", copies
     * it into MediaStore, and broadcasts a scan. It then deletes the Downloads file, so only the
     * MediaStore copy remains, though the toast shows the deleted path.
     */
    public void saveImageToGallery(Context context, byte[] data, String prefix) {
        // decodeByteArray returns null for undecodable bytes, so compress then throws and the
        // outer catch shows the failure toast.
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "LS";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = prefix + sdf.format(new Date()) + ".JPEG";
        File dirFile = new File(path);//通过Pathname字符串创建新的File实例
        // mkdir creates only the final "LS" folder, so the public Downloads directory must already
        // exist.
        if (!dirFile.exists()) {
            dirFile.mkdir();//判断文件目录是否存在,不存在则创建
        }
        File myCaptureFile = new File(dirFile, name);
        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            boolean result;
            try {
                // The compress result is kept so the toast can report success or failure after the
                // media steps have run.
                result = bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            try {
                // A FileNotFoundException here is only printed, and the scan broadcast and delete
                // still follow.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), myCaptureFile.getAbsolutePath(), name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //发送广播，通知相册程序刷新图片。
            XLog.i("KSWebviewActivity 发送广播通知系统图库刷新数据");
            Uri uri = Uri.fromFile(myCaptureFile);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }
            // result reflects only whether compress succeeded, not whether the MediaStore insert
            // worked.
            if (result) {
                toast("图片已保存至" + myCaptureFile);
            } else {
                toast("图片保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("图片保存失败");
        }
    }

    private static byte[] getFile(String urlPath) throws IOException {
        URL url = new URL(urlPath);
        // A blocking GET, so it must run off the main thread, as it does inside SaveImage.
        // HttpURLConnection.getInputStream throws for HTTP error statuses, and the caller reports
        // that as a failure.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            //设置超时间为4秒
            conn.setConnectTimeout(4 * 1000);
            // Connect and read timeouts are each 4 × 1000 = 4000 ms. A stalled read beyond that
            // throws, and the caller reports the failure.
            conn.setReadTimeout(4 * 1000);
            //设置请求方式
            conn.setRequestMethod("GET");
            InputStream inputStream = conn.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                // The whole body is collected in memory in 2048-byte chunks, so very large images
                // are held fully before decoding.
                byte[] buffer = new byte[2048];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            } finally {
                inputStream.close();
            }
            // Returned after the input stream is closed. The connection is always disconnected in
            // the outer finally, even when reading fails.
            return outputStream.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Runs getFile and saveImageToGallery off the UI thread. doInBackground returns "" on success
     * or "保存失败！" plus the exception text.
     */
    private class SaveImage extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String result;
            try {
                //获取图片
                byte[] data = getFile(imagePath);
                // Files are saved under the "fyauth_" prefix followed by a yyyyMMddHHmmss
                // timestamp.
                saveImageToGallery(KSWebviewActivity.this, data, "fyauth" + "_");
                result = "";
            } catch (Exception e) {
                result = "保存失败！" + e.getLocalizedMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            toast(s);
        }
    }

    public interface AnalyzeCallback {
        void onAnalyzeFailed();
    }

    public void analyzeBitmap(final String path, final AnalyzeCallback analyzeCallback) {
        Glide.with(KSWebviewActivity.this).load(path).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                // Assumes Glide delivered a BitmapDrawable. The reader and hints built below are
                // configured but never asked to decode.
                BitmapDrawable bd = (BitmapDrawable) drawable;

                MultiFormatReader multiFormatReader = new MultiFormatReader();

                // 解码的参数
                Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
                // 可以解析的编码类型
                Vector<BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
                // decodeFormats was just created empty, so this branch always runs and adds the
                // 1D, QR and Data Matrix formats.
                if (decodeFormats.isEmpty()) {
                    decodeFormats = new Vector<BarcodeFormat>();

                    // 这里设置可扫描的类型，我这里选择了都支持
                    decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
                    decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
                    decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
                }
                hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
                // 设置解析配置参数
                multiFormatReader.setHints(hints);
                // 不做解码，直接按识别失败处理（提示保存图片）
                if (analyzeCallback != null) {
                    // Called once for every image Glide loads successfully, so each long-pressed
                    // image leads to the save prompt. onLoadFailed is not overridden, so a failed
                    // load shows nothing.
                    analyzeCallback.onAnalyzeFailed();
                }
            }
        });
    }

    /**
     * 这里会构造一个保存图片的文件
     *
     * @return
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Save a file: path for use with ACTION_VIEW intents
        mCameraPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }





    /**
     * H5调用原生完成的方法 begin
     * */
    private void callJsScanReslutMethod(final String result) {
        // Posted to the WebView because evaluateJavascript must run on the UI thread.
        if (null != webview) {
            webview.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // JSONObject.quote turns the scan text into a quoted, escaped JavaScript
                        // string. For example, a"b becomes "a\"b", so the call is
                        // scanResReceive("a\"b").
                        webview.evaluateJavascript("scanResReceive(" + JSONObject.quote(result) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("ljy", "value:" + value);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /***
     * 调用原生扫码  scanCode()方法 begin
     */
    @JavascriptInterface
    public void scanCode() {
        XLog.i("开始扫码:");
        try {
            // Failures to open the capture screen are only printed, so the page receives no scan
            // callback in that case.
            CustomCaptureActivity.toThere(KSWebviewActivity.this,"将二维码/条码放入取景框中即可自动扫描",false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 调用原生下载  downloadImg()方法 begin
     * */
    @JavascriptInterface
    public void downloadImg(String showImgUrl){
        XLog.i("接收收款码图片地址:" + showImgUrl);
        if (!TextUtils.isEmpty(showImgUrl)) {
            // An empty URL is ignored without reply. Otherwise the URL is stored first, so the
            // permission-granted path can reuse it.
            downloadImgUrl = showImgUrl;
            if (EasyPermissions.hasPermissions(this, permissions)) {
                BitmapUtil.downloadBitmapAndSaveDCIM(showImgUrl, this);
            } else {
                EasyPermissions.requestPermissions(this, "下载图片所需要用到存储权限", REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE, permissions);
            }
        }
    }
    /**
     * 收到拨号回调
     * * */
    @JavascriptInterface
    public void callByParam(String deskey, String reqParam) {
        XLog.i("收到拨号调用返回的回调");
        try {
            // AndroidSm4Utils.decryptECB turns reqParam into the number to dial, keyed by deskey.
            // Any exception, including a bad key or payload, is printed and the page gets no
            // reply.
            String data = AndroidSm4Utils.decryptECB(reqParam, deskey);
            XLog.i("phone:" + data);
            if (!TextUtils.isEmpty(data)) {
                StringHelp.callPhoneDial(this, data);
            } else {
                toast("号码为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void fileData(String fileBase64, String filePath) {
        XLog.i("接收合同下载文件:" + filePath + ",filebase:" + fileBase64);
        // Without storage permission, the page first gets "0", and then permission is requested.
        // The toast asks the user to repeat the action, because the
        // REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE8 grant is not handled in
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (!TextUtils.isEmpty(fileBase64) && !TextUtils.isEmpty(filePath)) {
                try {
                    // Paths with a ".." segment are rejected with "0" before anything is decoded
                    // or written.
                    if (hasParentSegment(filePath)) {
                        callJsFileReslutMethod("0");
                        return;
                    }
                    // Base64.decode throws IllegalArgumentException on malformed input, which the
                    // catch below reports to the page as "0".
                    byte[] bytes = Base64.decode(fileBase64, Base64.DEFAULT);
                    String absFileName = FileUtils.writeBytesToFile(KSWebviewActivity.this, bytes, filePath);
                    // The success reply and the file opening are delayed by 100 ms. The reply
                    // posts itself to the WebView, and the toast and viewer launch run on the UI
                    // thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callJsFileReslutMethod("1");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        toast("下载成功");
                                        FileUtils.openPdfWithThirdPartyApp(KSWebviewActivity.this, absFileName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                    callJsFileReslutMethod("0");

                }
            } else {
                callJsFileReslutMethod("0");
                toast("文件名字为空或者文件内容为空");
            }
        } else {
            // The denial path uses the same 100 ms delay before replying "0" and re-requesting
            // permission on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callJsFileReslutMethod("0");
                    //再次请求写权限
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                toast("请同意权限后再操作一次");
                                requestCurrentPermission("读写文件权限使用说明", "用于下载文件功能等场景", permissions, REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE8);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }, 100);

        }
    }

    private static boolean hasParentSegment(String path) {
        // Splits on both '/' and '\' and trims each segment. For example, "a/../b" and "a\ .. \b"
        // return true, "a/..b" returns false, and an empty path yields one empty segment and
        // returns false.
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment.trim())) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public void startRecord() {
        XLog.i("收到h5调用开始录音");
        // Without RECORD_AUDIO, only the permission request is made. Recording does not start in
        // this call, so the page must call startRecord again after the grant.
        if (EasyPermissions.hasPermissions(KSWebviewActivity.this, Manifest.permission.RECORD_AUDIO)) {
            XLog.i("start record");
            startRecording();
        } else {
            requestAudioPermission();
        }

    }

    @JavascriptInterface
    public String stopRecord() {
        XLog.i("收到h5调用结束录音");
        String data = stopRecording();
        XLog.i("收到h5调用结束录音 data:" + data);
        return data;
    }

    // 开始录音
    private void startRecording() {
        try {
            // The flag is set before the recorder is configured. A second call while it is true
            // only logs and returns.
            if (isRecording) {
                XLog.i("正在H5录音中...");
                return;
            } else {
                isRecording = true;
            }
            //实例化录音设备MediaRecorder对象，设置为成员变量
            mediaRecorder = new MediaRecorder();
            //指定录制音频的设备。这里是麦克风
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //指定录制的音频输出的格式。这里是AAC格式
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            //指定编码格式。这里是AAC格式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // MediaRecorder needs its setters in this order: source, output format, encoder,
            // output file, then prepare and start. Out of order, it throws IllegalStateException,
            // which is caught and logged.
            String rootPath = getFilesDir() + "/fzgshb_audio/";
            File r = new File(rootPath);
            if (!r.exists()) {
                r.mkdirs();
            }
            // The file name is fixed, so each recording replaces the previous one. The old file is
            // deleted before recording starts.
            String audioFileName = "zz_record" + ".aac";// 录音的文件名格式
            // 删除同名的旧录音文件
            outputFilePath = rootPath + audioFileName;
            FileUtils.deleteFile(outputFilePath);
            //指定录音的输出文件路径
            mediaRecorder.setOutputFile(outputFilePath);
            //预先  录音
            mediaRecorder.prepare();
            //开始录制
            mediaRecorder.start();
            XLog.d("开始录音");
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("录音异常");
        }
    }

    // 停止录音
    private String stopRecording() {
        try {
            isRecording = false;
            if (null != mediaRecorder) {
                try {
                    // stop can throw when little or no audio was captured. The finally still
                    // releases and drops the recorder, and the outer catch then returns "".
                    mediaRecorder.stop();
                } finally {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
                XLog.d("录音结束");
                // 返回录音文件的 base64 编码
                byte[] fileToBytes = StringUtils.fileToBytes(outputFilePath);
                String base64String = StringUtils.base64Encode(fileToBytes);
                return base64String;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Checked by onKeyDown only after the WebView has no history left. It blocks the hardware back
     * key from closing the page, but not the title-bar buttons.
     */
    private boolean isForbiddenBack = false;

    @JavascriptInterface
    public void setBackBtnCannotUse(String status) {
        XLog.i("收到h5调用返回的回调,设置返回不可用");
        /**
         *  * status 0 放开能用
         *            1 禁止返回
         * */
        if ("1".equals(status)) {
            // "1" blocks the closing back action. Any other value, including null, allows it
            // again.
            isForbiddenBack = true;
        } else {
            isForbiddenBack = false;
        }
    }

    private void callJsFileReslutMethod(final String result) {
        if (null != webview) {
            webview.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The result is wrapped in single quotes without escaping. Every caller in
                        // this class passes "0" for failure or "1" for success.
                        webview.evaluateJavascript("fileData_result('" + result + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("ljy", "value:" + value);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void toPageNoBottomView(String orderNo, String merchantName) {
        XLog.i("收到h5调用返回的回调,跳转会单一容器页面");
        // Opens a new web container for the order, then calls handleWebviewBack, which either
        // steps this page back in history or finishes it.
        WebUtils.toWebviewByUrl(this, orderNo, merchantName);
        handleWebviewBack();
    }

    /**
     * 跳转升级认证
     */
    @JavascriptInterface
    public void jsCallSmallMicroLimitUpdate() {
        XLog.i("跳转升级认证");
        // LicenseActivity is started on top, so this page stays in the back stack beneath it.
        startActivity(new Intent(this, LicenseActivity.class));
    }

    /**
     * 原生控制显示或隐藏返回按钮
     **/
    @JavascriptInterface
    public void setTopBackButtonStatus(String status) {
        /**
         *  status 0 不显示
         *            1 显示
         * */
        XLog.i("设置返回键状态：" + status);
        try {
            webview.post(new Runnable() {
                @Override
                public void run() {
                    // "0" hides the back button, and any other value shows it. If posting itself
                    // throws, the exception is rethrown as a RuntimeException.
                    backBtn.setVisibility("0".equals(status) ? View.GONE : View.VISIBLE);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles console logging, title updates, permission and geolocation prompts, and file inputs.
     * File inputs are turned into activity launches whose results come back through
     * onActivityResult.
     */
    class MyWebChromeClient extends WebChromeClient {
        /**
         * The older three-argument console callback. It only logs the message with its line and
         * source.
         */
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            XLog.e("KSWebviewActivity onConsoleMessage-sourceID：" + message + " -- From line "
                    + lineNumber + " of "
                    + sourceID);
        }

        /**
         * Returning true marks the message as handled, so the WebView does not also log it by
         * default.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            XLog.e("KSWebviewActivity onConsoleMessage-cm：" + consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId() );
            return true;
        }

        /**
         * Opens a GET_CONTENT chooser for the given MIME type. The answer arrives under
         * RESULT_CODE_ICE_CREAM and goes to mUploadMessage.
         */
        private void openFileChooser(String s) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(s);
            startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), RESULT_CODE_ICE_CREAM);
        }

        /**
         * Public overloads with the signatures older WebView versions call before
         * onShowFileChooser existed. Each stores the callback and opens the matching chooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            mUploadMessage = uploadFile;
            openFileChooser("image/*");
        }

        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            mUploadMessage = uploadFile;
            openFileChooser("*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            mUploadMessage = uploadFile;
                openFileChooser("image/*");
        }

        /**
         * A new request first cancels any earlier pending callback with null. Video accept types
         * try the video camera first. Image types go to the photo chooser. Everything else, or a
         * failed video launch, uses the WebView's default intent.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            Log.d("ljy","onShowFileChooser:5.0");
            mFilePathCallback = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                //是否需要使用相机上传视频, true:使用   false:不使用
                boolean isVideo = false;
                for (String acceptType : acceptTypes) {
                    if (acceptType.contains("video")) {
                        isVideo = true;
                        break;
                    }
                }
                Log.d("ljy", "isVideo:" + isVideo);
                if (isVideo && captureVideoFromCamera()) {
                    return true;
                }
                //是否需要使用相机上传图片, true:使用   false:不使用
                boolean isImage = false;
                for (String acceptType : acceptTypes) {
                    if (acceptType.contains("image")) {
                        isImage = true;
                        break;
                    }
                }
                Log.d("ljy", "isImage:" + isImage);
                if (isImage) {
                    checkImage();
                    return true;
                }
            }
            try {
                // If the default chooser cannot start, the callback is dropped and false is
                // returned, so the WebView handles the input itself.
                startActivityForResult(fileChooserParams.createIntent(), INPUT_FILE_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
                mFilePathCallback = null;
                return false;
            }
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            XLog.d("onReceivedTitle:" + title);
            // Applies only when no title came in the intent. A title containing "http" or "HTTP"
            // hides the view; others lose their newlines, so "订单\n详情" becomes "订单详情".
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mTitle)) {
                if (!title.contains("http") && !title.contains("HTTP")) {
                    titleTv.setText(title.replaceAll("\n", "").trim());
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setText("");
                    titleTv.setVisibility(View.GONE);
                }
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Logs and returns without calling grant or deny, so the page's media permission
            // request stays unanswered.
            if (null == request || null == request.getOrigin()) {
                return;
            }
            // 仅记录相机权限请求
            Log.d(TAG, "onPermissionRequest 收到腾讯h5刷脸页面的相机授权");
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(KSWebviewActivity.this);
            builder.setTitle("位置信息");
            builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                    .setCancelable(true).setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // origin:当前访问的网页地址
                            // allow:允许网页请求地理位置的权限
                            // retain保持用户的选择
                            callback.invoke(origin, true, true);
                            EasyPermissions.requestPermissions(KSWebviewActivity.this, "获取地理位置需要位置权限", REQUEST_LOCATION, permissons3);
                        }
                    }).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.invoke(origin, false, true);
                }
            });
            builder.create().show();
        }
    }

    // 接收H5传入的分享信息并弹出分享框
    @JavascriptInterface
    public void share(String shareInfo) {
        // shareInfo is parsed as JSON into WxShare and shown in ShareDialog. Empty input is
        // ignored, and parse or display errors are only printed.
        XLog.i("分享接收到的值:" + shareInfo);
        if (!TextUtils.isEmpty(shareInfo)) {
            try {
                WxShare wxShare = new Gson().fromJson(shareInfo, WxShare.class);
                ShareDialog instance = ShareDialog.Companion.getInstance(wxShare);
                instance .show(getSupportFragmentManager(), ShareDialog.class.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is handled as the scan result: the text under "SCAN_RESULT" goes to
        // scanResReceive, an empty text gives a toast, and a cancel gives a retry toast. It
        // returns before the switch.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String txt = intent.getStringExtra("SCAN_RESULT");
                XLog.i("scanCode onActivityResult()-" + "成功" + "-txt: " + txt);
                if (!TextUtils.isEmpty(txt)) {
                    callJsScanReslutMethod(txt);
                } else {
                    toast("扫码数据为空");
                }
            } else {
                toast("扫码失败，请重新扫码");
            }
            return;
        }
        switch (requestCode) {
            // Answers the legacy callback with the picked Uri, or null when the chooser returned
            // no intent.
            case RESULT_CODE_ICE_CREAM: {
                Uri result = intent == null ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            break;
            // Prefers the data Uri from the camera reply. Otherwise videoUri, which the camera
            // wrote through EXTRA_OUTPUT, is used. A cancel answers null.
            case REQUEST_CODE_RECORDER_VIDEO: {
                if (RESULT_OK == resultCode) {
                    Uri uri = null;
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri == null) {
                        uri = videoUri;
                    }
                    if (mFilePathCallback != null) {
                        if (uri != null) {
                            mFilePathCallback.onReceiveValue(new Uri[]{uri});
                        } else {
                            mFilePathCallback.onReceiveValue(null);
                        }
                        mFilePathCallback = null;
                    }
                } else {
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
            }
            break;
            // FileChooserParams.parseResult converts the reply, returning null on cancel, so one
            // call covers both outcomes.
            case INPUT_FILE_REQUEST_CODE: {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    mFilePathCallback = null;
                }
            }
            break;
            // A picked gallery image arrives as the intent's data Uri. A camera shot usually has
            // no data Uri, or no intent at all, so imageUri is used. A cancel answers null.
            case REQUEST_CODE_RECORDER_IMAGE:
                if (RESULT_OK == resultCode) {
                    // Runs on every successful result, including picks from the gallery, where
                    // imageUri was never written.
                    updatePhotos();
                    if (null != intent) {
                        Uri uri = intent.getData();
                        if (null != uri) {
                            try {
                                mFilePathCallback.onReceiveValue(new Uri[]{uri});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(new Uri[]{imageUri});
                        }
                    } else {
                        try {
                            mFilePathCallback.onReceiveValue(new Uri[]{imageUri});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mFilePathCallback = null;
                } else {
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
                break;
        }

    }

    /**
     * 更新图库
     */
    private void updatePhotos() {
        // Asks the media scanner to index imageUri, so a new camera photo shows up in gallery
        // apps.
        Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        media.setData(imageUri);
        sendBroadcast(media);
    }

    /**
     * Back first steps through WebView history. On a "经营分析" page it is handed to the page script.
     * Otherwise it closes the page unless setBackBtnCannotUse blocked it. Back is always consumed,
     * and other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && (webview.canGoBack())) {
            handleWebviewBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("经营分析".equals(mTitle)) {
                //js 调用返回
                jsBack();
            } else if (!isForbiddenBack) {
                handleWebviewBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Android 调取调用h5
     */
    public void jsBack() {
        // A javascript: URL runs backIncomeTable in the current page without a navigation.
        XLog.i("Android 调用了H5返回事件");
        webview.loadUrl("javascript:backIncomeTable()");
    }

    /**
     * Posted so it runs on the UI thread, which matters when bridge methods call it. After
     * stepping back, any pending file callback is cancelled. With no history left, the page
     * finishes with RESULT_OK.
     */
    private void handleWebviewBack() {
        try {
            webview.post(new Runnable() {
                @Override
                public void run() {
                    if (webview.canGoBack()) {
                        webview.goBack();
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到刷新通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Refreshes only on AUTO_REFRESH_H5, and only when the page URL contains "autoRefresh=1"
        // and the IS_H5_AUTO_REFRESH preference is true. The preference defaults to false, so it
        // must have been set for a refresh to happen.
        if (message.what == MessageType.AUTO_REFRESH_H5) {
            XLog.d("收到刷新通知，标题：" + mTitle);
            if (!TextUtils.isEmpty(mUrl)) {
                if (mUrl.trim().contains("autoRefresh=1")) {
                    boolean isAutoRefresh = SharedPreferencesUtil.get("IS_H5_AUTO_REFRESH", false);
                    if (isAutoRefresh) {
                        try {
                            callJavaScriptFunction();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }

        }
    }

    /**
     * Called from the main-thread subscriber, so evaluateJavascript runs directly without a post.
     * The returned value is only logged.
     */
    private void callJavaScriptFunction() {
        if (null != webview) {
            webview.evaluateJavascript("txnAutoRefreshByNotify()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.d("ljy", "value:" + value);
                }
            });
        }
    }

    /**
     * Pairs with the registration in onCreate, so EventBus stops delivering to this finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
