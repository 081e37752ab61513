/*
 * Decides the first screen at startup. On first launch it shows the agreement dialog; otherwise it
 * goes straight to the token check. In the check, an empty saved token leads to logout and the
 * login screen. Otherwise getMainUserInf runs, and success, or any failure other than code "1008"
 * while a token is still saved, takes the logged-in path. The logged-in path marks the session,
 * stores the server time, then asks FyAdManager whether to show a start-up ad before opening the
 * main screen. The agreement dialog field is shared so every exit path can dismiss it before
 * finish.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.AgreementDialog;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.AgreementWebViewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.FyAdManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.InitUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

import org.json.JSONObject;

public class LauncherActivity extends BaseActivity {
    private static final String TAG = "ljy";


    private ImageView tagIv;

    private AgreementDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        tagIv = findViewById(R.id.tagIv);
        AppInfoUtils.init(this);

        // Defaults to true, so if reading the preference throws, the agreement dialog is shown
        // rather than skipping it.
        boolean tmpB = true;
        try {
            tmpB = SPUtil.get("KEY_IS_FIRST_LOGIN",true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(tmpB){
            showAgreeDialog();
        }else {
            checkToken();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onExit() {
        finish();
        // finish alone only closes this activity. System.exit(0) also ends the process when the
        // user refuses the agreement.
        System.exit(0);
    }

    private void checkToken() {
        Log.d(TAG, " checkToken two()");
        checkTokenNew();
    }

    public void checkTokenNew() {
        // TextUtils.isEmpty treats both null and "" as missing, so no network request is made
        // without a token.
        if (TextUtils.isEmpty(PreferencesUtils.getToken(this))) {
            LoginCtrl.getInstance().setLogin(false);
            logout();
        } else {
            // Static config fields are filled from preferences before the request, so code reading
            // LMAppConfig during it sees this user's values.
            LMAppConfig.mchntCdNew = PreferencesUtils.getMchantCd(this);
            LMAppConfig.loginId = PreferencesUtils.getLoginUser(this);
            LMAppConfig.deviceId = AppUtils.getDeviceId();
            DataManager.getInstance().getMainUserInf(AppUtils.getDeviceId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        handIsLogin(status);
                    } else {
                        // Only code "1008" forces logout. Any other failure, such as a network
                        // error, still enters handIsLogin when a non-empty token is saved at
                        // callback time.
                        if ("1008".equals(status.code)) {
                            LoginCtrl.getInstance().setLogin(false);
                            logout();
                        } else {
                            if (PreferencesUtils.getToken(LauncherActivity.this).length() > 0) {
                                handIsLogin(status);
                            } else {
                                LoginCtrl.getInstance().setLogin(false);
                                logout();
                            }
                        }
                    }
                }
            });
        }
    }


    private void handIsLogin(HttpStatus<MainDataModel> status) {
        LoginCtrl.getInstance().setLogin(true);
        LoginCtrl.getInstance().init(this);
        // serverTm is saved only when the response JSON exists and has that key. optLong falls
        // back to 0 when the value is not a number.
        JSONObject jsonObject = status.rspJSONObject;
        if (jsonObject != null && jsonObject.has("serverTm")) {
            Long serverTm = jsonObject.optLong("serverTm");
            if (serverTm != null) {
                PreferencesUtils.saveServerTime(this, serverTm);
            }
        }
        handleStartUpAd();
    }

    /**
     * 处理开机广告
     */
    private void handleStartUpAd() {
        FyAdManager.getIntance().getAd(new FyAdManager.FyAdListener() {
            @Override
            public void goAdPage(QueryAdvertRes queryAdvertRes) {
                // With an ad to show, the main screen is started first and the ad activity second,
                // so the ad appears on top and the main screen is beneath it when the ad closes.
                if (queryAdvertRes != null && queryAdvertRes.isShowStartUpAd()) {
                    goMain();
                    goAd();
                } else {
                    goMain();
                }
            }

            @Override
            public void goMainPage() {
                goMain();
            }
        });
    }

    private void goAd(){
        Intent intent = new Intent(LauncherActivity.this, StartUpAdActivity.class);
        startActivity(intent);
        finish();
    }

    private void goMain() {
        Intent intent = new Intent(this, MainNewActivity.class);
        Intent intent_2020 = new Intent(this, Main2020Activity.class);
        Intent intentToStart;
        // getIsNewView true picks MainNewActivity; false picks Main2020Activity.
        if (PreferencesUtils.getIsNewView(this)) {
            intentToStart = intent;
        } else {
            intentToStart = intent_2020;
        }
        startActivity(intentToStart);
        // The dialog is dismissed before finish so its window is not left attached to a finishing
        // activity.
        if(agreementDialog != null && agreementDialog.isShowing()){
            agreementDialog.dismiss();
        }
        finish();
    }


    public void logout() {
        logoutNew();
    }

    private void showAgreeDialog(){
        agreementDialog = DialogUtils.showAgreementDialog(this, new AgreementDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                boolean tmpXy = SPUtil.get("IS_READ_XY", false);
                boolean tmpYS = SPUtil.get("IS_READ_YS",false);
                // Both read flags must be true before SDK initialisation and the token check run.
                // Otherwise a toast is shown and the unread document opens, the user agreement
                // first if neither was read.
                if (tmpXy && tmpYS){
                    InitUtils.init(getApplication());
                    checkToken();
                }else {
                    LauncherActivity.this.toast("请先阅读用户协议和隐私政策并同意");
                    if(!tmpXy){
                        AgreementWebViewActivity.toThere(LauncherActivity.this,ConnectionType.URL_User_USE_AGREEMENT,"用户服务协议",true);
                    }else{
                        AgreementWebViewActivity.toThere(LauncherActivity.this, ConnectionType.URL_Personal_Information_AGREEMENT,"隐私政策",true);
                    }
                }
            }

            @Override
            public void onCancel() {
                onExit();
            }

            @Override
            public void clickXy() {
                Log.d(TAG, "click Xy");
                // clickXy opens the privacy policy page and clickYS opens the user service
                // agreement, the opposite pairing from the flag checks in onConfirm.
                AgreementWebViewActivity.toThere(LauncherActivity.this, ConnectionType.URL_Personal_Information_AGREEMENT,"隐私政策",true);
            }

            @Override
            public void clickYS() {
                Log.d(TAG, "click clickYS");
                AgreementWebViewActivity.toThere(LauncherActivity.this, ConnectionType.URL_User_USE_AGREEMENT,"用户服务协议",true);
            }
        });
    }

    public void logoutNew() {
        // Clearing the token with empty strings makes the next launch's isEmpty check route
        // straight to logout again.
        PreferencesUtils.saveToken(this, "", "");
        checkAppIsFirstOpen(this);
    }

    private void checkAppIsFirstOpen(Activity activity) {
        // Always opens the login screen, then closes the dialog and this activity, whatever the
        // method name suggests.
        LoginActivity.toThere(activity);
        if(agreementDialog != null && agreementDialog.isShowing()){
            agreementDialog.dismiss();
        }
        finish();
    }
}
