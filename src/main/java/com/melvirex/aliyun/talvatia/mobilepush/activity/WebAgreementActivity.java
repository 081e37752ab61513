/*
 * Shows an agreement page in a WebView in one of two modes, chosen by the KEY_IS_ONLY_SHOW extra.
 * In view-only mode a back button is shown and leaving just finishes. Otherwise a bottom bar
 * offers accept and decline: accepting stores a flag via LoginUserManager and finishes, while
 * declining, or pressing back on the first page, finishes and calls ActivityManager.exitApp.
 * onCreate reads the mode before initView, which picks the visible controls from it, and initData
 * must set url before webSetting loads it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.manager.LoginUserManager;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;

/**
 * 使用WebView浏览协议
 */
public class WebAgreementActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WebAgreementActivity";
    private View bottomLl;
    private WebView webView;
    private String url;

    /**
     * Used by the Activity overload of toThere, so the caller gets the result in onActivityResult
     * with this code.
     */
    public static final int AGREEMENT_REQ_CODE = 100;

    private static String KEY_IS_ONLY_SHOW = "KEY_IS_ONLY_SHOW";

    private static String SHOW_TYPE = "SHOW_TYPE";

    private boolean isOnlyShow;

    private String showKey;

    private TextView noTv;

    private TextView yesTv;

    private View backBtn;

    private static String ACT_TITLE = "act_title";

    private TextView titleTv;

    private static String WEB_URL = "web_url";


    /**
     * 未同意收起App
     */
    private void exit() {
        // In view-only mode exit does nothing.
        if (isOnlyShow) {
            return;
        }
        finish();
        // In accept mode, declining closes this screen and then the app.
        ActivityManager.getInstance().exitApp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, R.color.main_status_blue);
        setContentView(R.layout.activity_web_agreement);
        // Read before initView because initView chooses which controls to show from it.
        isOnlyShow = getIntent().getBooleanExtra(KEY_IS_ONLY_SHOW, false);
        showKey = getIntent().getStringExtra(SHOW_TYPE);
        initView();
        initData();
        webSetting();
        setListener();
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // The color is applied only on API 21 and above; errors such as a missing color
            // resource are caught and printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                //允许绘制状态栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态条颜色
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        noTv.setOnClickListener(this);
        yesTv.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }


    /**
     * 配置WebView
     */
    private void webSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮
        webView.loadUrl(url);//加载url
        webView.setWebViewClient(new webViewClient());
    }


    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();

        // The title changes only for a non-empty extra; otherwise the layout's own text stays.
        if (intent.hasExtra(ACT_TITLE)) {
            String title = intent.getStringExtra(ACT_TITLE);
            if (!TextUtils.isEmpty(title)){
                titleTv.setText(title);
            }
        }
        if (intent.hasExtra(WEB_URL)){
            url  = intent.getStringExtra(WEB_URL);
        }
        // A missing or empty URL falls back to the personal-information agreement. Both toThere
        // overloads never set WEB_URL, so they always show this fallback.
        if (TextUtils.isEmpty(url)){
            url = ConnectionType.URL_Personal_Information_AGREEMENT;
        }

        Log.d(TAG, "WebAgreementActivity-url:" + url);
    }

    private void initView() {
        bottomLl = findViewById(R.id.bottomLl);
        backBtn = findViewById(R.id.backBtn);
        webView = findViewById(R.id.webView);
        noTv = findViewById(R.id.noTv);
        yesTv = findViewById(R.id.yesTv);
        titleTv = findViewById(R.id.titleTv);

        if (isOnlyShow) {
            backBtn.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.GONE);

        } else {
            backBtn.setVisibility(View.GONE);
            bottomLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In view-only mode every key gets default handling, so back just closes the screen.
        if (isOnlyShow) {
            return super.onKeyDown(keyCode, event);
        }
        // In accept mode, back first steps through the WebView's history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {  //表示按返回键 时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back on the first page in accept mode runs exit, closing the app.
        exit();
        return false;
    }


    /**
     * Loads each clicked link inside the same WebView and returns true, so no other app is asked
     * to handle it.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.backBtn) {
            finish();
        } else if (viewId == R.id.noTv) {
            exit();
        } else if (viewId == R.id.yesTv) {
            // Stores false through setDeviceShowAgreeAgreement before closing.
            LoginUserManager.getIntance().setDeviceShowAgreeAgreement(false);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Starts the screen for a result with AGREEMENT_REQ_CODE, while the Context overload below
     * uses plain startActivity. Neither sets a title or URL.
     */
    public static void toThere(Activity context, boolean isOnlyShow, String showType) {
        Log.d(TAG, " toThere()-context: " + context);
        Log.d(TAG, " toThere()-isOnlyShow: " + isOnlyShow);
        Intent intent = new Intent(context, WebAgreementActivity.class);
        intent.putExtra(KEY_IS_ONLY_SHOW, isOnlyShow);
        intent.putExtra(SHOW_TYPE, showType);
        context.startActivityForResult(intent, AGREEMENT_REQ_CODE);
    }

    public static void toThere(Context context, boolean isOnlyShow, String showType) {
        Log.d(TAG, " toThere()-Context-context: " + context);
        Log.d(TAG, " toThere()-Context-isOnlyShow: " + isOnlyShow);
        Intent intent = new Intent(context, WebAgreementActivity.class);
        intent.putExtra(KEY_IS_ONLY_SHOW, isOnlyShow);
        intent.putExtra(SHOW_TYPE, showType);
        context.startActivity(intent);
    }


    /**
     * Always opens in view-only mode with the given title and URL; an empty URL falls back to the
     * default agreement.
     */
    public static void toWebAgreementActivity(Context context,String title,String url) {
        Intent intent = new Intent(context, WebAgreementActivity.class);
        intent.putExtra(KEY_IS_ONLY_SHOW, true);
        intent.putExtra(ACT_TITLE, title);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }


}
