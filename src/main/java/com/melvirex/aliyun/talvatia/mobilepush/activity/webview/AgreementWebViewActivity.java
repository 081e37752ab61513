/*
 * Shows a web page in a WebView, taking its URL and optional title from intent extras. In confirm
 * mode it hides the confirm button while a page loads, and shows it again when the user scrolls
 * within 10 pixels of the bottom, the content fits without scrolling, or the main document fails
 * to load. onCreate calls handleBack, then handleWebView, then handleLoadUrl, and that order
 * matters: the web callbacks and handleLoadUrl use the tip and confirm views that handleBack
 * binds. Confirming one of the two agreement URLs stores it as read through SPUtil. If the other
 * agreement is still unread, the same activity opens it in confirm mode before finishing.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.busiorder.util.SPUtil;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.BaseActivity;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;

public class AgreementWebViewActivity extends BaseActivity {


    private static final String TAG = "xy";


    /**
     * Intent extra keys that the toThere overloads write and handleLoadUrl reads, so both sides
     * must use the same constants.
     */
    private static final String KEY_WEB_URL = "webUrl";
    private static final String KEY_WEB_TITLE = "webTitle";
    private static final String KEY_WEB_CONFIRM = "webConfirm";
    /**
     * Preference keys marking each agreement as confirmed; the confirm click reads and writes
     * them.
     */
    public static final String IS_READ_XY = "IS_READ_XY";
    public static final String IS_READ_YS="IS_READ_YS";

    private WebView webview;
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient ;
    /**
     * Besides being loaded, this URL is compared against the two agreement URLs in the confirm
     * click to pick which flag to set.
     */
    private String webUrl = "";
    private TextView titleTextV;
    private RelativeLayout topRl;
    private ImageView closeImageView;
    private TextView userConfirmTv;
    private TextView userTipsTv;
    private String title;
    /**
     * False when the extra is absent; every tip/confirm visibility change checks it first.
     */
    private boolean needConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with ActivityManager here and removed again in onDestroy.
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_agree_wb);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Turns on remote debugging of WebView content for the whole app process on API 19 and
            // later.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        handleBack();
        handleWebView();
        handleLoadUrl();
    }

    private void handleLoadUrl() {
        webUrl = getIntent().getStringExtra(KEY_WEB_URL);
        title = getIntent().getStringExtra(KEY_WEB_TITLE);
        needConfirm = getIntent().getBooleanExtra(KEY_WEB_CONFIRM, false);
        // In confirm mode the tip names the document; otherwise the tip is hidden, and no callback
        // shows it again because they all check needConfirm.
        if(needConfirm){
            userTipsTv.setText("请仔细阅读"+title+"至底部并确认");
        }else {
            userTipsTv.setVisibility(View.GONE);
        }

        // Loading is asynchronous, so onPageStarted fires later and resets the confirm state set
        // below.
        webview.loadUrl(webUrl);
        if(!TextUtils.isEmpty(title)){
            titleTextV.setText(title);
        }else{
            // Without a title the header stays hidden, as handleWebView already set it GONE.
            topRl.setVisibility(View.GONE);
        }
        if(needConfirm){
            // The confirm button shows until onPageStarted hides it again for the new page.
            userTipsTv.setVisibility(View.INVISIBLE);
            userConfirmTv.setVisibility(View.VISIBLE);
        }
    }
    private void loadData(String data) {
        if(webview!=null) webview.loadData(data, "text/html; charset=UTF-8", null);
    }

    protected void initViews() {
    }

    private void handleWebView() {
        webview = (WebView) findViewById(R.id.webView);
        titleTextV = (TextView) findViewById(R.id.titleTextV);
        topRl = (RelativeLayout) findViewById(R.id.topRl);
        // Hidden until handleLoadUrl finds a non-empty title.
        topRl.setVisibility(View.GONE);
        webChromeClient = new WebChromeClient();
        webview.setWebChromeClient(webChromeClient);
        webViewClient = new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "onPageStarted: "+url);
                super.onPageStarted(view, url, favicon);
                // Every new page start hides confirm again, so the user must reach the bottom of
                // that page.
                if(needConfirm){
                    userTipsTv.setVisibility(View.VISIBLE);
                    userConfirmTv.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onReceivedError(WebView view,int errorCode, String description, String failingUrl) {
                super.onReceivedError(view,  errorCode,  description,  failingUrl);
                Log.d(TAG,"errorCode:"+errorCode+"\ndescriptioin:"+description+"\nfailingUrl:"+failingUrl);
                // A failed load cannot be scrolled to the bottom, so confirm is offered at once.
                if(needConfirm){
                    userTipsTv.setVisibility(View.INVISIBLE);
                    userConfirmTv.setVisibility(View.VISIBLE);
                }
                if(webview==null){
                    return;
                }
                try {
                    // Expects the WebView's parent to be a LinearLayout. It removes the child at
                    // index 1 until two children are left, then inserts a full-size black view
                    // there, e.g. [header, webview, footer] becomes [header, bg, footer]. A failed
                    // cast or layout call is printed and ignored.
                    LinearLayout lForParent = (LinearLayout) webview.getParent();
                    while (lForParent.getChildCount() > 2) {
                        lForParent.removeViewAt(1);
                    }
                    View bg = new View(webview.getContext());
                    bg.setBackgroundColor(Color.parseColor("#000000"));
                    lForParent.addView(bg, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Errors for images, scripts and other subresources are ignored; only a failed
                // main document changes the UI.
                if(!request.isForMainFrame()){
                    return;
                }
                if(needConfirm){
                    userTipsTv.setVisibility(View.INVISIBLE);
                    userConfirmTv.setVisibility(View.VISIBLE);
                }
                if(webview==null){
                    return;
                }
                try {
                    LinearLayout lForParent = (LinearLayout) webview.getParent();
                    while (lForParent.getChildCount() > 2) {
                        lForParent.removeViewAt(1);
                    }
                    View bg = new View(webview.getContext());
                    bg.setBackgroundColor(Color.parseColor("#000000"));
                    lForParent.addView(bg, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content that fits without scrolling has its bottom reached already.
                if(needConfirm && view.getContentHeight() > 0 && view.getContentHeight()*view.getScale() - view.getHeight() < 10.0F){
                    // E.g. content height 800 at scale 2.0 is 1600 px against a 1595 px view: 5 <
                    // 10, so confirm shows. The height > 0 check keeps an unmeasured page from
                    // counting as fully shown.
                    userTipsTv.setVisibility(View.INVISIBLE);
                    userConfirmTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG,"shouldOverrideUrlLoading: url="+url);
                // Returns the default, so the WebView loads the URL itself; this override only
                // logs.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webview.setWebViewClient(webViewClient);

        webview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d(TAG, "onScrollChange: scrollY="+scrollY+",oldScrollY:"+oldScrollY);
                // 滚动到距底部不足10像素时允许确认
                if(webview.getContentHeight()*webview.getScale() - (webview.getHeight()+scrollY) < 10.0F && needConfirm){
                    // E.g. content 1000 at scale 1.5 gives 1500 px; with a view of 800 and scrollY
                    // 695 the gap is 5 < 10. Once shown, confirm stays visible on scrolling up;
                    // only a new page start hides it.
                    userTipsTv.setVisibility(View.INVISIBLE);
                    userConfirmTv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Enables JavaScript and file access for the loaded pages.
        initSetting(webview.getSettings());
    }

    private void handleBack() {
        // Also binds the tip and confirm views, which handleLoadUrl and the web callbacks use
        // later.
        closeImageView = (ImageView) findViewById(R.id.closeImageView);
        userConfirmTv = (TextView) findViewById(R.id.userConfirmTv);
        userTipsTv = (TextView) findViewById(R.id.userTipsTv);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside confirm mode the click does nothing.
                if(needConfirm){
                    // Example: with neither flag set, confirming the user agreement opens the
                    // privacy policy. Confirming that finds IS_READ_XY already true and just
                    // finishes. A URL matching neither constant only finishes.
                    if(ConnectionType.URL_User_USE_AGREEMENT.equals(webUrl)){
                        SPUtil.put(IS_READ_XY,true);
                        if(!(boolean)SPUtil.get(IS_READ_YS,false)){
                            toThere(AgreementWebViewActivity.this,ConnectionType.URL_Personal_Information_AGREEMENT,"隐私政策",true);
                        }
                    } else if(ConnectionType.URL_Personal_Information_AGREEMENT.equals(webUrl)){
                        SPUtil.put(IS_READ_YS,true);
                        if(!(boolean)SPUtil.get(IS_READ_XY,false)){
                            toThere(AgreementWebViewActivity.this,ConnectionType.URL_User_USE_AGREEMENT,"用户服务协议",true);
                        }
                    }
                    // Finishes after any follow-up launch, so the next agreement replaces this
                    // screen.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
        if (webview != null) {
            // Blanks the content and clears history before detaching and destroying. Nulling the
            // field makes the error callbacks return early.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    public void initSetting(WebSettings websetting) {
        websetting.setJavaScriptEnabled(true);
        websetting.setAllowFileAccess(true);

        //是否要缩放
        websetting.setBuiltInZoomControls(false);
    }
    /**
     * Passes no extras, so webUrl is null, no title is shown and needConfirm is false.
     */
    public static void toThere(Context context){
        if(context==null) return;
        Intent intent = new Intent(context,AgreementWebViewActivity.class);
        context.startActivity(intent);
    }
    /**
     * Confirm mode defaults to false here.
     */
    public static void toThere(Context context,String webUrl,String title){
        if(context==null) return;
        Intent intent = new Intent(context,AgreementWebViewActivity.class);
        intent.putExtra(KEY_WEB_URL,webUrl);
        intent.putExtra(KEY_WEB_TITLE,title);
        context.startActivity(intent);
    }
    public static void toThere(Context context,String webUrl,String title,boolean currentId){
        if(context==null) return;
        Intent intent = new Intent(context,AgreementWebViewActivity.class);
        intent.putExtra(KEY_WEB_URL,webUrl);
        intent.putExtra(KEY_WEB_TITLE,title);
        // The boolean argument becomes the confirm-mode flag read by handleLoadUrl.
        intent.putExtra(KEY_WEB_CONFIRM,currentId);
        context.startActivity(intent);
    }
}
