/*
 * Shows a web page named by intent extras in a WebView with its own title bar, sends app-specific
 * link schemes to other apps, and lets page script open a share dialog through a JavaScript
 * bridge. A page file input reaches MyWebChromeClient, which stores the page's callback in a
 * field, checks camera permission (asking through a dialog and EasyPermissions when needed), then
 * launches a camera, recorder or picker. onActivityResult answers the stored callback with the
 * picked URI or null and clears it, and onPermissionsDenied answers it with null. Back navigation
 * walks the WebView history before closing, and finish always tries to clear WebView history, form
 * data and databases first.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity.webview;

import android.Manifest;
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
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ActionBarActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.WxShare;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ShareDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class CreditWebviewActivity extends ActionBarActivity implements View.OnClickListener {


    private final static String TAG = CreditWebviewActivity.class.getSimpleName();
    /**
     * Keys for the intent extras read in initValues; the page URL goes under EXTRA_URL, with an
     * optional title, session cookie value, and that cookie's domain and path.
     */
    public final static String EXTRA_TITLE = "web_title";
    public final static String EXTRA_URL = "web_url";
    public final static String EXTRA_COOKIE = "web_cookie";
    public final static String EXTRA_DOMAIN = "web_domain";
    public final static String EXTRA_PATH = "web_path";
    /**
     * Results are dispatched by these codes in onActivityResult: 1 and 2 pick the callback by SDK
     * version, 101 goes to mFilePathCallback and 102 to nFilePathCallback; 10 is the camera
     * request in getPermissions and 100 the location request in onCreate.
     */
    private final static int REQUEST_PERMISSION_CODE = 100;
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    public static final int INPUT_VIDEO_CODE = 2;
    private final static int REQUEST_CAMERA_CODE = 10;
    public static final int REQUEST_CODE_LOLIPOP = 101;
    private final static int RESULT_CODE_ICE_CREAM = 102;
    /**
     * Start as empty strings but are replaced by whatever initValues reads, which is null when the
     * extra is absent.
     */
    private String mCookie = "";
    private String mDomain = "";
    private String mPath = "";

    private WebView mWebView;
    private View closeBtn;
    private View backBtn;
    private TextView titleTv;
    private String mTitle;
    /**
     * Path of the temporary camera photo; doImage2 stores it with a "file:" prefix so Uri.parse in
     * onActivityResult gives a file URI when the camera returns no data.
     */
    private String mCameraPhotoPath;
    private String mUrl;
    private View titleRl;
    /**
     * Single-URI callback from the openFileChooser path; answered once from onActivityResult or
     * onPermissionsDenied, then set to null.
     */
    private ValueCallback<Uri> nFilePathCallback;
    /**
     * Uri[] callback from onShowFileChooser; answered once from onActivityResult or
     * onPermissionsDenied, then set to null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Camera only; the one permission asked for before any image or video flow.
     */
    private String[] permissons2 = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Read only when a file result under code 1 arrives without data on versions above M.
     */
    private Uri photoURI;

    /**
     * Asks for location before the extras are read; the permissions array is declared further down
     * but, as an instance field initializer, is already filled when onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        appRequestPermissions(permissions, getResources().getString(R.string.tips_credit_message), REQUEST_PERMISSION_CODE);
        initValues();
        initViews();
    }

    protected void initValues() {
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mCookie = getIntent().getStringExtra(EXTRA_COOKIE);
        mDomain = getIntent().getStringExtra(EXTRA_DOMAIN);
        mPath = getIntent().getStringExtra(EXTRA_PATH);
    }

    /**
     * Writes one cookie into the shared CookieManager under mDomain, with any leading JSESSIONID=
     * removed so the prefix is not doubled; e.g. mCookie "JSESSIONID=ab12", domain "<domain>",
     * path "/" give "JSESSIONID=ab12;domain=<domain>;path=/". It returns early only when the
     * cookie or url is exactly the empty string.
     */
    public void synCookies(String url) {
        if ("".equals(mCookie) || "".equals(url)) {
            return;
        }
        String value = "";
        value += String.format("JSESSIONID=%s", mCookie.replace("JSESSIONID=", ""));
        value += String.format(";domain=%s", "" + mDomain);
        value += String.format(";path=%s", "" + mPath);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(mDomain, value);
    }

    /**
     * Page script calls this as fzgMerchant.share(json), the name registered in initViews. The
     * JSON is parsed into WxShare and shown in a ShareDialog; an empty string does nothing and a
     * parse or display error is only printed.
     */
    @JavascriptInterface
    public void share(String str) {
        XLog.i("分享接收到的值:" + str);
        if (!TextUtils.isEmpty(str)) {
            try {
                Gson gson = new Gson();
                WxShare data = gson.fromJson(str, WxShare.class);
                ShareDialog instance = ShareDialog.Companion.getInstance(data);
                instance.show(getSupportFragmentManager(), ShareDialog.class.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On M and above, when camera is not granted, shows the explanation dialog and asks the system
     * for camera only after the user confirms, under REQUEST_CAMERA_CODE.
     */
    private void getPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showPermissionDialog(this, "上传图片和拍摄照片需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    ActivityCompat.requestPermissions(CreditWebviewActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
                }
            });
        }
    }

    /**
     * Must run after initValues, since it reads mTitle and mUrl; a null or empty title hides the
     * title bar and sets empty text.
     */
    protected void initViews() {
        hideActionBar();
        setActionBarTitle(mTitle);
        closeBtn = findViewById(R.id.closeBtn);
        backBtn = findViewById(R.id.backBtn);
        titleTv = findViewById(R.id.titleTv);
        titleRl = findViewById(R.id.titleRl);
        titleRl.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        titleTv.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);

        mWebView = findViewById(R.id.webView);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close ends the screen at once whatever the WebView history, reporting RESULT_OK
                // to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleWebviewBack();
            }
        });

        WebSettings settings = mWebView.getSettings();
        // All settings share one try block, so an exception from any call skips the ones after it,
        // while the clients, bridge and page load below still run.
        try {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // 启用javascript
            settings.setJavaScriptEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            // 设置缓存
            settings.setDatabaseEnabled(true);
            // Every load bypasses the HTTP cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()，默认为false
            settings.setPluginState(WebSettings.PluginState.ON);// 是否使用插件，默认false
            settings.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值 true
            settings.setBlockNetworkImage(false);

            settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
            settings.setSupportZoom(true); // 支持缩放
            if (android.os.Build.VERSION.SDK_INT > 11) {
                settings.setDisplayZoomControls(false); // 不显示webview缩放按钮
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // Lets desktop developer tools inspect this WebView's pages on KitKat and later.
                WebView.setWebContentsDebuggingEnabled(true);
            }
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                // Scripts in file: pages may not read other files or other origins, even with
                // setAllowFileAccess on.
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }

        } catch (Exception e) {
            FyLog.w("UI", "mWebView setLayerType LAYER_TYPE_HARDWARE failed");
        }

        mWebView.setWebViewClient(new WebClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Exposes this activity to page script as fzgMerchant; on API 17 and later only methods
        // marked @JavascriptInterface, here share, are reachable.
        mWebView.addJavascriptInterface(this, "fzgMerchant");
        mWebView.loadUrl(mUrl);
    }

    /**
     * Logs page start and finish, decides which URLs leave the WebView, and cancels loads that hit
     * certificate errors.
     */
    private class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            XLog.e(TAG + " onPageStarted: " + url);
        }

        /**
         * Returning true means this code handled the URL and the WebView will not load it. E.g. a
         * chsp: link with no handler app shows a toast, opens the download page in a browser and
         * still returns true, while an alipays: link with no handler returns false after the
         * toast, leaving the WebView to try it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            XLog.e(TAG + " shouldOverrideUrlLoading: " + url);

            if (url.startsWith("chsp://")) {
                if (isUnionInstalled(CreditWebviewActivity.this)) {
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

            } else if (url.startsWith("alipays://")) {
                if (isAliPayInstalled(CreditWebviewActivity.this)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    toast("暂无法打开，若您未安装，请前往下载安装");
                }
                return false;

            } else if (url.startsWith("dcep://")) {
                // dcep: links are consumed either way; without a handler only the toast is shown.
                if (isSzrmbInstalled(CreditWebviewActivity.this)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    toast("暂无法打开，若您未安装，请前往下载安装");
                }
                return true;
            } else if (url.startsWith("appmarket://") || url.startsWith("market://")) {

                // A market link no app can open makes startActivity throw, which is caught; true
                // is returned either way so the WebView never loads the scheme.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            } else if (url.startsWith("weixin://") || url.startsWith("tel:")) {
                try {
                    Intent intent;
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Started only if some app resolves it, and this screen then closes; if none
                    // resolves, the link is dropped and true is still returned.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        finish();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // A link to a local file is left to the WebView, which does not open one from a page.
            if (url.startsWith("file:")) {
                return false;
            }
            // Every other URL, such as http or https, is loaded into this same WebView, so
            // ordinary links stay on this screen.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            XLog.e(TAG + " onPageFinished: " + url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            XLog.e(TAG + " onReceivedSslError: " + error);
            // 证书无效时不继续加载
            handler.cancel();
        }
    }

    /**
     * Sends page console output to the log and turns page file inputs into camera, recorder or
     * picker launches; the overrides that only call super keep the default dialog and progress
     * behavior.
     */
    class MyWebChromeClient extends WebChromeClient {

        /**
         * Older console callback, kept beside the ConsoleMessage version.
         */
        @Override
        public void onConsoleMessage(String sourceID, int lineNumber,
                                     String message) {
            XLog.e(TAG + " onConsoleMessage-sourceID：" + sourceID + " -- From line "
                    + lineNumber + " of " + message);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            XLog.e(TAG + " onConsoleMessage-cm：" + cm.message() + " -- From line "
                    + cm.lineNumber() + " of " + cm.sourceId());
            // Returning true tells the WebView the message was handled.
            return true;
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            XLog.i(TAG + " openFileChooser()-uploadMsg: " + uploadMsg);
            XLog.i(TAG + " openFileChooser()-acceptType: " + acceptType);
            XLog.i(TAG + " openFileChooser()-capture: " + capture);

            // Check if previous nFilePathCallback set, if so clean it up.
            if (nFilePathCallback != null) {
                // An earlier callback never answered gets null first, releasing the page's earlier
                // input before the new callback replaces it.
                nFilePathCallback.onReceiveValue((Uri) null);
            }
            nFilePathCallback = uploadMsg;


            if ("image/*".equals(acceptType)) {
                checkImage();
            } else if ("video/*".equals(acceptType)) {
                checkVideo();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // Log
            XLog.i(TAG + " onShowFileChooser()-webView: " + webView);
            XLog.i(TAG + " onShowFileChooser()-filePathCallback: " + filePathCallback);
            XLog.i(TAG + " onShowFileChooser()-fileChooserParams: " + fileChooserParams);


            // Check if previous mFilePathCallback set, if so clean it up.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            XLog.i(TAG + " onShowFileChooser()-acceptTypes: " + Arrays.toString(acceptTypes));

            if (acceptTypes[0].equals("image/*")) {
                checkImage2();
            } else if (acceptTypes[0].equals("video/*")) {
                checkVideo();
            } else {
                startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_LOLIPOP);
            }
            return true;
        }

    }

    /**
     * Each of these three checks builds a VIEW intent for a fixed link in its scheme and returns
     * true when some installed activity resolves it, so it tests for a handler of the scheme
     * rather than for a named package.
     */
    public boolean isUnionInstalled(Context context) {
        Uri uri = Uri.parse("chsp://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public boolean isSzrmbInstalled(Context context) {
        Uri uri = Uri.parse("dcep://uniwallet/openWallet");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Shared by the on-screen back button and the hardware back key; with no history left it
     * closes the screen with RESULT_OK.
     */
    private void handleWebviewBack() {
        try {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts back only while the page has history; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            handleWebviewBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops any load in progress before the activity is torn down.
        mWebView.stopLoading();
        super.onDestroy();
    }

    public String getmUrl() {
        return mUrl;
    }

    /**
     * Changes only the stored value; the page already loaded is not reloaded.
     */
    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public void setmWebView(WebView mWebView) {
        this.mWebView = mWebView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens a GET_CONTENT picker for openable items of the given MIME type; the result arrives
     * under RESULT_CODE_ICE_CREAM and goes to nFilePathCallback.
     */
    private void openFileChooser(String type) {
        Intent i = new Intent(
                Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        startActivityForResult(
                Intent.createChooser(i, getString(R.string.file_chooser)),
                RESULT_CODE_ICE_CREAM);
    }


    /**
     * One code per permission flow, so onPermissionsGranted knows which step to resume: video
     * capture, the single-URI image picker, or the camera-or-gallery chooser.
     */
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO = 10001;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE = 10002;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2 = 10003;


    /**
     * Location pair asked for in onCreate.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Resumes the flow that asked for camera, matched by request code. When ClickUtils reports a
     * fast repeat it returns without starting anything, and the stored callback stays unanswered
     * until the next chooser call replaces it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            doVideo();
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            openFileChooser("image/*");

        }else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            doImage2();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // A refused camera permission answers the page's pending file choice with nothing.
        if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO || requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE
                || requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2) {
            // Each callback is set to null after its answer, so no later path can call it a second
            // time.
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

    /**
     * Even the gallery picker waits on camera permission. Granted: the GET_CONTENT image picker
     * opens at once; otherwise the explanation dialog shows, and only its OK makes EasyPermissions
     * ask, with the answer routed to onPermissionsGranted or onPermissionsDenied under
     * REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE.
     */
    private void checkImage() {
        if (ContextCompat.checkSelfPermission(CreditWebviewActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            openFileChooser("image/*");
        } else {
            String message = "选择图片和照片相关需要用到拍照权限，请授权";
            DialogUtils.showPermissionDialog(CreditWebviewActivity.this, message, new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(CreditWebviewActivity.this, message, REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE, permissons2);
                }
            });
        }
    }

    /**
     * Same gate as checkImage, but the granted path is doImage2 and the request code is
     * REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2.
     */
    private void checkImage2() {
        if (ContextCompat.checkSelfPermission(CreditWebviewActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            doImage2();
        } else {
            String message = "选择图片和照片相关需要用到拍照权限，请授权";
            DialogUtils.showPermissionDialog(CreditWebviewActivity.this, message, new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(CreditWebviewActivity.this, message, REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE2, permissons2);
                }
            });
        }
    }

    /**
     * Builds a chooser whose main choice is an ACTION_PICK image picker and whose extra choice is
     * a camera capture writing to a new temp file; the result returns under REQUEST_CODE_LOLIPOP
     * to mFilePathCallback.
     */
    private void doImage2() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Create the File where the photo should go
        File photoFile = null;
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // Create an image file name
                photoFile = createImageFile();
                // The PhotoPath extra carries the bare path set by createImageFile, before the
                // "file:" prefix is added below.
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                XLog.e(TAG + " Unable to create Image File");
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // E.g. .../Pictures/JPEG_<stamp>_<digits>.jpg becomes
                // file:.../Pictures/JPEG_<stamp>_<digits>.jpg, which onActivityResult parses when
                // the camera returns no data.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                // Dropped only when a camera app exists but the file could not be made; with no
                // camera app the capture intent is kept without extras and still offered.
                takePictureIntent = null;
            }
        }

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }


        Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK, null);
        contentSelectionIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.file_chooser));
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        startActivityForResult(chooserIntent, REQUEST_CODE_LOLIPOP);
    }

    /**
     * Same permission gate as checkImage, leading to doVideo under
     * REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO.
     */
    private void checkVideo() {
        if (ContextCompat.checkSelfPermission(CreditWebviewActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            doVideo();
        } else {
            String message = "视频相关需要用到相机权限，请授权";
            DialogUtils.showPermissionDialog(CreditWebviewActivity.this, message, new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(CreditWebviewActivity.this, "视频相关需要用到相机权限", REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO, permissons2);
                }
            });
        }
    }

    /**
     * Records only if some app handles ACTION_VIDEO_CAPTURE; otherwise nothing starts and the
     * stored callback keeps waiting. The result comes back under INPUT_VIDEO_CODE.
     */
    private void doVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, INPUT_VIDEO_CODE);
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder; createTempFile adds random
     * digits after the JPEG_<yyyyMMdd_HHmmss>_ prefix so two calls in one second still differ, and
     * a null folder makes it use the default temp directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        mCameraPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }


    /**
     * Each handled code answers its callback even on cancel, passing null, which the WebView needs
     * before the page's file input works again; super is called last for every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        Uri result = null;

        // Log
        XLog.i(TAG + " onActivityResult()-requestCode: " + requestCode);
        XLog.i(TAG + " onActivityResult()-resultCode: " + resultCode);
        XLog.i(TAG + " onActivityResult()-data: " + data);

        if (requestCode == INPUT_FILE_REQUEST_CODE || requestCode == INPUT_VIDEO_CODE) {
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK && requestCode == INPUT_FILE_REQUEST_CODE) {
                XLog.i(TAG + " onActivityResult()-INPUT_FILE_REQUEST_CODE: " + INPUT_FILE_REQUEST_CODE);
                // A camera told where to write through EXTRA_OUTPUT usually returns no data, so
                // the saved photo location is used instead.
                if (data == null) {
                    // If there is not data, then we may have taken a photo

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        result = photoURI;
                        results = new Uri[]{photoURI};
                    } else if (mCameraPhotoPath != null) {
                        result = Uri.parse(mCameraPhotoPath);
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                }
                else {
                    result = data.getData();
                    if (result != null) {
                        results = new Uri[]{result};
                    }
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == INPUT_VIDEO_CODE) {
                // Check that the response is a good one
                XLog.i(TAG + " onActivityResult()-INPUT_VIDEO_CODE: " + INPUT_VIDEO_CODE);
                // A recorded video comes back as the data URI; no data gives null.
                result = data == null ? null : data.getData();
                results = result == null ? null : new Uri[]{result};
            }

            XLog.i(TAG + " onActivityResult()-Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
            // Below Lollipop the single-URI callback is the live one; from Lollipop on it is the
            // array callback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                nFilePathCallback.onReceiveValue(result!=null?result:null);
                nFilePathCallback = null;
            } else {
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }

        } else if (requestCode == REQUEST_CODE_LOLIPOP) {
            if (resultCode == Activity.RESULT_OK) {
                // With no data, the file: URI prepared in doImage2 is used; a gallery pick instead
                // gives its URI through getDataString.
                if (data == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        Log.e("AppChooserFragment", mCameraPhotoPath);
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Delivered even when results is still null after a cancel.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else if (requestCode == RESULT_CODE_ICE_CREAM) {
            Uri result2 = data == null ? null : data.getData();
            nFilePathCallback.onReceiveValue(result2);
            nFilePathCallback = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs the WebView cleanup on every finish call, including the close button, back with no
     * history and the weixin/tel branch.
     */
    @Override
    public void finish() {
        onWebviewInit();
        super.finish();
    }

    /**
     * Deletes the WebView databases by name and clears history and form data; any exception is
     * printed and finishing goes on.
     */
    private void onWebviewInit() {
        try {
            deleteDatabase("WebView.db");
            deleteDatabase("WebViewCache.db");
            mWebView.clearHistory();//(清除历史记录)
            mWebView.clearFormData();//(清除自动完成填充的表单数据)
            getCacheDir().delete();//(删除缓存目录)
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by View.OnClickListener; the buttons use their own listeners set in initViews, and
     * nothing in this class sets this one on a view.
     */
    @Override
    public void onClick(View view) {

    }

}
