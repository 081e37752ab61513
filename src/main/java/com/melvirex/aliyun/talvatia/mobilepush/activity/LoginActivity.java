/*
 * Runs the login screen, which offers account+password, phone+SMS-code and phone+password login.
 * The isPwdLogin and isPhonePwdLogin flags pick the mode. startLogin checks the inputs. Password
 * modes first show a slider captcha in a WebView, whose page calls getVerifyResult. That callback
 * either logs in directly, runs a pre-login, or sends an SMS code and starts a 60 second
 * countdown. Pre-login returns candidate login IDs. Once one is chosen, requestLogin waits for a
 * device ID and doLogin posts the main login. processFinishLogin then stores the session and
 * profile and opens the home screen.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.db.SqliteManager;
import com.talvatia.pay.busiorder.listener.SelectAccountListener;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.model.MainLoginRes;
import com.talvatia.pay.busiorder.model.PreLoginRes;
import com.talvatia.pay.busiorder.network.HttpUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.decryption.AESUtils;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.AgreementWebViewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.InputEnvPwdDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SmsCodeLoginDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.CMCCManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.DeviceInfoReportManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.UMengEventManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainLoginReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.PreLoginReq;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.network.NetworkHandler;
import com.melvirex.aliyun.talvatia.mobilepush.network.request.RequestUserLogin;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DESUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MD5;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;
import com.melvirex.aliyun.talvatia.mobilepush.utils.VersionUpdateUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.ABCKeyboard;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.BaseKeyboard;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Doubles as the TextWatcher of the account field, so a saved password is filled in as the account
 * is typed. It is also the click listener for the four views wired in initView.
 */
public class LoginActivity extends ActionBarActivity implements View.OnClickListener, TextWatcher {
    private static final String TAG = "LoginActivity";

    /**
     * Holds either the system account or the phone number; the input type switches with the
     * selected tab.
     */
    private EditText account;
    /**
     * Bound to the custom letter keyboard in initView and emptied in onPause, so a typed password
     * does not outlive the screen.
     */
    private EditText pwdEdit;
    private EditText verifyCodeEdit;
    /**
     * SMS code field; startLogin needs it non-empty in phone+SMS mode, and handlePreLogin sends
     * its trimmed text.
     */
    private EditText smsEt;

    /**
     * Hosts the captcha page loaded from the app assets; the page reports its result through
     * getVerifyResult.
     */
    private WebView verifyWebview;
    /** 图形验证码 */
    private ImageView identifyCode;
    private LinearLayout codeButton;
    private TextView forgetPwdTv, sendSmsTv;
    private TextView forgetNameAndPwdTv;
    private Button login;
    private ImageView rememberIcon;
    private LinearLayout rememberLayout;

    /** true:记住密码， false：不记住密码 */
    private boolean isRemeber = true;
    private long exitTime = 0;

    /** default:true, 密码登录:true,手机号登录:false */
    private boolean isPwdLogin = true;
    /** false:手机号+验证码登录，true:手机号+密码登录 */
    private boolean isPhonePwdLogin = false;
    /**
     * Shows the current environment name for test and UAT; it is hidden for production.
     */
    TextView envInfoTv;
    /**
     * A long press opens the environment switch, but only after the password dialog in changeEnv
     * succeeds.
     */
    TextView versionInfoTv;

    /**
     * Input rows and tab headers; handleViewInit hides all four rows before each mode shows the
     * ones it needs.
     */
    private View phoneLoginLl;
    private View pwdLoginLl;
    private View smsLl;
    private View picCodeLl;
    private View pwdLl;
    private View accountLl;
    private TextView phoneLoginTv;
    private TextView pwdLoginTv;
    private View pwdLoginLineView;
    private View phoneLoginLineView;

    /**
     * Login ID picked from the pre-login result; doLogin takes its loginId and loginWay in both
     * phone modes. It starts as an empty bean rather than null.
     */
    private PreLoginRes.LoginIdListBean preLoginBean = new PreLoginRes.LoginIdListBean();
    private RequestUserLogin loginConn;
    private NetworkHandler loginHandler;
    /**
     * Snapshot of the typed password taken in startLogin; processFinishLogin saves this plain
     * value when remembering an account login.
     */
    private String pwd;
    private CheckBox agreementCb;
    private TextView agreementTv;
    private View agreementLl;
    private LinearLayout webViewRl;
    /**
     * Mirrors the agreement checkbox; startLogin refuses to go on while it is false.
     */
    private boolean isAgreementChecked = false;
    private BaseKeyboard keyboardBase;
    /**
     * Name of the page function that callJsMethod invokes; getVerifyResult replaces it with the
     * name the page sends.
     */
    private String callback = "hkCallback";
    /**
     * Captcha token used by both password modes. getCheckcode and the close button clear it, so a
     * failed or abandoned attempt needs a new slider pass.
     */
    private String captchaParams;
    /**
     * Same token kept for phone+SMS mode. It is cleared when the countdown reaches zero or sending
     * fails. Because startLogin requires it, it also marks that a code was sent.
     */
    private String captchaParamsSms;
    /**
     * Emptied every time pwdEdit is emptied; getListPassword joins and decrypts its entries.
     */
    private List<String> keyData = new ArrayList<>();
    /**
     * Set from the trimmed account text in startLogin; processFinishLogin stores it as the login
     * phone for phone modes.
     */
    private String username;
    private String verifyCode;
    private String[] readOrWriteEXTERNAL_STORAGE = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private NetworkHandler mCheckcodeHandler;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sends a logout for the stored user before the screen is built; the response is ignored.
        doOneceLogout();
        setWindowStatusBarColor(LoginActivity.this, R.color.login_status_color);
        setContentView(R.layout.activity_login);
        // Tells the rest of the app that the home screen is not loaded while this screen is shown.
        MainApplication.isLoadHome = false;
        initView();
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // If the push SDK already has a device ID, the captcha state is reset now; otherwise it is
        // reset after 1.5 s. getCheckcode only clears captchaParams.
        if (pushService != null && !TextUtils.isEmpty(pushService.getDeviceId())) {
            getCheckcode();
        } else {
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    getCheckcode();
                }
            }, 1500);
        }

        phoneLoginLl.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the one-tap login from CMCCManager and registers its result listener. Success
     * finishes this screen. On failure the message is shown, and the permission check runs again
     * when the manager asks for it or when this is not the first login.
     */
    private void initCMCC() {
        CMCCManager.getIntance().initSDK(this);
        CMCCManager.getIntance().startLogin(this);

        CMCCManager.getIntance().setCmccLoginListener(new CMCCManager.CMCCLoginListener() {
            @Override public void onLoginResult(boolean success, boolean needReSystem, String message) {
                if(success) {
                    finish();
                } else {
                    toast(message);
                    if(needReSystem || !LoginCtrl.getInstance().isFirstLogin()) {
                        getSystemService();
                    }
                }
            }
        });
    }

    /**
     * Request code 100 re-runs the throttled permission check in getSystemService; other results
     * are only logged.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.i(TAG + " onActivityResult()-requestCode: " + requestCode);
        XLog.i(TAG + " onActivityResult()-resultCode: " + resultCode);
        XLog.i(TAG + " onActivityResult()-data: " + data);
        if (100 == requestCode) {
            getSystemService();
        }
    }

    @Override public void onResume() {
        super.onResume();
        XLog.e(TAG + "-initData()");
    }

    /**
     * Throttles permission prompts. Example: the first call stores the current time and shows no
     * prompt. A call 49 hours later is past the 172800000 ms limit, so it requests the three
     * permissions and stores the new time. A call one hour after that does nothing. The method is
     * synchronized, so two calls cannot both read the old time and both prompt.
     */
    private synchronized void getSystemService() {
        XLog.i(TAG + " getSystemService()");
        long isPermissionTime = SharedPreferencesUtil.get("isPermissionTime", 0L);// 记录申请权限的时间
        // 首次只记录时间，距上次申请超过48小时（172800000毫秒）再申请
        if (isPermissionTime <= 0) {
            SharedPreferencesUtil.put("isPermissionTime", System.currentTimeMillis());
        } else if (System.currentTimeMillis() - isPermissionTime > 172800000L) {
            // The time is stored again right after the request, so the next prompt is counted from
            // this moment, whatever the user answers.
            appRequestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, getResources().getString(R.string.tips_message), MainNewActivity.REQUEST_READ_PHONE_STATE);
            SharedPreferencesUtil.put("isPermissionTime", System.currentTimeMillis());
        }
    }

    /**
     * Only a grant that includes READ_PHONE_STATE starts the update check.
     */
    @Override public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        XLog.i(TAG + " onPermissionsGranted()-requestCode:" + requestCode);
        if (perms.contains(android.Manifest.permission.READ_PHONE_STATE)) {
            VersionUpdateUtil.checkUpdate(this, false);
        }
    }

    /**
     * Only a denial of READ_PHONE_STATE shows the warning. The exit button just closes the dialog.
     * The authorize button calls getSystemService, which requests again only once 48 hours have
     * passed since the stored time.
     */
    @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (perms.contains(android.Manifest.permission.READ_PHONE_STATE)) {
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.warning))
                    .setMessage(getResources().getString(R.string.warning_message))
                    .setNegativeButton(getString(R.string.exit),
                            new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(getResources().getString(R.string.authorize),
                            new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getSystemService();
                                }
                            })
                    .show();
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Clears the password and its key list whenever the screen loses the foreground.
        if (pwdEdit != null) {
            pwdEdit.setText("");
            keyData.clear();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        hideActionBar();
        // Marks the app as logged out and clears pending push notifications before any views are
        // bound.
        LoginCtrl.getInstance().setLogin(false);
        PushServiceFactory.getCloudPushService().clearNotifications();
        agreementCb = (CheckBox) findViewById(R.id.agreementCb);
        agreementTv = (TextView) findViewById(R.id.agreementTv);
        agreementLl = findViewById(R.id.agreementLl);

        loginTypeLl = findViewById(R.id.loginTypeLl);
        forgetPwdLl = findViewById(R.id.forgetPwdLl);
        changeTv = (TextView) findViewById(R.id.changeTv);
        userPhoneLoginTv = (TextView) findViewById(R.id.userPhoneLoginTv);

        accountLl = findViewById(R.id.accountLl);
        pwdLl = findViewById(R.id.pwdLl);
        picCodeLl = findViewById(R.id.picCodeLl);

        pwdLoginLl = findViewById(R.id.pwdLoginLl);
        pwdLoginTv = (TextView) findViewById(R.id.pwdLoginTv);
        pwdLoginLineView = findViewById(R.id.pwdLoginLineView);

        phoneLoginLl = findViewById(R.id.phoneLoginLl);
        phoneLoginTv = (TextView) findViewById(R.id.phoneLoginTv);
        phoneLoginLineView = findViewById(R.id.phoneLoginLineView);

        smsLl = findViewById(R.id.smsLl);
        smsEt = (EditText) findViewById(R.id.smsEt);
        sendSmsTv = (TextView) findViewById(R.id.sendSmsTv);

        identifyCode = (ImageView) findViewById(R.id.identify_code);
        login = (Button) findViewById(R.id.login_btn);
        account = (EditText) findViewById(R.id.username_edit);
        verifyCodeEdit = (EditText) findViewById(R.id.code_edit);
        codeButton = (LinearLayout) findViewById(R.id.identify_code_button);
        // Registered before the tab setup below, so the account.setText("") calls in handleCLick*
        // already run afterTextChanged and reset the password field.
        account.addTextChangedListener(this);
        pwdEdit = (EditText) findViewById(R.id.pwd_edit);
        forgetPwdTv = (TextView) findViewById(R.id.forgetPwdTv);
        forgetNameAndPwdTv = (TextView) findViewById(R.id.forgetNameAndPwdTv);
        verifyWebview = (WebView) findViewById(R.id.verifyWebview);
        webViewRl = (LinearLayout) findViewById(R.id.webViewRl);
        handleAgreementView();
        codeButton.setOnClickListener(this);
        login.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);
        forgetNameAndPwdTv.setOnClickListener(this);
        envInfoTv = findViewById(R.id.envInfoTv);
        versionInfoTv = findViewById(R.id.versionInfoTv);
        // The environment type defaults to 0 when nothing is stored; any value other than TEST or
        // UAT is labelled as production and hidden.
        int envType = SPUtil.get(SPUtil.ENVIR_TYPE,0);
        if(envType == SPUtil.TEST){
            envInfoTv.setText("测试环境（发布签名）");
        }else if(envType == SPUtil.UAT){
            envInfoTv.setText("UAT环境（发布签名）");
        }else {
            envInfoTv.setText("生产环境（发布签名）");
            envInfoTv.setVisibility(View.GONE);
        }

        // Opens on the tab of the last successful login, as stored by processFinishLogin through
        // LoginCtrl.
        if (LoginCtrl.getInstance().isPwdLogin()) {
            handleCLickPwdLogin();
        } else {
            handleCLickPhoneLogin();
        }

        versionInfoTv.setText("4.2.4"+"(202610090)");
        versionInfoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                changeEnv();
                return true;
            }
        });

        // Runs after every view is bound, because the listeners reference changeTv,
        // userPhoneLoginTv and the other fields found above.
        setListener();
        keyboardBase = new ABCKeyboard(LoginActivity.this);
        // Routes pwdEdit input through the letter keyboard instead of the system keyboard.
        KeyboardUtils.bindEditTextEvent(keyboardBase, pwdEdit);

        // The captcha panel starts hidden, but its page is loaded now so it is ready when
        // startLogin or reSend shows the panel.
        webViewRl.setVisibility(View.GONE);
        initWebView();
    }

    /**
     * Shows the environment chooser only after the password dialog reports success.
     */
    private void changeEnv(){
        DialogUtils.showInputEnvPwdDialog(this, new InputEnvPwdDialog.OnInputListener() {
            @Override
            public void onInputSuccess() {
                DialogUtils.showEnvDialog(LoginActivity.this);
            }
        });
    }

    /**
     * 加载验证码页面
     */
    private void initWebView() {
        // The cache is off so the captcha page loads fresh each time. JavaScript and DOM storage
        // are on because the page script runs the slider.
        WebSettings webSettings = verifyWebview.getSettings();
        WebView.setWebContentsDebuggingEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        // Keeps every navigation inside this WebView by loading the URL here and returning true.
        verifyWebview.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        verifyWebview.loadUrl("file:///android_asset/captcha-android.html");
        // Exposes this activity to the page as alihkVerify; only methods annotated with
        // @JavascriptInterface, here getVerifyResult, can be called.
        verifyWebview.addJavascriptInterface(this, "alihkVerify");
    }

    /**
     * Called by the page on the WebView's JavaScript thread, so all view work goes through
     * handler. Example: for {"captchaParam":"t","callback":"cb"} both tokens become "t" and
     * callback becomes "cb". The page is told the check passed. After 500 ms the panel is hidden
     * and the mode is dispatched: account login goes to requestLogin, phone+password to
     * handlePreLogin, and phone+SMS to sending the code.
     */
    @JavascriptInterface public void getVerifyResult(String captchaParam) {
        try {
            JSONObject jsonObject = new JSONObject(captchaParam);
            String result = jsonObject.optString("captchaParam");
            callback = jsonObject.optString("callback");
            Log.d("captcha", "cs:" + result);
            this.captchaParams = result;
            this.captchaParamsSms = result;
            callJsMethod(true, true);
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    webViewRl.setVisibility(View.GONE);
                    if (isPwdLogin) {
                        requestLogin();
                    } else if (isPhonePwdLogin) {
                        handlePreLogin();
                    } else {
                        // Phone+SMS branch: sends a code to the typed phone together with the
                        // captcha token.
                        DataManager.getInstance()
                                .sendHkCode(LoginActivity.this.account.getText().toString(), result, "",
                                        new OnDataListener() {
                                            @Override public void callBack(HttpStatus status) {
                                                if (status.success) {
                                                    toast("验证码发送成功，请注意查收");
                                                    isSendAgain = true;
                                                    count = 60;
                                                    // Countdown: the first tick is 1 s after scheduling,
                                                    // then one tick per second. Each tick lowers count
                                                    // and posts a what=1 message. From 60, the label
                                                    // shows 59 after one second and resets after 60 s.
                                                    timer = new Timer();
                                                    timer.schedule(new TimerTask() {
                                                        @Override public void run() {
                                                            count--;
                                                            Message message = new Message();
                                                            message.what = 1;
                                                            message.obj = count;
                                                            handler.sendMessage(message);

                                                            // At zero the SMS token is dropped, so startLogin
                                                            // asks for a new code. isSendAgain is cleared, so
                                                            // reSend works again.
                                                            if (count <= 0) {
                                                                captchaParamsSms = "";
                                                                try {
                                                                    timer.cancel();
                                                                    isSendAgain = false;
                                                                    timer = null;
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                    }, 1000, 1000);
                                                } else {
                                                    // On a failed send, reSend is unblocked at once and
                                                    // the token is cleared, so phone+SMS login stays
                                                    // blocked until a send succeeds.
                                                    isSendAgain = false;
                                                    captchaParamsSms = "";
                                                    toast(status.msg);
                                                }
                                            }
                                        });
                    }
                }
            }, 500);
        } catch (Exception e) {
            // Unparsable page data is reported to the page as a failed check, and the page is
            // reloaded for a new attempt.
            e.printStackTrace();
            reInitWebview(false, false);
            verifyWebview.reload();
        }
    }

    /**
     * Reports a result to the page, then hides the panel 500 ms later so the page has time to
     * react.
     */
    private void reInitWebview(boolean captchaResult, boolean bizResult) {
        callJsMethod(captchaResult, bizResult);
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                webViewRl.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * evaluateJavascript has to run on the UI thread, hence the post. With the default name the
     * call is hkCallback('{"captchaResult":true,"bizResult":true}'); the returned value is only
     * logged.
     */
    private void callJsMethod(final boolean captchaResult, final boolean bizResult) {
        handler.post(new Runnable() {
            @Override public void run() {
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("captchaResult", captchaResult);
                    jsonObject1.put("bizResult", bizResult);
                    verifyWebview.evaluateJavascript(callback + "('" + jsonObject1.toString() + "')",
                            new ValueCallback<String>() {
                                @Override public void onReceiveValue(String value) {
                                    Log.d("captcha", "value:" + value);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Pre-fills only when the open tab matches the mode of the last successful login. Account tab:
     * the saved user name and its decrypted password. Phone tab: the saved phone, plus the
     * password stored under that phone in phone+password mode. If decryption fails, the field is
     * left as the watcher set it.
     */
    private void handleOldAccountAndPwd() {
        boolean isLoginPwd = LoginCtrl.getInstance().isPwdLogin();
        if (isPwdLogin) {
            if (isLoginPwd) {
                String username = PreferencesUtils.getLoginUser(this);
                if (username != null && username.length() > 0) {
                    // Setting the account also fires afterTextChanged, which looks up the same
                    // saved password before the explicit fill below.
                    account.setText(username);
                    String pwd = PreferencesUtils.getUserPwdByUserName(this, username);
                    try {
                        pwdEdit.setText(DESUtils.decryptDB(pwd));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (!isLoginPwd) {
                String mobile = LoginCtrl.getInstance().getLoginPhone();
                if (!TextUtils.isEmpty(mobile)) {
                    account.setText(mobile);
                }

                if (isPhonePwdLogin) {
                    String pwd = PreferencesUtils.getUserPwdByUserName(this, mobile);
                    try {
                        pwdEdit.setText(DESUtils.decryptDB(pwd));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Opens the agreement page when the agreement row is tapped; the links inside the text open
     * their own pages.
     */
    private void showAgreement() {
        WebAgreementActivity.toThere(this, true, "0");
    }

    /**
     * Wires every view that is not handled by onClick. Call it only after initView has bound the
     * views.
     */
    private void setListener() {
        agreementCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgreementChecked = isChecked;
            }
        });

        agreementLl.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showAgreement();
            }
        });

        pwdLoginLl.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                handleCLickPwdLogin();
            }
        });

        phoneLoginLl.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                handleCLickPhoneLogin();
            }
        });

        // Switches between phone+SMS and phone+password. The password-mode captcha token is
        // cleared first, and saved phone credentials are filled in only when entering password
        // mode.
        changeTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getCheckcode();
                if (!isPhonePwdLogin) {
                    isPhonePwdLogin = true;
                    smsLl.setVisibility(View.GONE);
                    pwdLl.setVisibility(View.VISIBLE);
                    changeTv.setText("用手机号+验证码登录");
                    handleOldAccountAndPwd();
                } else {
                    isPhonePwdLogin = false;
                    smsLl.setVisibility(View.VISIBLE);
                    pwdLl.setVisibility(View.GONE);
                    changeTv.setText("用手机号+密码登录");
                }
            }
        });

        userPhoneLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                initCMCC();
            }
        });

        sendSmsTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                reSend();
            }
        });

        // Closing the captcha panel drops the pending token, so the interrupted attempt cannot be
        // finished with it.
        findViewById(R.id.closeImageView).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                captchaParams = "";
                webViewRl.setVisibility(View.GONE);
            }
        });

        // The empty listener makes the panel clickable, so taps on its background are consumed
        // instead of reaching the form underneath.
        webViewRl.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
    }

    /**
     * Ignored while the countdown runs. Otherwise the phone is checked and the captcha panel is
     * shown; the code itself is sent from getVerifyResult once the slider passes.
     */
    private void reSend() {
        if (isSendAgain) {
            return;
        }
        String mobile = account.getText().toString();
        String password = verifyCodeEdit.getText().toString();

        if (!checkPhone(mobile)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
        }
        webViewRl.setVisibility(View.VISIBLE);
    }

    private TextView changeTv, userPhoneLoginTv;
    private View loginTypeLl, forgetPwdLl;

    /**
     * Account mode only needs a non-empty value. Phone modes also need exactly 11 characters, so a
     * 10-character entry is rejected with a length message. Each failure shows a toast and returns
     * false.
     */
    public boolean checkPhone(String mobile) {
        if (isPwdLogin) {
            if (TextUtils.isEmpty(mobile)) {
                toast("账号不能为空");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mobile)) {
                toast("手机号不能为空");
                return false;
            }

            if (mobile.length() != 11) {
                toast("手机号长度不对");
                return false;
            }
        }
        return true;
    }

    /**
     * 清空输入的数据
     */
    private void clearInputedData() {
        // Clearing the account also fires afterTextChanged; the password and key list are then
        // cleared explicitly.
        account.setText("");
        pwdEdit.setText("");
        keyData.clear();
        verifyCodeEdit.setText("");
    }

    /** 获取完整的密码(需要解密) */
    private String getListPassword(List<String> list) {
        // Decrypts each entry with the current AES key and joins the results in list order.
        // Example: [a, b] gives decrypt(a) + decrypt(b). A null or empty list gives an empty
        // string.
        String pwd = "";
        if (list != null && list.size() > 0) {
            for (String s : list) {
                pwd = pwd + AESUtils.decrypt(s, LMAppConfig.CURRENT_AES_PASSWORD);
            }
        }
        return pwd;
    }

    /**
     * 提交登录信息
     */
    private void startLogin() {
        // Drops rapid repeat taps so only one login flow starts.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        username = account.getText().toString().trim();
        pwd = pwdEdit.getText().toString().trim();
        verifyCode = verifyCodeEdit.getText().toString().trim();

        // Checks run in a fixed order: account first, then the mode-specific input, then the
        // agreement. The user sees the first problem only.
        if (!checkPhone(username)) {
            return;
        }

        // Phone+SMS mode needs a code to have been sent (the SMS token is set) and a typed code.
        // Both password modes need a password.
        if (!isPwdLogin && !isPhonePwdLogin) {
            if (TextUtils.isEmpty(captchaParamsSms)) {
                toast("请先获取短信验证码");
                return;
            }

            if (TextUtils.isEmpty(smsEt.getText().toString().trim())) {
                toast("验证码不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(pwd)) {
                toast("密码不能为空");
                return;
            }
        }
        TextUtils.isEmpty(verifyCode);

        if (!isAgreementChecked) {
            toast("请先阅读并同意协议");
            return;
        }

        // Phone+SMS goes straight to pre-login because the captcha was already passed when the
        // code was sent. The password modes wait for the slider, and getVerifyResult continues
        // from there.
        if (!isPwdLogin && !isPhonePwdLogin) {
            handlePreLogin();
        } else {
            // 密码登录先显示滑动验证，验证通过后再登录
            webViewRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * key is "1" for phone+password and "2" otherwise. The SMS token is used only in phone+SMS
     * mode. Both the password and the SMS code are sent whatever the mode. Several matching login
     * IDs open a chooser with the first one pre-selected. One match is used directly. An empty
     * list or a failure shows a message and resets the captcha token.
     */
    private void handlePreLogin() {
        final PreLoginReq req = new PreLoginReq();
        req.key = isPhonePwdLogin ? "1" : "2";
        req.deviceId = AppUtils.getDeviceId();
        req.mobileNo = account.getText().toString().trim();
        if (isPhonePwdLogin || isPwdLogin) {
            req.captchaParams = captchaParams;
        } else {
            req.captchaParams = captchaParamsSms;
        }

        req.userPwd = pwdEdit.getText().toString().trim();
        req.smsCode = smsEt.getText().toString().trim();

        DataManager.getInstance().prelogin(req, new OnDataListener<List<PreLoginRes.LoginIdListBean>>() {
            @Override
            public void callBack(HttpStatus<List<PreLoginRes.LoginIdListBean>> httpModel) {
                try {
                    if (httpModel.success) {
                        if (httpModel.obj != null && !httpModel.obj.isEmpty()) {
                            if (httpModel.obj.size() > 1) {
                                httpModel.obj.get(0).isChecked = true;
                                com.talvatia.pay.busiorder.dialog.DialogUtils.showSelectAccountWindow(LoginActivity.this, "选择登录账号",
                                        login, httpModel.obj, false,
                                        new SelectAccountListener() {
                                            @Override
                                            public void onSelect(PreLoginRes.LoginIdListBean item) {
                                                XLog.i(" onSelect()-bean: " + item);
                                                // The chosen ID drives doLogin. In phone+password
                                                // mode the phone and the typed password are saved
                                                // before logging in when remembering is on.
                                                preLoginBean = item;
                                                if (isRemeber && isPhonePwdLogin) {
                                                    PreferencesUtils.saveUserInfo(LoginActivity.this, req.mobileNo, req.userPwd);
                                                }
                                                requestLogin();
                                            }

                                            @Override
                                            public void onSelectList(List<PreLoginRes.LoginIdListBean> list) {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            } else {
                                preLoginBean = httpModel.obj.get(0);
                                requestLogin();
                            }
                        } else {
                            toast("异常错误，请重新登录");
                            getCheckcode();
                        }
                    } else {
                        toast(httpModel.msg);
                        getCheckcode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Waits until the push SDK can supply a device ID. Its callbacks are moved to the UI thread
     * because doLogin reads the input views. On failure only a long toast with the code and
     * message is shown.
     */
    private void requestLogin() {
        AppUtils.getDeviceIdWithCheck(new CommonCallback() {
            @Override public void onSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        doLogin();
                    }
                });
            }

            @Override public void onFailed(String code, String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        Toast.makeText(LoginActivity.this, "阿里云初始化失败，请重新登录【" + code + "-" + errorMessage + "】", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Account mode clears the stored HTTP token, sends the UTF-8 MD5 of the password and uses
     * login way "5". Both phone modes instead send the pre-login ID and its login way with an
     * empty password, relying on the checks done by pre-login.
     */
    private void doLogin() {
        String loginId = account.getText().toString().trim();
        String userPwd = pwdEdit.getText().toString().trim();
        String smsCode = verifyCodeEdit.getText().toString().trim();

        String logLoginWay = "";
        if (isPwdLogin) {
            HttpUtils.setSpKeyToken("");
            userPwd = MD5.getMD5Str(userPwd, "UTF-8");
            logLoginWay = "5";
        } else {
            if (preLoginBean != null) {
                loginId = preLoginBean.loginId + "";
                logLoginWay = preLoginBean.loginWay;
                userPwd = "";
            }
        }

        final MainLoginReq req = new MainLoginReq();
        req.loginId = loginId;
        req.userPwd = userPwd;
        req.loginWay = logLoginWay;
        // The captcha token must match the one used in pre-login: captchaParams for the password
        // modes, captchaParamsSms for phone+SMS.
        if (isPhonePwdLogin || isPwdLogin) {
            req.captchaParams = captchaParams;
        } else {
            req.captchaParams = captchaParamsSms;
        }
        req.deviceId = AppUtils.getDeviceId();
        req.smsCode = "";

        DataManager.getInstance().mainlogin(req, new OnDataListener<MainLoginRes>() {
            @Override public void callBack(HttpStatus<MainLoginRes> httpModel) {
                if (httpModel.success) {
                    if (httpModel.obj != null) {
                        // req.loginId is passed, so in phone modes the saved user is the selected
                        // login ID, not the typed phone.
                        processFinishLogin(req.loginId, httpModel.obj);
                    } else {
                        toast("登录异常，请重试");
                        getCheckcode();
                    }
                } else {
                    toast(httpModel.msg);
                    // Every failure resets the captcha token, so the next attempt needs a new
                    // slider pass.
                    getCheckcode();
                }
            }
        });
    }

    /**
     * Persists the session before leaving. Local SQLite data is cleared before the new user's
     * profile values are saved. The mode is stored so the next launch opens on the same tab. The
     * inputs are cleared, and the home screen is opened last.
     */
    private void processFinishLogin(final String userName, MainLoginRes mainLoginBean) {

        LoginCtrl.getInstance().setFirstLogin(false);
        PreferencesUtils.saveAppOpened(this);
        PreferencesUtils.saveDeviceId(this, AppUtils.getDeviceId());
        PreferencesUtils.saveToken(LoginActivity.this, mainLoginBean.token, "");
        // Saves the typed password from startLogin, not the MD5 sent to the server, keyed by the
        // account name.
        if (isRemeber && isPwdLogin) {
            PreferencesUtils.saveUserInfo(this, userName, pwd);
        }
        SqliteManager.getInstance().clearData();
        PreferencesUtils.saveLoginUser(LoginActivity.this, userName);
        PreferencesUtils.saveMchantName(this, mainLoginBean.mchntNm);
        PreferencesUtils.saveHomeTitleNm(this, mainLoginBean.homeTitleNm);
        PreferencesUtils.saveMchantCd(this, mainLoginBean.mchntCd);
        PreferencesUtils.saveOpenScte(this, "1".equals(mainLoginBean.isOpenScte));
        PreferencesUtils.saveShopId(LoginActivity.this, mainLoginBean.shopId);
        PreferencesUtils.saveUserTp(LoginActivity.this, mainLoginBean.userTp);
        PreferencesUtils.saveShopName(LoginActivity.this, mainLoginBean.shopName);
        PreferencesUtils.saveIsShowCreditMenu(this, mainLoginBean.showCreditMenu);
        PreferencesUtils.saveIsShowProductMenu(this, mainLoginBean.showProductMenu);
        PreferencesUtils.saveHasIndustrialBank(this, mainLoginBean.hasIndustrialBank);
        PreferencesUtils.saveHasBazaarMchnt(this, mainLoginBean.hasBazaarMchnt);
        PreferencesUtils.saveHasGovActive(this, mainLoginBean.hasGovActive);

        // username is the typed account text, so in phone modes the stored login phone is the
        // number entered, not the selected login ID.
        LoginCtrl.getInstance().setLoginPhone(!isPwdLogin ? username : "");
        LoginCtrl.getInstance().setIsPwdLogin(isPwdLogin);
        LoginCtrl.getInstance().setLogin(true);
        LoginCtrl.getInstance().init(LoginActivity.this);

        if(isPwdLogin) {
            UMengEventManager.getIntance().recordUMengClickEvent("login_by_pwd");
        } else {
            UMengEventManager.getIntance().recordUMengClickEvent("login_by_phone");
        }

        clearInputedData();

        DeviceInfoReportManager.getIntance().doTermLocationReport(this);
        toMain();
    }

    /** 跳转到主页 */
    private void toMain() {
        // Opens MainNewActivity when the new-view preference is set, otherwise Main2020Activity.
        // Finishing removes the login screen from the back stack.
        Intent intent = new Intent(this, MainNewActivity.class);
        intent = PreferencesUtils.getIsNewView(LoginActivity.this) ? intent : new Intent(this, Main2020Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Countdown state is shared by the timer thread, which changes count, and onDestroy, which
     * cancels the timer.
     */
    private Timer timer;
    private int count = 60;

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * thread. It also serves all post and postDelayed calls in this class. Example: a what=1
     * message carrying 59 shows "59秒"; a value of 0 or less restores the label.
     */
    Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            if (msg.what == 1) {
                int count = (int) msg.obj;
                if (count > 0) {
                    sendSmsTv.setText(count + "秒");
                } else {
                    sendSmsTv.setText("获取验证码");
                }
            }
        }
    };

    /**
     * True from a successful send until the countdown ends; reSend does nothing while it is set.
     */
    private boolean isSendAgain = false;

    private int reqTime = 1;
    boolean sendCheckSendSmsCode = false;

    /**
     * Fetches the phone bound to an account. A retCode of "0000" with a non-empty data value opens
     * the SMS dialog, and confirming it stores the code and runs doLogin again. An empty value
     * shows a message. The response is logged whenever it is non-null.
     */
    public void getBindMobile(String mobileNo) {
        DataManager.getInstance().getBindMobile(mobileNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    JSONObject data = status.rspJSONObject;
                    if (data != null) {
                        if (data.has("retCode") && "0000".equals(data.optString("retCode"))) {
                            if (data.has("data")) {
                                // 弹框输入短信验证码后重新登录
                                String bindMobile = data.optString("data");
                                if (!TextUtils.isEmpty(bindMobile)) {
                                    smsCodeLoginDialog = SmsCodeLoginDialog.Companion.getInstance(bindMobile, new SmsCodeLoginDialog.ClickOkCallBack() {
                                        @Override
                                        public void onClick(String smsCode) {
                                            LoginActivity.this.SEND_CHECK_SMS_CODE = smsCode;
                                            doLogin();
                                        }
                                    });
                                    smsCodeLoginDialog.show(getSupportFragmentManager(), SmsCodeLoginDialog.class.getName());
                                } else {
                                    toast("获取手机号为空,请联系管理员");
                                }
                            }
                        }

                        XLog.i("获取getBindMobile数据：" + data.toString());
                    }


                } else {
                    toast(status.msg);

                }
            }

        });

    }

    public String SEND_CHECK_SMS_CODE;

    private SmsCodeLoginDialog smsCodeLoginDialog;

    /**
     * 注销
     */
    public void doOneceLogout() {
        // Logs, then sends the logout request.
        XLog.i(TAG + " doOneceLogout()");
        logoutNew();
    }

    /**
     * Sends the stored login user and current device ID; the callback is empty, so the result
     * never affects the screen.
     */
    public void logoutNew() {
        String loginId = PreferencesUtils.getLoginUser(this);
        String deviceId = AppUtils.getDeviceId();
        DataManager.getInstance().logoutNew(loginId, deviceId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {

            }
        });
    }

    /**
     * On a press outside the focused text field the soft keyboard is hidden; normal dispatch then
     * continues. Other actions go to the window first and fall back to onTouchEvent, the same
     * order the base Activity uses.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                if (isShouldHideInput(v, ev)) {

                    InputMethodManager imm =
                            (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch with the field's bounds in window coordinates, using strict comparisons,
     * so a touch on an edge counts as outside. Example: a field at (40, 300) sized 600x100 keeps
     * the keyboard for (50, 350) and hides it for (50, 450). A focused view that is not an
     * EditText returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Only the four views registered in initView reach here; every other view has its own listener
     * from setListener.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgetPwdTv:
                UMengEventManager.getIntance().recordUMengClickEvent("login_forget_pwd");
                WebUtils.toForgetPwd(this);
                break;

            case R.id.forgetNameAndPwdTv:
                UMengEventManager.getIntance().recordUMengClickEvent("login_forget_user");
                WebUtils.toForgetUserNameAndPwd(this);
                break;

            case R.id.identify_code_button:
                getCheckcode();
                break;

            case R.id.login_btn:
                startLogin();
                break;
            default:
                break;
        }
    }


    /**
     * Resets only the password-mode captcha token; the SMS token and its countdown are left as
     * they are.
     */
    private void getCheckcode() {
        captchaParams = "";
    }

    /**
     * Runs on every edit of the account field and looks up a saved password for the exact text.
     * Typing a saved account name fills the decrypted password; one more character clears it
     * again. A decryption error also leaves the field empty.
     */
    @Override public void afterTextChanged(Editable s) {
        if (s != null) {
            String pwd = PreferencesUtils.getUserPwdByUserName(LoginActivity.this, s.toString());
            if (!Tools.isStringEmpty(pwd)) {
                try {
                    pwdEdit.setText(DESUtils.decryptDB(pwd));
                } catch (Exception e) {
                    pwdEdit.setText("");
                    keyData.clear();
                    e.printStackTrace();
                }
            } else {
                pwdEdit.setText("");
                keyData.clear();
            }
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Releases the listener registered in initCMCC on every finish path, including the one through
     * toMain.
     */
    @Override public void finish() {
        CMCCManager.getIntance().releaseCMCCLoginListener();
        super.finish();
    }

    @Override protected void onDestroy() {
        // Stops the countdown so its timer thread posts no more messages after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * The account text is cleared before the mode flag changes. isPwdLogin must be true before
     * handleOldAccountAndPwd, which picks what to pre-fill from it.
     */
    private void handleCLickPwdLogin() {
        pwdLoginTv.setTextColor(ContextCompat.getColor(this, R.color.bg_white));
        pwdLoginLineView.setVisibility(View.VISIBLE);
        phoneLoginTv.setTextColor(ContextCompat.getColor(this, R.color.login_blue_light));
        phoneLoginLineView.setVisibility(View.INVISIBLE);

        showPwdLoginView();

        account.setText("");
        account.setHint("请输入系统账号");
        account.setInputType(InputType.TYPE_CLASS_TEXT);
        isPwdLogin = true;
        forgetPwdLl.setVisibility(View.VISIBLE);
        changeTv.setVisibility(View.GONE);
        userPhoneLoginTv.setVisibility(View.GONE);
        handleOldAccountAndPwd();
    }

    /**
     * showPhoneLoginView also resets the screen to phone+SMS. isPwdLogin is set to false before
     * the pre-fill for the same reason as on the password tab.
     */
    private void handleCLickPhoneLogin() {
        pwdLoginTv.setTextColor(ContextCompat.getColor(this, R.color.login_blue_light));
        pwdLoginLineView.setVisibility(View.INVISIBLE);
        phoneLoginTv.setTextColor(ContextCompat.getColor(this, R.color.bg_white));
        phoneLoginLineView.setVisibility(View.VISIBLE);
        account.setText("");
        account.setHint("请输入手机号");
        account.setInputType(InputType.TYPE_CLASS_NUMBER);
        showPhoneLoginView();

        isPwdLogin = false;
        forgetPwdLl.setVisibility(View.GONE);
        changeTv.setVisibility(View.GONE);
        userPhoneLoginTv.setVisibility(View.VISIBLE);
        handleOldAccountAndPwd();
    }

    /**
     * handleViewInit first hides every row; the password tab then shows the account and password
     * rows.
     */
    private void showPwdLoginView() {
        handleViewInit();
        accountLl.setVisibility(View.VISIBLE);
        pwdLl.setVisibility(View.VISIBLE);
        picCodeLl.setVisibility(View.GONE);
    }

    /**
     * The phone tab shows the account and SMS rows; the picture code row stays hidden on both
     * tabs.
     */
    private void showPhoneLoginView() {
        handleViewInit();
        accountLl.setVisibility(View.VISIBLE);
        picCodeLl.setVisibility(View.GONE);
        smsLl.setVisibility(View.VISIBLE);

        isPhonePwdLogin = false;
        changeTv.setText("用手机号+密码登录");
    }

    private void handleViewInit() {
        accountLl.setVisibility(View.GONE);
        pwdLl.setVisibility(View.GONE);
        picCodeLl.setVisibility(View.GONE);
        smsLl.setVisibility(View.GONE);
    }

    /**
     * Span offsets come from the string lengths: the 7-character prefix ends where the privacy
     * link starts, and that link spans 7 to 13. After the one-character joiner, the second link
     * runs from 14 to 22. LinkMovementMethod is needed, otherwise taps on the spans do nothing.
     */
    private void handleAgreementView() {
        String content = "我已阅读并同意" + "《隐私政策》" + "和" + "《用户使用协议》";
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        ssb.setSpan(new TextViewSpan1(), 7, ("我已阅读并同意" + "《隐私政策》").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextViewSpan2(), ("我已阅读并同意" + "《隐私政策》" + "和").length(),
                ("我已阅读并同意" + "《隐私政策》" + "和" + "《用户使用协议》").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementTv.setText(ssb);
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    class TextViewSpan1 extends ClickableSpan {

        /**
         * Only the color is set, so unlike the default ClickableSpan drawing the link text gets no
         * underline.
         */
        @Override public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.home_blue));
        }

        /**
         * Opens the privacy policy page from the agreement text.
         */
        @Override public void onClick(View widget) {
            AgreementWebViewActivity.toThere(LoginActivity.this,
                    ConnectionType.URL_Personal_Information_AGREEMENT, "隐私政策", false);
        }
    }

    class TextViewSpan2 extends ClickableSpan {

        @Override public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.home_blue));
        }

        /**
         * Opens the user agreement page from the agreement text.
         */
        @Override public void onClick(View widget) {
            AgreementWebViewActivity.toThere(LoginActivity.this,
                    ConnectionType.URL_User_USE_AGREEMENT, "用户服务协议", false);
        }
    }

    /**
     * Starts the login screen from any context with a plain intent and no extra flags.
     */
    public static void toThere(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
