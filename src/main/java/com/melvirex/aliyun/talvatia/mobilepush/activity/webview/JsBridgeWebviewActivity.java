/*
 * Shows a web page in a bridge-enabled WebView under a custom title bar with back and close
 * buttons, taking the title and URL from the launch intent. Every navigation passes through
 * WebClient, which hands payment, market, chat and phone schemes to other apps and loads other
 * links in the same WebView. File inputs on the page reach MyWebChromeClient, which stores the
 * WebView's callback, checks camera permission through a dialog and EasyPermissions, then opens a
 * picker or video capture; onActivityResult answers the stored callback. The bridge handler
 * getInfoCallBack stores the page's reply function and starts the scanner after the same
 * permission check, and a scan result returns to the page as JSON. The two file callbacks each
 * hold one pending request and are nulled once answered, while the bridge reply stays until the
 * next bridge call replaces it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.activity.CustomCaptureActivity;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ActionBarActivity;
import com.melvirex.aliyun.talvatia.mobilepush.model.JsBridgeScanRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.smallbuer.jsbridge.core.CallBackFunction;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class JsBridgeWebviewActivity extends ActionBarActivity implements View.OnClickListener{

    private static final String TAG = JsBridgeWebviewActivity.class.getSimpleName();

    /**
     * Keys for the launch-intent extras that initValues reads; EXTRA_URL selects the page that
     * initData loads.
     */
    public static final String EXTRA_TITLE = "web_title";
    public static final String EXTRA_URL = "web_url";
    public static final String EXTRA_COOKIE = "web_cookie";
    public static final String EXTRA_DOMAIN = "web_domain";
    public static final String EXTRA_PATH = "web_path";
    private String mTitle;
    private String mUrl;
    /**
     * These empty-string defaults last only until initValues runs, because getStringExtra returns
     * null for an extra the intent lacks and that null replaces them.
     */
    private String mCookie = "";
    private String mDomain = "";
    private String mPath = "";

    //title
    private View closeBtn;
    private View backBtn;
    private TextView titleTv;

    private BridgeWebView webView;

    /**
     * Request code that onActivityResult treats as a scan result, turning the returned SCAN_RESULT
     * extra into the JSON reply for the page.
     */
    private static final int REQUEST_CAMERA_CODE = 1;

    /**
     * Request codes for the content picker and video capture; onActivityResult answers a pending
     * file callback only for these two.
     */
    public final static int INPUT_FILE_REQUEST_CODE = 3;
    public final static int INPUT_VIDEO_CODE = 2;

    //视频，图片，拍照权限
    private String[] permissons = new String[]{Manifest.permission.CAMERA};
    /**
     * mFilePathCallback is set by onShowFileChooser on API 21 and later, nFilePathCallback by the
     * older openFileChooser hook; onActivityResult picks one by SDK level.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> nFilePathCallback;
    /**
     * These permission request codes are separate from the activity request codes 1, 2 and 3 used
     * with onActivityResult.
     */
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO=10001;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE=10002;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2=10003;

    /**
     * Photo locations onActivityResult uses when the picker returns no intent: photoURI on
     * releases after M, mCameraPhotoPath otherwise.
     */
    private Uri photoURI;
    private String mCameraPhotoPath;
    /**
     * Reply function of the most recent getInfoCallBack bridge call; onScannerResult answers
     * through it, and a later bridge call replaces it.
     */
    private CallBackFunction h5Callbackfunction;

    // 云闪付 URL scheme
    private static final String TAG_UNION = "chsp://";

    /**
     * Extras must be read before initData, since initData uses mTitle and mUrl.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_jsbridge);
        initValues();
        initData();
    }

    protected void initValues() {
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mCookie = getIntent().getStringExtra(EXTRA_COOKIE);
        mDomain = getIntent().getStringExtra(EXTRA_DOMAIN);
        mPath = getIntent().getStringExtra(EXTRA_PATH);
        XLog.e(TAG + " url=" + mUrl);
    }

    private void initData(){
        // The stock action bar is hidden; the layout's own bar with closeBtn, backBtn and titleTv
        // takes its place.
        hideActionBar();
        setActionBarTitle(mTitle);

        closeBtn = findViewById(R.id.closeBtn);
        backBtn = findViewById(R.id.backBtn);
        titleTv = findViewById(R.id.titleTv);
        // A null or empty title shows as empty text.
        titleTv.setText(TextUtils.isEmpty(mTitle)?"":mTitle);

        // Close ends the activity with RESULT_OK whatever history the WebView holds, whereas back
        // first walks that history.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleWebviewBack();
            }
        });

        String data = getIntent().getStringExtra("data");

        this.webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();

        // All settings share one try block: an exception from any call skips every later setting,
        // yet the clients, loadUrl and bridge setup below still run.
        try {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadsImagesAutomatically(true);
            settings.setSupportMultipleWindows(true);
            // Cached resources are used whenever present, even if expired, and the network only on
            // a cache miss.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            settings.setJavaScriptEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowContentAccess(true);
            settings.setBlockNetworkImage(false);
            settings.setBuiltInZoomControls(true); // show magnify icon
            settings.setSupportZoom(true);
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            if (Build.VERSION.SDK_INT > 11) {
                settings.setDisplayZoomControls(false);  // 隐藏缩放按钮
            }

            //开启远程调试
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            // From JELLY_BEAN_MR1 on, scripts in file: pages may neither read other file: URLs nor
            // reach any other origin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }

        } catch (Exception e) {
            FyLog.w("UI", "mWebView setLayerType LAYER_TYPE_HARDWARE failed");
        }

        // WebClient decides which URLs leave the app; MyWebChromeClient handles console output and
        // file inputs.
        this.webView.setWebViewClient(new WebClient());
        this.webView.setWebChromeClient(new JsBridgeWebviewActivity.MyWebChromeClient());
        webView.loadUrl(mUrl);

        handleJsBridge();
    }

    /**
     * 处理与h5的交互信息
     */
    private void handleJsBridge(){

        // The page calls this handler by name; each call records its reply function before
        // starting the scanner, so the answer goes to the latest caller. The data payload is only
        // logged.
        webView.addHandlerLocal("getInfoCallBack", new BridgeHandler() {
            @Override
            public void handler(Context mContext,String data, CallBackFunction function) {
                h5Callbackfunction = function;
                XLog.i(TAG + " handleJsBridge()-handler, data from web = " + data);
                checkImage2();
            }
        });
    }

    //扫描结果回调h5
    public void onScannerResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            if (h5Callbackfunction != null) {
                h5Callbackfunction.onCallBack(result);
            }
        }
    }

    /**
     * 判断是否安装了银联支付客户端
     *
     * @param context
     * @return
     */
    public boolean isUnionInstalled(Context context) {
        // Installation is tested by resolving an ACTION_VIEW intent for the scheme: true when some
        // activity on the device can handle it, without starting it.
        Uri uri = Uri.parse(TAG_UNION + "platformapi/startApp");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = browserIntent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            return true;
        }
        return false;
    }
    private static final String TAG_ALI_PAY = "alipays://";

    /**
     * 判断是否安装了支付宝客户端
     *
     * @param context
     * @return
     */
    public static boolean isAliPayInstalled(Context context) {
        // Same resolve test as isUnionInstalled, for the TAG_ALI_PAY scheme; being static, it
        // needs no activity instance.
        Uri uri = Uri.parse(TAG_ALI_PAY + "platformapi/startApp");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = browserIntent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否安装了数字人民币客户端
     *
     * @param context
     * @return
     */
    public static boolean isSzrmbInstalled(Context context) {
        Uri uri = Uri.parse("dcep://uniwallet/openWallet");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = browserIntent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            return true;
        }
        return false;
    }

    // 检查拍照权限后选择图片
    private void checkImage() {
        // With camera permission granted the picker opens at once; otherwise the dialog's OK
        // starts the EasyPermissions request, whose outcome arrives in onPermissionsGranted or
        // onPermissionsDenied under REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            doImage("image/*");
        } else {
            DialogUtils.showPermissionDialog(this, "上传图片和拍摄照片需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(JsBridgeWebviewActivity.this, "上传图片和拍摄照片需要用到拍照权限，请授权", REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE, permissons);
                }
            });
        }
    }

    /**
     * Same flow as checkImage for the scanner, using REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2 so
     * that onPermissionsGranted resumes with doImage2.
     */
    private void checkImage2() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            doImage2();
        } else {
            DialogUtils.showPermissionDialog(this, "扫码需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(JsBridgeWebviewActivity.this, "扫码需要用到拍照权限，请授权", REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2, permissons);
                }
            });
        }

    }

    /**
     * Same flow for video capture, under REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO.
     */
    private void checkVideo() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            doVideo();
        } else {
            DialogUtils.showPermissionDialog(this, "视频需要用到相机权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(JsBridgeWebviewActivity.this, "视频需要用到相机权限", REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO, permissons);
                }
            });
        }

    }

    // 图片选择
    private void doImage(String type) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for items that can be opened as a
        // stream; the pick returns under INPUT_FILE_REQUEST_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        startActivityForResult(i, INPUT_FILE_REQUEST_CODE);
    }

    private void doImage2() {
        try {
            // An exception while launching the scanner is printed and swallowed, so that bridge
            // call gets no reply.
            CustomCaptureActivity.toThere(this, "将二维码/条码放入取景框中即可自动扫描",false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //视频的拍摄和跳转
    private void doVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Capture starts only when some app handles ACTION_VIDEO_CAPTURE; otherwise nothing is
        // launched and no result comes back.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, INPUT_VIDEO_CODE);
        }
    }




    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        super.onPermissionsGranted(requestCode, list);
        if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            doVideo();
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            doImage("image/*");
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            doImage2();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        super.onPermissionsDenied(requestCode, list);
        // A refused camera permission answers the page's pending file choice with nothing.
        if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO || requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            if (nFilePathCallback != null) {
                nFilePathCallback.onReceiveValue(null);
                nFilePathCallback = null;
            }
        }
    }


    // 处理扫码及文件选择的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        XLog.i(TAG + " onActivityResult()-requestCode: " + requestCode);
        XLog.i(TAG + " onActivityResult()-resultCode: " + resultCode);
        XLog.i(TAG + " onActivityResult()-data: " + intent);
        // A scan result is handled first and returns early: RESULT_OK reads SCAN_RESULT into
        // JsBridgeScanRes.getSucReturn, any other code sends getFailReturn, both serialised with
        // HTML escaping off so characters such as < and & stay literal in the JSON.
        if (requestCode == REQUEST_CAMERA_CODE) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            if (resultCode == Activity.RESULT_OK) {
                String txt = intent.getStringExtra("SCAN_RESULT");
                XLog.i(TAG + " onActivityResult()-成功-txt: " + txt);
                String sucReturn = gson.toJson(JsBridgeScanRes.getSucReturn(txt));
                XLog.i(TAG + " onActivityResult()-成功-returnStr: " + sucReturn);
                //扫描成功后回调h5
                onScannerResult(sucReturn);
            } else {
                String failReturn = gson.toJson(JsBridgeScanRes.getFailReturn());
                XLog.i(TAG + " onActivityResult()-失败-returnStr: " + failReturn);
                onScannerResult(failReturn);
            }
            return;
        } else if (requestCode != INPUT_FILE_REQUEST_CODE && requestCode != INPUT_VIDEO_CODE) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }


        // results feeds the API 21+ callback and mUri the older single-URI one; both stay null for
        // a cancelled or failed pick, which the WebView takes as no file chosen.
        Uri[] results = null;
        Uri mUri = null;
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK && requestCode == INPUT_FILE_REQUEST_CODE) {
            // With no returned intent the answer comes from a stored photo location, and stays
            // null before M when mCameraPhotoPath is null.
            if (intent == null) {
                // If there is not data, then we may have taken a photo
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    results = new Uri[]{photoURI};
                    mUri = photoURI;
                } else {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        mUri = Uri.parse(mCameraPhotoPath);
                    }
                }
            } else {
                // The picked URI is reported to the array callback only when the data string is
                // non-null; for example a returned content URI becomes a one-element array.
                String dataString = intent.getDataString();
                mUri = intent.getData();
                if (dataString != null) {
                    results = new Uri[]{mUri};
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == INPUT_VIDEO_CODE) {
            // A video result counts only when the returned intent carries a data URI.
            mUri = intent == null ? null : intent.getData();
            results = mUri == null ? null : new Uri[]{mUri};
        }

        // The callback chosen matches the SDK level of the hook that stored it; nulling it
        // afterwards lets the next chooser call start fresh.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            nFilePathCallback.onReceiveValue(mUri);
            nFilePathCallback = null;
        } else {
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; on the first page the key goes to
        // the superclass.
        if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            handleWebviewBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by backBtn and the back key: steps back one page, or on the first page ends with
     * RESULT_OK like closeBtn.
     */
    private void handleWebviewBack() {
        try{
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends page console output to XLog and turns file inputs into permission checks followed by a
     * picker or capture launch.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            XLog.e(TAG + " onConsoleMessage-cm：" + cm.message() + " -- From line "
            + cm.lineNumber() + " of " + cm.sourceId());
            // Returning true marks the message as handled.
            return true;
        }
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            XLog.e(TAG + " onConsoleMessage-message：" + message + " -- lineNumber "
            + lineNumber + " of " + sourceID);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            XLog.i(TAG + " openFileChooser()-uploadMsg: " + uploadMsg);
            XLog.i(TAG + " openFileChooser()-acceptType: " + acceptType);
            XLog.i(TAG + " openFileChooser()-capture: " + capture);
            if (nFilePathCallback != null) {
                nFilePathCallback.onReceiveValue(null);
            }
            nFilePathCallback = uploadMsg;

            if ("image/*".equals(acceptType)) {
                checkImage();
            } else if ("video/*".equals(acceptType)) {
                checkVideo();
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            // Any accept type starting with video/ selects capture, otherwise the image picker:
            // for example {image/png, video/mp4} sets isVideo and calls checkVideo, while a null
            // or empty list calls checkImage.
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean isVideo = false;
            if (acceptTypes != null) {
                for (String t : acceptTypes) {
                    if (t != null && t.startsWith("video/")) {
                        isVideo = true;
                    }
                }
            }
            if (isVideo) {
                checkVideo();
            } else {
                checkImage();
            }
            // Returning true tells the WebView the stored callback will be answered later.
            return true;
        }
    }


    private class WebClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            XLog.e(TAG + " onPageStarted: " + url);
        }

        /**
         * Checks run in order and the first matching prefix decides; true means this method
         * handled the URL, false lets the WebView load it itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            XLog.e(TAG + " shouldOverrideUrlLoading: " + url);
            // 银联支付
            if (url.startsWith(TAG_UNION)) {
                // The URL is claimed either way: the scheme's app opens it if installed, otherwise
                // a toast appears and a download page opens in another app.
                if (isUnionInstalled(JsBridgeWebviewActivity.this)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    toast("暂无法打开，若您未安装云闪付，请前往下载安装");
                    Uri uri = Uri.parse("https://youhui.95516.com/hybrid_v4/html/help/download.html?code=sfj1");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                return true;
            }

            // 支付宝
            if (url.startsWith(TAG_ALI_PAY)) {
                // Unlike the other payment schemes, a missing app returns false after the toast,
                // leaving the URL to the WebView.
                if (isAliPayInstalled(JsBridgeWebviewActivity.this)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    toast("暂无法打开，若您未安装，请前往下载安装");
                }
                return false;
            }

            // 数字人民币
            if (url.startsWith("dcep://")) {
                // This scheme is claimed whether or not its app is present; without one only the
                // toast appears.
                if (isSzrmbInstalled(JsBridgeWebviewActivity.this)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    toast("暂无法打开，若您未安装，请前往下载安装");
                }
                return true;
            }

            // 应用市场
            if (url.startsWith("appmarket://") || url.startsWith("market://")) {
                // If starting the market intent throws, the exception is printed and the URL falls
                // through to the later checks.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 微信或电话
            if (url.startsWith("weixin://") || url.startsWith("tel:")) {
                try {
                    Intent sIntent = new Intent(Intent.ACTION_VIEW);
                    sIntent.setData(Uri.parse(url));
                    // The handler starts only when one resolves, and this activity then finishes;
                    // with no handler or an exception the URL falls through to the final loadUrl.
                    if (sIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(sIntent);
                        finish();
                        return true;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // A link to a local file is left to the WebView, which does not open one from a page.
            if (url.startsWith("file:")) {
                return false;
            }
            // Every other URL not claimed above is loaded in this same WebView. Returning true keeps
            // the navigation inside the app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            XLog.e(TAG + " onPageFinished: " + url);
        }

        /**
         * Any certificate error cancels that load; no branch lets it proceed.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            XLog.e(TAG + " onReceivedSslError: " + error);
            handler.cancel();
        }
    }

    /**
     * Required by View.OnClickListener; the buttons use the listeners set in initData, so this
     * body does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
