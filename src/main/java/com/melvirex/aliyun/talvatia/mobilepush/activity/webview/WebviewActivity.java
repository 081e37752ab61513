/*
 * Shows one web page in a full-screen WebView and connects it to native features of the device.
 * The launching Intent supplies the URL, the title, header-visibility flags and cookie parts.
 * initViews configures the WebView, installs WebClient for navigation and MyWebChromeClient for
 * choosers, titles and permission prompts, exposes this activity to page script, and then loads
 * the URL. Script-callable methods download, dial, scan, record audio and share, and they reply by
 * evaluating global page functions. Camera, file and permission results return through
 * onActivityResult and the EasyPermissions callbacks, which complete the one pending file-chooser
 * callback held in a field.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity.webview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.net.http.SslError;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.activity.CustomCaptureActivity;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.busiorder.util.StringUtils;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ActionBarActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LicenseActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.WxShare;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ShareDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AndroidSm4Utils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.BitmapUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FileUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WBH5FaceVerifySDK;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives permission grants and denials by request code through PermissionCallbacks. onClick from
 * View.OnClickListener does nothing, because each header button gets its own listener.
 */
public class WebviewActivity extends ActionBarActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "WebviewActivity";

    /**
     * Intent extra keys read by initValues. A missing boolean extra leaves its flag false. A
     * missing string extra sets its field to null, because getStringExtra returns null when the
     * key is absent.
     */
    public static final String EXTRA_URL = "web_url";
    public static final String EXTRA_TITLE = "web_title";
    public static final String EXTRA_HIDE_TITLE = "web_hide_title";
    public static final String EXTRA_HIDE_NAME = "web_just_hide_name";

    /**
     * Cookie parts that synCookies joins into one session cookie. These keys are read by
     * initValues along with the display extras above.
     */
    public static final String EXTRA_COOKIE = "web_cookie";
    public static final String EXTRA_DOMAIN = "web_domain";
    public static final String EXTRA_PATH = "web_path";


    /**
     * Last image URL the page asked to save. It is kept so that onPermissionsGranted can save the
     * same image once storage permission arrives.
     */
    public String downloadImgUrl;

    private final int ACTION_BACK = 0;
    private final int ACTION_REFRESH = 1;

    private String mCookie = "";
    private String mDomain = "";
    private String mPath = "";

    private WebView mWebView;
    private View backBtn;
    private TextView closeBtn;
    private TextView titleTv;
    private RelativeLayout titleRl;

    private String mTitle, mUrl;
    private boolean isHideTitle = false;
    private boolean isHideTitleName = false;
    /**
     * Storage permissions checked before saving an image or a contract file. The same array is
     * requested under two different request codes.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request codes passed to EasyPermissions. onPermissionsGranted branches on them to resume the
     * action that was blocked. The location code and the storage code ending in 8 have no branch
     * there, so granting either one resumes nothing.
     */
    public final int REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE = 10000;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO = 10001;
    public final int REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE = 10002;
    public final int REQUEST_CAMERA_AUDIO_TENCENT = 10003;
    public final int REQUEST_LOCATION = 10004;
    public final int REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE8 = 10008;


    /**
     * Single-Uri answer used by the legacy openFileChooser overloads. The RESULT_CODE_ICE_CREAM
     * branch of onActivityResult completes it and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending answer for the page's current file input. The input stays waiting until
     * onReceiveValue is called, so every path that ends a choice calls it once and then sets the
     * field to null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Output locations handed to the camera app. onActivityResult delivers them when the returned
     * Intent carries no data Uri.
     */
    private Uri videoUri;
    private Uri imageUri;
    private String mCameraPhotoPath;

    /**
     * Camera permission for video, photo and face-verify pages, and the two location permissions
     * requested after the user allows geolocation.
     */
    private String[] permissons2 = {Manifest.permission.CAMERA};
    private String[] permissons3 = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * Set after the user accepts the camera prompt on a face-verify page, so that later page loads
     * on such pages do not prompt again. It is reset when any other page finishes loading.
     */
    private boolean isAlreadyRequirePer = false;

    /**
     * Latest WebView permission request from a page. It is kept so that enterTrtcFaceVerify can
     * grant it later, after the camera permission is granted.
     */
    private PermissionRequest request;

    /**
     * Set from script through setBackBtnCannotUse. While it is true, the hardware back key is
     * consumed and does nothing. The on-screen back button does not check this flag.
     */
    private boolean isForbiddenBack = false;


    /**
     * initValues must fill the fields before initViews reads mTitle and mUrl and loads the page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        initValues();
        initViews();
    }

    /**
     * Copies every extra into fields. Nothing here validates them; for example, a null URL is
     * passed on as it is.
     */
    protected void initValues() {
        isHideTitle = getIntent().getBooleanExtra(EXTRA_HIDE_TITLE, false);
        isHideTitleName = getIntent().getBooleanExtra(EXTRA_HIDE_NAME, false);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        XLog.i("接收到跳转链接为:" + mUrl);
        mCookie = getIntent().getStringExtra(EXTRA_COOKIE);
        mDomain = getIntent().getStringExtra(EXTRA_DOMAIN);
        mPath = getIntent().getStringExtra(EXTRA_PATH);
    }

    /**
     * Builds one cookie string and stores it under mDomain. Any JSESSIONID= prefix already in
     * mCookie is removed first, so mCookie "JSESSIONID=abc" with mDomain "d" and mPath "/p" gives
     * "JSESSIONID=abc;domain=d;path=/p". The url argument only decides whether to run; the cookie
     * is keyed by mDomain.
     */
    public void synCookies(String url) {
        if (!"".equals(mCookie) && !"".equals(url)) {
            StringBuilder cookie = new StringBuilder(String.format("JSESSIONID=%s", mCookie.replace("JSESSIONID=", "")));
            cookie.append(String.format(";domain=%s", "" + mDomain));
            cookie.append(String.format(";path=%s", "" + mPath));
            String cookieValue = cookie.toString();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(mDomain, cookieValue);
        }
    }

    protected void initViews() {
        // The base action bar is hidden, and titleRl with its back and close buttons serves as the
        // header instead.
        hideActionBar();
        setActionBarTitle(mTitle);

        closeBtn = (TextView) findViewById(R.id.closeBtn);
        backBtn = findViewById(R.id.backBtn);
        titleTv = (TextView) findViewById(R.id.titleTv);
        titleRl = (RelativeLayout) findViewById(R.id.titleRl);

        titleTv.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);

        mWebView = (WebView) findViewById(R.id.webView);

        // Either condition alone hides the header. A URL such as "...?a=1&hideNav=1" hides it even
        // when the hide-title extra is false.
        if (!TextUtils.isEmpty(mUrl) && mUrl.trim().contains("hideNav=1")) {
            titleRl.setVisibility(View.GONE);
        }

        if (isHideTitle) {
            titleRl.setVisibility(View.GONE);
        }

        // Hiding only the name keeps the header bar and its buttons visible.
        titleTv.setVisibility(!isHideTitleName ? View.VISIBLE : View.GONE);

        // For the one fixed title compared here, the close button is relabelled and opens a record
        // page instead of closing. For any other title it ends the activity with RESULT_OK.
        if ("提现".equals(mTitle)) {
            closeBtn.setText("历史记录");
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebUtils.toInstallAccRecord(WebviewActivity.this);
                }
            });
        } else {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

        // For one fixed title, back is passed to the page's own script through jsBack. Otherwise
        // it pops WebView history, or finishes when there is none.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("经营分析".equals(mTitle)) {
                    jsBack();
                } else {
                    handleWebviewBack();
                }
            }
        });


        // All settings share one try block, so an exception from any call skips every later
        // setting, including the user-agent change. The logged message names only the layer-type
        // step.
        WebSettings webSettings = mWebView.getSettings();
        try {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            webSettings.setJavaScriptEnabled(true);

            webSettings.setAppCacheEnabled(true);

            webSettings.setDomStorageEnabled(true);

            webSettings.setDatabaseEnabled(true);

            webSettings.setGeolocationEnabled(true);

            // Each load skips the HTTP cache and goes to the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            webSettings.setAllowFileAccess(true);

            webSettings.setAllowUniversalAccessFromFileURLs(true);

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            webSettings.setPluginState(WebSettings.PluginState.ON);

            webSettings.setAllowContentAccess(true);

            webSettings.setBlockNetworkImage(false);

            // The fixed suffixes added here let pages recognise this app from the user agent. For
            // one fixed title, the merchant code of the logged-in user is appended as well.
            String oldUserAgent = webSettings.getUserAgentString();
            if ("钱包支付".equals(mTitle)) {
                String newUserAgent = oldUserAgent + ";kyc/h5face;kyc/2.0;App/fzg/" + LoginCtrl.getInstance().getUserModel().getMchntCd();
                webSettings.setUserAgentString(newUserAgent);
            } else {
                String newUserAgent = oldUserAgent + ";kyc/h5face;kyc/2.0";
                webSettings.setUserAgentString(newUserAgent);
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setAllowFileAccessFromFileURLs(true);
            }

            // Mixed-content mode exists from API 21. ALWAYS_ALLOW lets an https page load http
            // subresources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception e) {
            FyLog.w("UI", "mWebView setLayerType LAYER_TYPE_HARDWARE failed");
        }

        XLog.d("userAgent:" + webSettings.getUserAgentString());

        // Both clients must be installed before loadUrl so that the first page already goes
        // through them.
        mWebView.setWebViewClient(new WebClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());

        // Each public @JavascriptInterface method becomes callable from page script as
        // fzgMerchant.name(...). These calls run on a WebView background thread, not the UI
        // thread, which is why several of them post their view changes to mWebView.
        mWebView.addJavascriptInterface(this, "fzgMerchant");


        // A download is handed to whatever app handles ACTION_VIEW for its URL. The other
        // parameters are ignored, and a missing handler is only printed.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                toast("正在下载中...：" + url);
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

        mWebView.loadUrl(mUrl);
    }

    /**
     * Saves the image at the given URL to the DCIM gallery when storage permission is held.
     * Otherwise it stores the URL and asks for permission, and onPermissionsGranted saves the same
     * URL after a grant. An empty URL is ignored without a reply.
     */
    @JavascriptInterface
    public void downloadImg(String downloadImgUrl) {
        XLog.i("接收收款码图片地址:" + downloadImgUrl);
        if (!TextUtils.isEmpty(downloadImgUrl)) {
            this.downloadImgUrl = downloadImgUrl;
            if (EasyPermissions.hasPermissions(this, permissions)) {
                BitmapUtil.downloadBitmapAndSaveDCIM(downloadImgUrl, this);
            } else {
                EasyPermissions.requestPermissions(this, "下载图片所需要用到存储权限", REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE, permissions);
            }
        }
    }

    /**
     * The page sends an encrypted phone number together with its key. The decrypted number opens
     * the dialer, and an empty result shows a toast. A decryption failure is only printed, and the
     * page receives no reply in any case.
     */
    @JavascriptInterface
    public void callByParam(String randomKey, String phoneEncode) {
        XLog.i("收到拨号调用返回的回调");
        try {
            String phone = AndroidSm4Utils.decryptECB(phoneEncode, randomKey);
            XLog.i("phone:" + phone);

            if (!TextUtils.isEmpty(phone)) {
                StringHelp.callPhoneDial(this, phone);
            } else {
                toast("号码为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the scanner screen. onActivityResult treats request code 1 as the scanner's reply and
     * forwards the text to the page.
     */
    @JavascriptInterface
    public void scanCode() {
        XLog.i("开始扫码:");
        try {
            CustomCaptureActivity.toThere(this, "将二维码/条码放入取景框中即可自动扫描", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a Base64 file sent by the page, writes it under its base name and reports back
     * through fileData_result. It reports "1" after writing, and "0" for empty content, a rejected
     * name, a decode or write failure, or missing permission. The report is delayed 100 ms by a
     * Handler, and the toast and PDF viewer are moved to the UI thread with runOnUiThread.
     */
    @JavascriptInterface
    public void fileData(String fileBase, String fileName) {
        XLog.i("接收合同下载文件:" + fileName + ",filebase:" + fileBase);
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Only the last path segment is kept, so "a/b/c.pdf" becomes "c.pdf" and directory
            // parts sent by the page are dropped.
            String baseName = TextUtils.isEmpty(fileName) ? "" : new File(fileName).getName();
            if (!TextUtils.isEmpty(fileBase) && isPlainFileName(baseName)) {
                try {
                    byte[] decode = Base64.decode(fileBase, Base64.DEFAULT);
                    String absFileName = FileUtils.writeBytesToFile(this, decode, baseName);
                    // The success report goes out only after the file has been written. If opening
                    // the viewer fails, the failure is printed, and the page has already been told
                    // "1".
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callJsFileReslutMethod("1");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        toast("下载成功");
                                        FileUtils.openPdfWithThirdPartyApp(WebviewActivity.this, absFileName);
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
            // Without permission the page gets "0" and the user is asked for storage access. A
            // grant under this request code does not retry, so the page must call fileData again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callJsFileReslutMethod("0");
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

    /**
     * Rejects empty names, "." and "..". Any other string passes, including names that contain
     * spaces.
     */
    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name) && !".".equals(name) && !"..".equals(name);
    }

    /**
     * Hands the URL and title to WebUtils.toWebviewByUrl, then runs the same back step as the back
     * button. That step pops this WebView's history or finishes this activity.
     */
    @JavascriptInterface
    public void toPageNoBottomView(String url, String title) {
        XLog.i("收到h5调用返回的回调,跳转会单一容器页面");
        WebUtils.toWebviewByUrl(this, url, title);
        handleWebviewBack();
    }

    /**
     * With RECORD_AUDIO granted, recording starts at once. Otherwise requestAudioPermission asks
     * for it, and a grant under code 126 calls this method again.
     */
    @JavascriptInterface
    public void startRecord() {
        XLog.i("收到h5调用开始录音");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            XLog.i("start record");
            startRecording();
        } else {
            requestAudioPermission();
        }
    }

    /**
     * Returns the recording as a Base64 string directly to the calling script. It returns an empty
     * string when nothing was recording or when stopping failed.
     */
    @JavascriptInterface
    public String stopRecord() {
        XLog.i("收到h5调用结束录音");
        String data = stopRecording();
        XLog.i("收到h5调用结束录音 data:" + data);
        return data;
    }

    private MediaRecorder mediaRecorder;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to pick which
     * pending web callback gets the result.
     */
    private final static int RESULT_CODE_ICE_CREAM = 92;
    public final static int REQUEST_CODE_RECORDER_VIDEO = 93;
    private final static int REQUEST_CODE_RECORDER_IMAGE = 94;
    private final static int REQUEST_CODE_FILE_CHOOSER = 95;

    private String outputFilePath;
    /**
     * Blocks a second start while a recording is running. stopRecording clears it, and so does a
     * failed start.
     */
    private boolean isRecording = false;

    /**
     * Records AAC in an ADTS stream to one fixed file in app-private storage, deleting the old
     * file first, so each session overwrites the last one. On any failure the recorder is released
     * and the flag is cleared, so a later call can try again.
     */
    private void startRecording() {
        try {
            if (isRecording) {
                XLog.i("正在H5录音中...");
                return;
            }
            isRecording = true;
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: audio source, output format, encoder, output file,
            // prepare, start. Any other order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            String dir = getFilesDir() + "/fzgshb_audio/";
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            String filePath = dir + "zz_record.aac";
            outputFilePath = filePath;
            FileUtils.deleteFile(outputFilePath);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            XLog.d("开始录音");
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("录音异常");
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            isRecording = false;
        }
    }

    /**
     * Clears the flag first, so even a failed stop allows a new recording.
     */
    private String stopRecording() {
        try {
            isRecording = false;
            if (mediaRecorder != null) {
                // stop() throws if no audio data was captured, for example when called right after
                // start. The catch then releases the recorder, and an empty string is returned.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                XLog.d("录音结束");
                return StringUtils.base64Encode(StringUtils.fileToBytes(outputFilePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
        return "";
    }

    /**
     * Only the exact string "1" forbids back. Any other value, including null, allows it again.
     */
    @JavascriptInterface
    public void setBackBtnCannotUse(String value) {
        XLog.i("收到h5调用返回的回调,设置返回不可用");
        if ("1".equals(value)) {
            isForbiddenBack = true;
        } else {
            isForbiddenBack = false;
        }
    }

    /**
     * Opens LicenseActivity on top of this screen, and the web page stays loaded underneath.
     */
    @JavascriptInterface
    public void jsCallSmallMicroLimitUpdate() {
        XLog.i("跳转升级认证");
        startActivity(new Intent(this, LicenseActivity.class));
    }


    /**
     * The change is posted to mWebView because bridge calls arrive off the UI thread. "0" hides
     * the back button and any other value shows it. A failure to post is rethrown unchecked.
     */
    @JavascriptInterface
    public void setTopBackButtonStatus(String status) {
        XLog.i("设置返回键状态：" + status);
        try {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    backBtn.setVisibility("0".equals(status) ? View.GONE : View.VISIBLE);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses the page's JSON into WxShare with Gson and shows ShareDialog. Empty input is ignored,
     * and parse or display errors are only printed.
     */
    @JavascriptInterface
    public void share(String param) {
        XLog.i("分享接收到的值:" + param);
        if (!TextUtils.isEmpty(param)) {
            try {
                Gson gson = new Gson();
                WxShare wxShare = gson.fromJson(param, WxShare.class);
                ShareDialog shareDialog = ShareDialog.Companion.getInstance(wxShare);
                shareDialog.show(getSupportFragmentManager(), ShareDialog.class.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the activity outright without stepping through WebView history. The finish override
     * still clears WebView data first.
     */
    @JavascriptInterface
    public void goBack() {
        XLog.i("收到h5调用返回的回调");
        finish();
    }

    /**
     * "1" hides the whole header bar and any other value shows it. The change runs on the UI
     * thread through mWebView.post.
     */
    @JavascriptInterface
    public void setTopTitleBar(String switchFlag) {
        XLog.i("收到h5调用顶部状态栏的回调");
        try {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    titleRl.setVisibility("1".equals(switchFlag) ? View.GONE : View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the page's global backIncomeTable function. The page decides what back means, and the
     * activity stays open.
     */
    public void jsBack() {
        XLog.i("Android 调用了H5返回事件");
        mWebView.loadUrl("javascript:backIncomeTable()");
    }


    /**
     * Posted to the WebView so it runs on the UI thread whether it is called from a click or from
     * a bridge thread. With no history left it finishes with RESULT_OK.
     */
    private void handleWebviewBack() {
        try {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        // Leaving the page also answers any pending file choice with null, so the
                        // next page can open its own chooser.
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the page's global fileData_result with "1" or "0" as a quoted string; the callers in
     * this class pass only those two values. Nothing runs if the WebView has not been created.
     */
    private void callJsFileReslutMethod(String result) {
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWebView.evaluateJavascript("fileData_result('" + result + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("dev", "value:" + value);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Runs on the UI thread through post, because evaluateJavascript must be called there. A null
     * WebView skips the call.
     */
    private void callJsScanReslutMethod(String result) {
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // the scanned text is quoted as a JS string literal so it cannot break out of the call
                        mWebView.evaluateJavascript("scanResReceive(" + JSONObject.quote(result) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("dev", "value:" + value);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }




    /**
     * The back key is always consumed, so the system never closes the activity directly, and other
     * keys get the default handling. For the fixed title, jsBack runs even while back is
     * forbidden.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("经营分析".equals(mTitle)) {
                jsBack();
            } else {
                if (!isForbiddenBack) {
                    handleWebviewBack();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Stops any load still in progress before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
        }
        super.onDestroy();
    }

    public String getmUrl() {
        return mUrl;
    }

    /**
     * Changing mUrl after creation does not reload anything; only initViews loads the page.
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


    /**
     * Header buttons use their own listeners set in initViews, so this handler has nothing to do.
     */
    @Override
    public void onClick(View v) {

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
     * This check and the two after it report whether any installed app can handle a scheme, by
     * resolving a VIEW Intent. From Android 11 the answer also depends on package visibility
     * declared in the manifest. shouldOverrideUrlLoading uses the answer to choose between
     * launching the app and showing a prompt.
     */
    public boolean isUnionInstalled(Context context) {
        Uri uri = Uri.parse("chsp://platformapi/startApp");
        Intent cloudIntent = new Intent(Intent.ACTION_VIEW, uri);
        return cloudIntent.resolveActivity(context.getPackageManager()) != null;
    }

    public boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent aliPayIntent = new Intent(Intent.ACTION_VIEW, uri);
        return aliPayIntent.resolveActivity(context.getPackageManager()) != null;
    }

    public boolean isSzrmbInstalled(Context context) {
        Uri uri = Uri.parse("dcep://uniwallet/openWallet");
        Intent szrmbIntent = new Intent(Intent.ACTION_VIEW, uri);
        return szrmbIntent.resolveActivity(context.getPackageManager()) != null;
    }

    private boolean isThreeBankUrl(String url) {
        return !TextUtils.isEmpty(url)
                && (url.startsWith("com.icbc.androidclient://")
                || url.startsWith("bankabc://")
                || url.startsWith("bocmbciphone://h5")
                || url.startsWith("ccbapp://main.ccb.com")
                || url.startsWith("bocom://")
                || url.startsWith("cmbc://qd.mbank:")
                || url.startsWith("cebbank://mobile")
                || url.startsWith("psbc://mainpage")
                || url.startsWith("citicbankpay://unionPay:8899")
                || url.startsWith("com.pingan.paces.ccms://anydoor")
                || url.startsWith("cibmb://jumpurl")
                || url.startsWith("spdbbank://wap.spdb.com.cn")
                || url.startsWith("cgb://lua/openxml")
                || url.startsWith("hxbmb://mb5")
                || url.startsWith("mobile://BankOfShangHai.com")
                || url.startsWith("bankofbj://95526.mobi")
                || url.startsWith("cbhbnewbank://cbhb")
                || url.startsWith("cmbmobilebank://")
                || url.startsWith("hfbank://com.hfbank.mobile/open"))
                ;
    }

    /**
     * Creates an empty JPEG in the shared Pictures folder. createTempFile adds random digits after
     * the timestamp prefix, so two calls in the same second still get different files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        return imageFile;
    }

    /**
     * Returns true when the request has been taken over, either by starting the camera or by
     * asking for permission. It returns false only when doVideo could not start a camera app,
     * which lets onShowFileChooser fall through.
     */
    private boolean captureVideoFromCamera() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return doVideo();
        } else {
            DialogUtils.showPermissionDialog(this, "录制视频需要用到相机权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(WebviewActivity.this, "录制视频需要用到相机权限", REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO, permissons2);
                    // The pending input is answered with null as soon as permission is asked, so
                    // the page is released while the user decides.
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
     * Uses external cache when storage is mounted and internal cache otherwise, with a file named
     * by the current milliseconds, for example 1700000000000.mp4. It returns false when no camera
     * app resolves or when launching fails.
     */
    private boolean doVideo() {
        Log.d("dev", "doVideo");
        File cache = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cache = getExternalCacheDir();
        }
        if (cache == null) {
            cache = getCacheDir();
        }
        File videoFile = new File(cache, System.currentTimeMillis() + ".mp4");
        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            videoUri = FileProvider.getUriForFile(WebviewActivity.this, "com.melvirex.aliyun.talvatia.mobilepush.fileProvider", videoFile);
            i.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            videoUri = Uri.fromFile(videoFile);
            i.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            i.addCategory(Intent.CATEGORY_DEFAULT);
        }
        if (i.resolveActivity(getPackageManager()) != null) {
            try {
                startActivityForResult(i, REQUEST_CODE_RECORDER_VIDEO);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Opens the photo chooser when camera permission is held. Otherwise it explains and asks for
     * it, and onPermissionsGranted or onPermissionsDenied later settle the pending file callback.
     */
    private void checkImage() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            doImage();
        } else {
            DialogUtils.showPermissionDialog(this, "上传图片和拍摄照片需要用到拍照权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(WebviewActivity.this, "上传图片和拍摄照片需要用到拍照权限，请授权", REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE, permissons2);
                }
            });
        }
    }

    /**
     * The chooser's main entry picks from the gallery, and its extra initial entry takes a new
     * photo into app-private fzgshb_pictures. imageUri points at the planned photo file, so
     * onActivityResult can use it when the camera returns no data.
     */
    private void doImage() {
        String dir = getFilesDir() + "/fzgshb_pictures/";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // hh is the 12-hour clock hour, so 01 stands for both 1 am and 1 pm.
        String timeStamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString();
        String imgName = "IMG_" + timeStamp + ".jpg";
        File imgFile = new File(dir + imgName);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(this, "com.melvirex.aliyun.talvatia.mobilepush.fileProvider", imgFile);
        } else {
            imageUri = Uri.fromFile(imgFile);
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "选择照片");
        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                new Parcelable[]{takePictureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE_RECORDER_IMAGE);
    }

    /**
     * Each branch answers the web callback that matches its request code and then clears it.
     * Branches that return early on cancel have already answered with null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request code 1 is handled as the scanner's reply. The SCAN_RESULT text goes to the
            // page, while a cancelled or empty scan only shows a toast.
            case 1: {
                if (resultCode == RESULT_OK && intent != null) {
                    String result = intent.getStringExtra("SCAN_RESULT");
                    XLog.i("scanCode onActivityResult()-成功-txt: " + result);
                    if (!TextUtils.isEmpty(result)) {
                        callJsScanReslutMethod(result);
                    } else {
                        toast("扫码数据为空");
                    }
                } else {
                    toast("扫码失败，请重新扫码");
                }
                break;
            }
            // Completes the single-Uri callback stored by an openFileChooser overload. A cancelled
            // pick passes null.
            case RESULT_CODE_ICE_CREAM: {
                Uri result = intent == null ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                break;
            }
            // A cancel answers the input with null. Otherwise the returned data Uri is preferred
            // and videoUri is the fallback, so a camera app that writes to EXTRA_OUTPUT and
            // returns no Intent yields videoUri.
            case REQUEST_CODE_RECORDER_VIDEO: {
                if (resultCode != RESULT_OK) {
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if (result == null) {
                    result = videoUri;
                }
                if (mFilePathCallback == null) {
                    return;
                }
                if (result != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{result});
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;


                break;
            }
            // A gallery pick returns its content Uri in the Intent data. When the Intent is null
            // or has no data, imageUri, the camera's target file, is delivered.
            case REQUEST_CODE_RECORDER_IMAGE: {
                if (resultCode != RESULT_OK) {
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                    return;
                }
                // Asks the media scanner to index the photo before it is handed to the page.
                updatePhotos();
                if (intent == null) {
                    Uri result = imageUri;
                    try {
                        mFilePathCallback.onReceiveValue(new Uri[]{result});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Uri result = intent.getData() != null ? intent.getData() : imageUri;
                    if (result != null) {
                        try {
                            mFilePathCallback.onReceiveValue(new Uri[]{result});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        mFilePathCallback.onReceiveValue(null);
                    }
                }

                mFilePathCallback = null;
                break;
            }
            // parseResult turns the chooser's reply into a Uri array, or into null when it was
            // cancelled.
            case REQUEST_CODE_FILE_CHOOSER: {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    mFilePathCallback = null;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Broadcasts a media-scan request for imageUri so that the photo shows up in gallery apps.
     */
    private void updatePhotos() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * Handles the page-facing parts of WebView behaviour: file choosers, console output, titles,
     * and camera and location permission prompts.
     */
    class MyWebChromeClient extends WebChromeClient {

        /**
         * Any earlier pending callback is answered with null first, because only one can be held.
         * Returning true tells the WebView that this method will answer filePathCallback itself.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            Log.d("dev", "onShowFileChooser:5.0");
            mFilePathCallback = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();

            if (acceptTypes != null && acceptTypes.length > 0) {
                boolean isVideo = false;
                for (String type : acceptTypes
                ) {
                    if (type.contains("video")) {
                        isVideo = true;
                        break;
                    }
                }
                Log.d("dev", "isVideo:" + isVideo);
                if (isVideo) {
                    if (captureVideoFromCamera()) {
                        return true;
                    }
                }

                boolean isImage = false;
                for (String type : acceptTypes
                ) {
                    if (type.contains("image")) {
                        isImage = true;
                        break;
                    }
                }
                Log.d("dev", "isImage:" + isImage);
                if (isImage) {
                    checkImage();
                    return true;
                }

            }
            // Anything else, such as "application/pdf", uses the system chooser built by
            // createIntent. If that cannot start, the input is answered with null.
            try {
                startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_CHOOSER);
            } catch (Exception e) {
                e.printStackTrace();
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            return true;
        }

        /**
         * Copies page console output into the app log at error level, whatever its real level.
         * Returning true marks the message as handled.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            XLog.e("WebviewActivity onConsoleMessage-cm：" + cm.message() + " -- From line "
                    + cm.lineNumber() + " of "
                    + cm.sourceId());
            return true;
        }

        /**
         * Older form of the console callback, logged the same way.
         */
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            XLog.e("WebviewActivity onConsoleMessage-sourceID：" + message + " -- From line "
                    + lineNumber + " of "
                    + sourceID);
        }

        /**
         * Stores nothing itself; it opens a GET_CONTENT chooser for the given MIME type under
         * RESULT_CODE_ICE_CREAM.
         */
        private void openFileChooser(String acceptType) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(acceptType);
            startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), RESULT_CODE_ICE_CREAM);
        }

        /**
         * These overloads override nothing in the current API; only WebView versions that look
         * them up by name call them. Each one saves the single-Uri callback before opening the
         * chooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            openFileChooser("image/*");
        }

        /**
         * The acceptType argument is not used: this overload always opens any type, while the
         * other two open images only.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            openFileChooser("*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            mUploadMessage = uploadMsg;
            openFileChooser("image/*");
        }

        /**
         * This and the next three return the base result, so the WebView's default handling of
         * alert, before-unload, confirm and prompt dialogs applies.
         */
        @Override
        public boolean onJsAlert(WebView view, String url,
                                 String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url,
                                        String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url,
                                   String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url,
                                  String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * The page's title fills the header only when no title came with the Intent. A title
         * containing "http" or "HTTP" is treated as a URL and hides the name, while "Orders\n" is
         * shown as "Orders".
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            XLog.d("onReceivedTitle:" + title);
            if (!TextUtils.isEmpty(title)) {
                if (TextUtils.isEmpty(mTitle)) {
                    if (title.contains("http") || title.contains("HTTP")) {
                        titleTv.setText("");
                        titleTv.setVisibility(View.GONE);
                    } else {
                        titleTv.setText(title.replaceAll("\n", "").trim());
                        titleTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Stores the page's request. It is granted at once only if camera permission is already
         * held and the origin passes the check in enterTrtcFaceVerify. Otherwise it waits until
         * the camera grant under REQUEST_CAMERA_AUDIO_TENCENT calls enterTrtcFaceVerify.
         */
        @RequiresApi(api = 21)
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            if (request != null && request.getOrigin() != null) {
                Log.d(TAG, "onPermissionRequest 收到腾讯h5刷脸页面的相机授权");
                WebviewActivity.this.request = request;
                if (ContextCompat.checkSelfPermission(WebviewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    enterTrtcFaceVerify();
                }
            }
        }

        /**
         * Asks the user once per origin. Both answers pass true as the retain flag, so the WebView
         * keeps the decision and does not ask again for that origin.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
            builder.setTitle("位置信息");
            builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                    .setCancelable(true)
                    .setPositiveButton("允许",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    // After allowing the origin, the platform location permissions
                                    // are requested too; onPermissionsGranted has no branch for
                                    // this code.
                                    callback.invoke(origin, true, true);
                                    EasyPermissions.requestPermissions(WebviewActivity.this, "获取地理位置需要位置权限", REQUEST_LOCATION, permissons3);
                                }
                            });
            builder.setNegativeButton("不允许",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            callback.invoke(origin, false, true);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Decides where each link goes, and shows or hides the progress dialog around page loads.
     */
    private class WebClient extends WebViewClient {

        /**
         * Shows the base activity's progress dialog for each load. onPageFinished hides it, and so
         * does finish().
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            XLog.e("WebviewActivity onPageStarted: " + url);
            showProgressDialog("");
        }

        /**
         * Returning true means the URL has been handled here and the WebView does nothing more.
         * Returning false lets the WebView process the URL itself. Any URL not matched below is
         * loaded into this same WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            XLog.e("WebviewActivity shouldOverrideUrlLoading: " + url);
            // If no app handles the scheme, a fixed download help page opens in the browser
            // instead, and the URL still counts as handled.
            if (url.startsWith("chsp://")) {
                if (isUnionInstalled(WebviewActivity.this)) {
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
            // Unlike its neighbours, this branch returns false when the app is missing, handing
            // the custom-scheme URL back to the WebView.
            if (url.startsWith("alipays://")) {
                if (isAliPayInstalled(WebviewActivity.this)) {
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
            // Handled whether or not the app is installed; a missing app only shows a toast.
            if (url.startsWith("dcep://")) {
                if (isSzrmbInstalled(WebviewActivity.this)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    toast("暂无法打开，若您未安装，请前往下载安装");
                }
                return true;
            }
            // This branch and the tel: and market branches return true only after a successful
            // launch. If startActivity throws ActivityNotFoundException, the URL falls through the
            // later checks and ends in loadUrl.
            if (url.startsWith("weixin://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    getPackageManager();
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    getPackageManager();
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // These schemes are started in a new task and always count as handled, even when the
            // launch fails.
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
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Launched with NEW_TASK and SINGLE_TOP. A missing app shows a toast, and the URL
            // still counts as handled.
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
            // A link to a local file is left to the WebView, which does not open one from a page.
            if (url.startsWith("file:")) {
                return false;
            }
            // Loading here and returning true keeps ordinary http links inside this WebView rather
            // than in an outside browser.
            view.loadUrl(url);
            return true;
        }

        /**
         * Hides the progress dialog. On a face-verify page without camera permission it shows a
         * rationale dialog, unless the prompt was already accepted or
         * ClickUtils.isFastDoubleClick(2000) returns true.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            XLog.e("WebviewActivity onPageFinished: " + url);
            hideProgressDialog();
            if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(url)) {
                XLog.e("WebviewActivity 腾讯刷脸的域名需要先授权: " + url);
                if (ContextCompat.checkSelfPermission(WebviewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        && !isAlreadyRequirePer && !ClickUtils.isFastDoubleClick(2000)) {
                    DialogUtils.showPermissionDialog(WebviewActivity.this, "腾讯活体检测需要相机权限，请授权", new PermissionDialog.OnOkComfirmListener() {
                        @Override
                        public void onOk() {
                            EasyPermissions.requestPermissions(WebviewActivity.this, "腾讯活体检测需要相机权限", REQUEST_CAMERA_AUDIO_TENCENT, permissons2);
                            isAlreadyRequirePer = true;
                        }
                    });
                }
            } else {
                // Leaving face-verify pages re-arms the prompt for the next visit.
                isAlreadyRequirePer = false;
            }
        }

        /**
         * Cancelling the handler stops the load of a page with a certificate error, and the error
         * is logged.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            XLog.e("WebviewActivity onReceivedSslError: " + error);
            handler.cancel();
        }
    }


    /**
     * Each call to finish, including goBack and the close button, first wipes WebView data and
     * hides the progress dialog.
     */
    @Override
    public void finish() {
        onWebviewInit();
        hideProgressDialog();
        super.finish();
    }

    /**
     * Deletes the two WebView database files by name, clears history and form data, and tries to
     * remove the cache directory. Errors are printed and do not stop finish.
     */
    private void onWebviewInit() {
        try {
            deleteDatabase("WebView.db");
            deleteDatabase("WebViewCache.db");
            mWebView.clearHistory();
            mWebView.clearFormData();
            this.getCacheDir().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resumes the action that was waiting for a permission, chosen by request code. The video and
     * image branches stop early when ClickUtils.isFastDoubleClick() returns true. The
     * Tencent-named branch grants the stored page request only if one exists.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == REQUEST_READ_READ_EXTERNAL_STORAGE_WRITE_EXTERNAL_STORAGE) {
            BitmapUtil.downloadBitmapAndSaveDCIM(downloadImgUrl, this);
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_VIDEO) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            doVideo();
        } else if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            doImage();
        } else if (requestCode == REQUEST_CAMERA_AUDIO_TENCENT) {
            if (request != null) {
                enterTrtcFaceVerify();
            }
        } else if (requestCode == 126) {
            // request code used for the audio permission asked by requestAudioPermission()
            startRecord();
        }
    }

    /**
     * Other denials leave their state as it is; for example, a refused camera for video was
     * already answered with null in captureVideoFromCamera.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // A refused camera permission answers the page's pending image choice with nothing.
        if (requestCode == REQUEST_READ_READ_EXTERNAL_CAMERA_IMAGE && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }


    /**
     * Runs only above API 21, because the check is strictly greater than LOLLIPOP. It grants every
     * resource the stored request asked for, but only when the request's origin passes the
     * face-verify check.
     */
    public void enterTrtcFaceVerify() {
        Log.d(TAG, "enterTrtcFaceVerify request start");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (request != null && request.getOrigin() != null) {
                Uri uri = request.getOrigin();
                if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(uri.toString())) {
                    try {
                        request.grant(request.getResources());
                        request.getOrigin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (request == null) {
                // With no stored request, the WebView steps back when it has history, and
                // otherwise nothing happens.
                Log.d(TAG, "enterTrtcFaceVerify request==null");
                try {
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
