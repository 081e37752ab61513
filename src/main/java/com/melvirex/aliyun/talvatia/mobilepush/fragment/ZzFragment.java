/*
 * Hosts a web page for the signed-in merchant in a WebView and links it to native features.
 * initValues builds the start URL from the push service device id, the saved token and the login
 * id, and initViews then configures the WebView and loads that URL, so initValues must run first.
 * Page script calls back through this fragment, registered as "fzgMerchant", to save images,
 * share, go back or open another page. WebClient sends custom-scheme links to outside apps through
 * intents, and MyWebChromeClient serves file inputs from the camera, the gallery or the system
 * picker. The pending mFilePathCallback is shared state that onActivityResult, refreshView,
 * handleWebviewBack and the permission paths answer and then clear.
 */
package com.melvirex.aliyun.talvatia.mobilepush.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.fragment.BaseFragment;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.WxShare;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ShareDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BitmapUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * initView, contentViewId and onClick override hooks of BaseFragment; initView is where this
 * fragment builds its URL, its views and its WebView.
 */
public class ZzFragment extends BaseFragment {

    /**
     * Prefixes the WebViewClient and WebChromeClient log lines, and tags the permission-request
     * log.
     */
    private static final String TAG = "ZzFragment";
    //支付宝
    private static final String TAG_ALIPAY = "alipays://";
    //数字人民币
    private static final String TAG_SZRMB = "dcep://";
    /**
     * Shown in titleTv, and compared by the back button's click handler to choose between jsBack
     * and history navigation.
     */
    private String mTitle;
    //传入网址
    private String mUrl;
    /**
     * Set in initViews from the layout; most methods use it without a null check, so they assume
     * initViews has already run. refreshView is the only method that checks it.
     */
    private WebView mWebView;
    private RelativeLayout titleRl;

    //通用网址，需要拼接
    public final static String EXTRA_URL = "web_url";
    public static final String EXTRA_TITLE = "web_title";
    public static final String EXTRA_COOKIE = "web_cookie";
    public static final String EXTRA_DOMAIN = "web_domain";

    /**
     * Kept so that onPermissionsGranted can finish the save after the storage permission request
     * comes back.
     */
    public String downloadImgUrl;//用于保存本地的图片

    //是否隐藏标题栏
    public final static String EXTRA_HIDE_TITLE = "web_hide_title";
    //是否隐藏标题名称
    public final static String EXTRA_HIDE_NAME = "web_just_hide_name";

    @Override
    protected void initView() {
        // The order matters: initValues sets mUrl, mTitle and the hide flags, and initViews reads
        // all of them and loads mUrl.
        initValues();
        initViews();
    }

    /**
     * Page script can call this as fzgMerchant.downloadImg(url) because initViews registers the
     * fragment under that name. A null or empty URL is ignored.
     */
    @JavascriptInterface
    public void downloadImg(String imageUrl) {
        XLog.i("接收收款码图片地址:" + imageUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        this.downloadImgUrl = imageUrl;
        // With the storage pair already granted, the image is saved at once. Otherwise the
        // permissions are requested with code 10000, and onPermissionsGranted repeats the save
        // using downloadImgUrl.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            BitmapUtil.downloadBitmapAndSaveDCIM(imageUrl, getActivity());
        } else {
            EasyPermissions.requestPermissions(this, "下载图片所需要用到存储权限", REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE, permissions);
        }

    }

    /**
     * Parses the JSON into a WxShare with Gson and shows ShareDialog with it. Malformed JSON
     * throws inside the try and is only printed, so bad input shows no dialog.
     */
    @JavascriptInterface
    public void share(String shareJsonContent) {
        XLog.i("分享接收到的值:" + shareJsonContent);
        if (TextUtils.isEmpty(shareJsonContent)) {
            return;
        }
        try {
            Gson gson = new Gson();
            WxShare share = gson.fromJson(shareJsonContent, WxShare.class);
            // The dialog is attached to the parent fragment manager, under the class name as its
            // tag.
            ShareDialog.Companion.getInstance(share).show(getParentFragmentManager(), ShareDialog.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goBack() {
        XLog.i("收到h5调用返回的回调");
        // The back step is posted to the WebView's thread, because bridge calls arrive on a
        // background thread.
        handleWebviewBack();
    }

    /**
     * 返回上一页，同时跳转输入字符串拼接成url的页面
     */
    @JavascriptInterface
    public void toPageNoBottomView(String subUrl, String title) {
        XLog.i("收到h5调用返回的回调,跳转会单一容器页面");
        // The new page opens first, and then this WebView steps back one history entry. If there
        // is no history, only the new page opens.
        WebUtils.toWebviewByUrl(getActivity(), subUrl, title);
        handleWebviewBack();
    }

    /**
     * 积分规则跳转积分中心
     */
    @JavascriptInterface
    public void jumpPointCenter(String regulationType) {
        // The regulation type is only logged; nothing else happens.
        XLog.i("收到h5调用跳转积分中心的回调:" + regulationType);

    }

    public void jsBack() {
        XLog.i("Android 调用了H5返回事件");
        // Runs the page's own backIncomeTable function, so the page decides what going back means
        // instead of WebView history.
        mWebView.loadUrl("javascript:backIncomeTable()");
    }

    protected void initValues() {
        isHideTitle = false;
        isHideTitleName = false;
        mTitle = "增值服务";
        String PUSHTOKEN = PushServiceFactory.getCloudPushService().getDeviceId();
        String PUSHOAUTHK = PreferencesUtils.getToken(MainApplication.getInstance());
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        // Gives ZZ_SERVICE_URL +
        // "adval/page/auth?appId=<deviceId>&token=<token>&loginId=<loginId>"; the three values are
        // appended as they are.
        mUrl = LMAppConfig.ZZ_SERVICE_URL + "adval/page/auth?appId=" + PUSHTOKEN + "&token=" + PUSHOAUTHK + "&loginId=" + loginId;
        // Only the base path is logged, without the query string.
        XLog.i("接收到跳转链接为:" + LMAppConfig.ZZ_SERVICE_URL + "adval/page/auth");
    }

    /**
     * Request code used with the two location permissions from the geolocation prompt;
     * onPermissionsGranted has no branch for it.
     */
    public final int REQUEST_LOCATION = 10004;
    private String[] permissons3 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private final int ACTION_BACK = 0;
    private final int ACTION_REFRESH = 1;

    private View backBtn;
    private TextView titleTv;

    /**
     * These start empty, and while mCookie is empty synCookies does nothing.
     */
    private String mCookie = "";
    private String mDomain = "";
    private String mPath = "";

    private boolean isHideTitle = false;
    private boolean isHideTitleName = false;

    /**
     * Builds a session cookie string and stores it under mDomain. The url argument is only checked
     * for being non-empty; it is not used as the cookie key.
     */
    public void synCookies(String url) {
        if (!"".equals(mCookie)) {
            if (!"".equals(url)) {
                // Removing the prefix first means "JSESSIONID=abc" and "abc" both become
                // "JSESSIONID=abc". With mDomain "d" and mPath "p" the final value is
                // "JSESSIONID=abc;domain=d;path=p".
                String value = String.format("JSESSIONID=%s", mCookie.replace("JSESSIONID=", ""));
                value += String.format(";domain=%s", "" + mDomain);
                value += String.format(";path=%s", "" + mPath);
                CookieManager cookieManager = CookieManager.getInstance();
                // Cookie acceptance is switched on before the cookie is stored, so the setCookie
                // call is not refused.
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(mDomain, value);
            }
        }
    }

    private View refreshBtn;

    @Override
    protected int contentViewId() {
        // The layout must contain refreshBtn, backBtn, titleTv, titleRl and webView, because
        // initViews looks them up and casts them.
        return R.layout.fragment_zz;
    }

    protected void initViews() {
        refreshBtn = findViewById(R.id.refreshBtn);
        backBtn = findViewById(R.id.backBtn);
        titleTv = (TextView) findViewById(R.id.titleTv);
        titleRl = (RelativeLayout) findViewById(R.id.titleRl);

        // A null or empty title shows as an empty label.
        titleTv.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        mWebView = (WebView) findViewById(R.id.webView);

        // The hide flags are applied here, so they must be set beforehand; initValues sets both to
        // false.
        titleRl.setVisibility(isHideTitle ? View.GONE : View.VISIBLE);
        titleTv.setVisibility(isHideTitleName ? View.GONE : View.VISIBLE);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView();
            }
        });

        refreshBtn.setVisibility(View.VISIBLE);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The page-side back is reached only when mTitle equals this other title, which
                // needs setmTitle, since initValues sets a different one.
                if ("经营分析".equals(mTitle)) {
                    jsBack();
                } else {
                    handleWebviewBack();
                }
            }
        });

        WebSettings settings = mWebView.getSettings();
        // One catch covers every setting, so if any call throws, the settings after it are not
        // applied. The logged message names only the layer type.
        try {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            settings.setJavaScriptEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // LOAD_NO_CACHE makes every load fetch from the network and ignore cached copies.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowContentAccess(true);
            settings.setBlockNetworkImage(false);
            // File URLs may not read other files or other origins; these setters exist from API
            // 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // Compatibility mode lets an https page load some http subresources instead of
                // blocking all of them, from API 21.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }


        } catch (Exception e) {
            FyLog.w("UI", "mWebView setLayerType LAYER_TYPE_HARDWARE failed");
        }

        // Downloads are handed to whichever app handles the URL through ACTION_VIEW. The toast
        // appears first in every case, and a failed start, such as no matching activity, is only
        // printed.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                toast("正在下载中...");
                XLog.d("正在下载中...：" + url);
                Uri uri;
                Intent intent;
                try {
                    uri = Uri.parse(url);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mWebView.setWebViewClient(new WebClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Registers the fragment as "fzgMerchant"; on API 17 and later, page script can reach only
        // the methods marked @JavascriptInterface.
        mWebView.addJavascriptInterface(this, "fzgMerchant");

        // Loaded last, after the clients and the bridge are attached, so callbacks, redirects and
        // script calls from the first page go through them.
        mWebView.loadUrl(mUrl);
    }


    /**
     * Any pending file chooser is answered with null before reloading, so the page's file input is
     * not left waiting for a result that will never come.
     */
    public void refreshView() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mWebView != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Steps the WebView back one history entry. It can be called from the bridge thread or the UI
     * thread, so the work is posted to run on the WebView's own thread.
     */
    private void handleWebviewBack() {

        try {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    XLog.i("mWebView.canGoBack():" + mWebView.canGoBack());
                    // With no history nothing happens; the fragment itself is not closed.
                    if (mWebView.canGoBack()) {
                        XLog.i("mWebView.goBack()");
                        mWebView.goBack();
                        // Going back leaves the page that opened the chooser, so the pending
                        // callback is answered with null and cleared.
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Loading is stopped and stored data is cleared before destroy, because onWebviewInit
        // still calls methods on mWebView.
        mWebView.stopLoading();
        onWebviewInit();
        mWebView.destroy();

        super.onDestroy();
    }


    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        // A new value takes effect only on a later load, such as refreshView; the page already
        // open is not reloaded.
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
        // Replaces the view that every other method uses, but does not move the clients or the
        // script bridge onto it.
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
     * Returns true when the package manager can resolve some activity for the chsp probe URI; the
     * intent is only resolved, never started.
     */
    public boolean isUnionInstalled(Context con) {
        String ACTION_ID;
        ACTION_ID = "chsp://platformapi/startApp";

        Uri uri = Uri.parse(ACTION_ID);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(con.getPackageManager());
        if (componentName != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decides for each navigation whether an outside app, this WebView or the WebView's default
     * handling takes it.
     */
    private class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Page events are logged at error level, so they show up even when lower log levels
            // are filtered out.
            XLog.e(TAG + " onPageStarted: " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            XLog.e(TAG + " onPageFinished: " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            XLog.e(TAG + " shouldOverrideUrlLoading: " + url);

            // When an app can handle the scheme, the link opens in it. Otherwise the user sees a
            // toast and a download page opens outside the app.
            if (url.startsWith("chsp://")) {
                if (isUnionInstalled(getActivity())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);//银联云闪付
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    toast("暂无法打开，若您未安装云闪付，请前往下载安装");
                    Uri uri = Uri.parse("https://youhui.95516.com/hybrid_v4/html/help/download.html?code=sfj1");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
                return true;
            } else if (url.startsWith(TAG_ALIPAY)) {
                if (isAliPayInstalled(getActivity())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    toast("暂无法打开，若您未安装，请前往下载安装");
                }
                return true;

            } else if (url.startsWith(TAG_SZRMB)) {
                if (isSzrmbInstalled(getActivity())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    toast("暂无法打开，若您未安装，请前往下载安装");
                }

                return true;
            }

            // Consuming the link with no action drops this scheme's navigation entirely.
            if (url.startsWith("bdapi://")) {
                return true;
            }

            // The intent is started without a check; if the start throws, the user sees a toast
            // and downloadByBrowser opens the download page.
            if (url.startsWith("baidumap://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("请先下载安装百度地图APP");
                    downloadByBrowser("https://map.baidu.com/zt/client/index/");
                }
                return true;
            }
            // App-store links go to whichever store app handles them. Failures are only printed,
            // and the link is always consumed.
            if (url.startsWith("appmarket://") || url.startsWith("market://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Returns true only when the start succeeds. After an exception, the URL falls through
            // to the later checks, and since neither scheme is http it ends by returning false.
            if (url.startsWith("weixin://") || url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    getActivity().getPackageManager();
                    startActivity(intent);
                    return true;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // NEW_TASK starts the target app in its own task; the link is consumed even if the
            // start fails.
            if (url.startsWith("bytedance://") || url.startsWith("snssdk1128://") || url.startsWith("jdmobile://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            if (url.startsWith("appmarket://") || url.startsWith("market://")) {

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Bank-app links start with NEW_TASK and SINGLE_TOP. A failed start shows a toast and
            // the link is still consumed.
            if (isThreeBankUrl(url)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {

                    e.printStackTrace();
                    toast("您所打开的第三方App未安装！");
                }
                return true;
            }

            // Any other non-http scheme goes back to the WebView's default handling.
            if (!isHttpUrl(url)) {
                return false;
            }
            // http and https links load into this same view instead of going to an outside
            // browser.
            view.loadUrl(url);
            return true;
        }

        private boolean isHttpUrl(String url) {
            String scheme = Uri.parse(url).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
            XLog.e(TAG + " onReceivedSslError: " + e);
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }


    /**
     * The probe URI is TAG_ALIPAY + "platformapi/startApp". It returns true when some activity can
     * resolve it; nothing is started.
     */
    public boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse(TAG_ALIPAY + "platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * The probe URI is TAG_SZRMB + "uniwallet/openWallet", resolved in the same way.
     */
    public boolean isSzrmbInstalled(Context context) {
        Uri uri = Uri.parse(TAG_SZRMB + "uniwallet/openWallet");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * The camera permission alone, requested by the video and image capture paths.
     */
    private String[] permissons2 = new String[]{Manifest.permission.CAMERA};

    /**
     * Returns true in both branches, so onShowFileChooser stops after a video request whenever
     * permission is missing. On OK, the permission is requested with code 10001 and the current
     * chooser is answered with null, so the page has to open its file input again.
     */
    private boolean captureVideoFromCamera() {
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        // With the permission held, the result of doVideo is returned; it is false when no
        // recorder app exists or the start fails, and then onShowFileChooser goes on to the image
        // check.
        if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
            return doVideo();
        } else {
            DialogUtils.showPermissionDialog(getActivity(), "录制视频需要用到相机权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(getActivity(), "录制视频需要用到相机权限", REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO, permissons2);
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
            });
        }
        return true;
    }

    /**
     * Request code for the generic picker built from FileChooserParams; onActivityResult reads
     * only its data URI.
     */
    public final static int REQUEST_CODE_LOLIPOP = 1;
    public final static int REQUEST_CODE_RECORDER_VIDEO = 3;
    private final static int REQUEST_CODE_RECORDER_IMAGE = 4;
    private final static int RESULT_CODE_ICE_CREAM = 2;
    public static final String EXTRA_PATH = "web_path";
    /**
     * Output target for the camera. It is also the fallback result when the camera returns no
     * data, and the URI passed to the media scan.
     */
    private Uri imageUri;
    /**
     * Fallback result when the recorder returns RESULT_OK with no data URI.
     */
    private Uri videoUri;
    /**
     * The storage pair checked and requested by downloadImg, under code 10000.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The codes 10000, 10001 and 10002 pick the branch in onPermissionsGranted: saving an image,
     * recording video or taking a photo.
     */
    public final int REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE = 10000;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO = 10001;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE = 10002;

    /**
     * Picks the external cache dir when storage is mounted, falling back to the internal cache
     * dir, and names the file "<millis>.mp4". It returns true only when the recorder activity
     * started.
     */
    private boolean doVideo() {
        Log.d("devlog", "doVideo");
        File videoFolder = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            videoFolder = getActivity().getExternalCacheDir();
        }
        if (videoFolder == null) {
            videoFolder = getActivity().getCacheDir();
        }
        File videoFile = new File(videoFolder, System.currentTimeMillis() + ".mp4");

        //提供直接打开摄像机进行录制的功能
        Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Above API 23 the output is passed as a FileProvider content URI, so the recorder app
        // gets access through the grant flag. getUriForFile throws IllegalArgumentException if the
        // folder is not among the provider's configured paths.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            videoUri = FileProvider.getUriForFile(getActivity(), "com.melvirex.aliyun.talvatia.mobilepush.fileProvider", videoFile);
            intentVideo.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            intentVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            videoUri = Uri.fromFile(videoFile);
            intentVideo.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            intentVideo.addCategory(Intent.CATEGORY_DEFAULT);
        }
        // A null result means no app can record video, and the method returns false.
        if (intentVideo.resolveActivity(getActivity().getPackageManager()) != null) {
            try {
                startActivityForResult(intentVideo, REQUEST_CODE_RECORDER_VIDEO);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * createTempFile adds random digits between the prefix and ".jpg", giving a unique name such
     * as "JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg". It throws IOException if the public Pictures
     * directory cannot be written.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Works like captureVideoFromCamera for photos: with the camera permission held it opens the
     * picker at once. Otherwise it asks, requests with code 10002 on OK, and answers the current
     * chooser with null.
     */
    private void checkImage() {
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
            doImage();
        } else {
            DialogUtils.showPermissionDialog(getActivity(), "上传图片和拍摄照片需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(getActivity(), "上传图片和拍摄照片需要用到拍照权限，请授权", REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE, permissons2);
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
            });
        }
    }

    /**
     * Prepares a target file under the app's private files dir and offers a chooser: the gallery
     * picker first, with the camera added as an extra choice.
     */
    private void doImage() {
        String FILE_PATH = getActivity().getFilesDir() + "/fzgshb_pictures/";
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            // mkdirs creates the whole folder path if it is missing; its result is not checked.
            file.mkdirs();
        }
        String photoName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File photoFile = new File(FILE_PATH + photoName);
        if (Build.VERSION.SDK_INT > 23) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(getActivity(), "com.melvirex.aliyun.talvatia.mobilepush.fileProvider", photoFile);
        } else {
            imageUri = Uri.fromFile(photoFile);
        }
        //跳转到调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to imageUri and usually returns no data URI; the gallery
        // returns the chosen image as data.getData() instead.
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //跳转到内置相册
        Intent intentPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Result code 4 sends whichever choice the user makes back through the image branch of
        // onActivityResult.
        Intent chooser = Intent.createChooser(intentPhoto, "选择照片");
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //相机作为额外选项加入选择器
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{intentCamera});
        //调用
        startActivityForResult(chooser, REQUEST_CODE_RECORDER_IMAGE);
    }

    /**
     * 通知系统更新相册
     */
    private void updatePhotos() {

        // Asks the media scanner to index imageUri; this runs on every successful image result,
        // even when the picture came from the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imageUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    //for Android 5.0
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mCameraPhotoPath;
    /**
     * Stored by the openFileChooser overloads that older WebView versions call.
     */
    private ValueCallback<Uri> mUploadMessage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("devlog", "onActivityResult checkwebview");
        Uri resultUri = null;
        if (requestCode == REQUEST_CODE_RECORDER_VIDEO && getActivity().RESULT_OK == resultCode) {
            if (data != null) {
                resultUri = data.getData();
            }
            if (resultUri == null) {
                resultUri = videoUri;
            }
        }
        // Only the single data URI is passed on; multiple selections carried in ClipData are not
        // read.
        if (requestCode == REQUEST_CODE_LOLIPOP && getActivity().RESULT_OK == resultCode && data != null) {
            resultUri = data.getData();
        }
        if (requestCode == REQUEST_CODE_RECORDER_IMAGE && getActivity().RESULT_OK == resultCode) {
            updatePhotos();
            // A null data intent, or a null data URI, means the camera was used, so the photo
            // written to imageUri is delivered.
            if (data != null) {
                //获取选择的图片
                Uri Imageuri = data.getData();
                if (Imageuri != null) {
                    Uri[] uris = new Uri[]{Imageuri};
                    try {
                        mFilePathCallback.onReceiveValue(uris);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mFilePathCallback.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                Uri[] uris = new Uri[]{imageUri};
                try {
                    mFilePathCallback.onReceiveValue(uris);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared after answering, because a callback may be answered only once.
            mFilePathCallback = null;
            return;
        }
        //置空ValueCallback
        if (mFilePathCallback != null) {
            if (resultUri != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{resultUri});
            } else {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = null;
        }
    }

    /**
     * Deletes the WebView database files and clears history and form data. File.delete removes the
     * cache directory only if it is already empty.
     */
    private void onWebviewInit() {
        try {
            getActivity().deleteDatabase("WebView.db");
            getActivity().deleteDatabase("WebViewCache.db");
            mWebView.clearHistory();
            mWebView.clearFormData();
            getActivity().getCacheDir().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 是否为已知的银行App跳转协议
    private boolean isThreeBankUrl(String str) {
        // Matches by prefix only, so an empty or null string returns false and anything after a
        // known prefix is accepted.
        return !android.text.TextUtils.isEmpty(str)
                && (str.startsWith("com.icbc.androidclient://")
                || str.startsWith("bankabc://")
                || str.startsWith("bocmbciphone://h5")
                || str.startsWith("ccbapp://main.ccb.com")
                || str.startsWith("bocom://")
                || str.startsWith("cmbc://qd.mbank:")
                || str.startsWith("cebbank://mobile")
                || str.startsWith("psbc://mainpage")
                || str.startsWith("citicbankpay://unionPay:8899")
                || str.startsWith("com.pingan.paces.ccms://anydoor")
                || str.startsWith("cibmb://jumpurl")
                || str.startsWith("spdbbank://wap.spdb.com.cn")
                || str.startsWith("cgb://lua/openxml")
                || str.startsWith("hxbmb://mb5")
                || str.startsWith("mobile://BankOfShangHai.com")
                || str.startsWith("bankofbj://95526.mobi")
                || str.startsWith("cbhbnewbank://cbhb")
                || str.startsWith("cmbmobilebank://")
                || str.startsWith("hfbank://com.hfbank.mobile/open"));
    }

    /**
     * Opens the URL in an app that accepts browsable links. A failed start is only printed.
     */
    private void downloadByBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Dispatches on the request code. Storage repeats the pending image save with downloadImgUrl.
     * Camera video or image reruns the capture unless ClickUtils.isFastDoubleClick reports true.
     * Location and other codes do nothing.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE) {
            BitmapUtil.downloadBitmapAndSaveDCIM(downloadImgUrl, getActivity());
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            /**录制视频*/
            doVideo();
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            /**拍照*/
            doImage();
        }
    }

    /**
     * Handles console logging, file inputs, media permission requests and geolocation prompts for
     * the page.
     */
    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onConsoleMessage(String sourceID, int lineNumber, String message) {
            // The older console callback, which gives the source, line and message as separate
            // arguments.
            XLog.e(TAG + " onConsoleMessage-sourceID：" + sourceID + " -- From line " + lineNumber + " of " + message);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            XLog.e(TAG + " onConsoleMessage-cm：" + cm.message() + " -- From line "
                    + cm.lineNumber() + " of " + cm.sourceId());
            // Returning true marks the message as handled, so the WebView does not log it again
            // itself.
            return true;
        }

        private void openFileChooser(String accept) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(accept);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The four script dialog callbacks fall back to the default WebChromeClient behaviour.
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

        // 旧版WebView的文件选择回调
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These overloads are not overrides: older WebView versions look them up by name. Each
            // one only stores the callback.
            mUploadMessage = uploadMsg;
            openFileChooser("image/*");
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            openFileChooser("*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            openFileChooser("image/*");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            Log.d("devlog", "onShowFileChooser:5.0");
            mFilePathCallback = filePathCallback;
            boolean isVideo = false;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                for (String type : acceptTypes) {
                    if (type.contains("video")) {
                        isVideo = true;
                        break;
                    }
                }
                Log.d("devlog", "isVideo:" + isVideo);
                // captureVideoFromCamera returns true whenever the permission is missing, so a
                // false result only comes from doVideo failing, and then the image check runs
                // next.
                if (isVideo) {
                    if (captureVideoFromCamera()) {
                        return true;
                    }
                }
                boolean isImage = false;
                for (String type : acceptTypes) {
                    if (type.contains("image")) {
                        isImage = true;
                        break;
                    }
                }
                Log.d("devlog", "isImage:" + isImage);
                if (isImage) {
                    checkImage();
                } else {
                    try {
                        startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_LOLIPOP);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // When the picker cannot start, the page is answered with null at once, so
                        // the file input is not left waiting.
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
                return true;
            }
            // With no accept types nothing starts, and the callback stays pending until the next
            // chooser, a refresh or a back step answers it.
            return true;

        }

        @Override
        public void onPermissionRequest(final PermissionRequest requests) {
            // A null request, or one without an origin, is ignored.
            if (requests == null || requests.getOrigin() == null)
                return;
            Log.d(TAG, "onPermissionRequest 收到腾讯h5刷脸页面的相机授权");
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                try {
                    // The grant is posted to the WebView's thread.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            requests.grant(requests.getResources());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("位置信息");
            builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                    .setCancelable(true)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The page is granted access first, and only after that are the OS
                            // location permissions requested, with code 10004.
                            callback.invoke(origin, true, true);
                            EasyPermissions.requestPermissions(getActivity(), "获取地理位置需要位置权限", REQUEST_LOCATION, permissons3);

                        }
                    })
                    .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, true);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
