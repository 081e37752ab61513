/*
 * Holds the signed-in merchant's state for the whole process, plus a set of login-flow flags kept
 * in SPUtil storage. A single lazily created instance owns a UserModel that init(Context) fills
 * from PreferencesUtils. init also copies the merchant code, login id and device id into
 * LMAppConfig's static fields. The login flag lives only in memory, and setting it starts or stops
 * MainApplication's foreground service; the notify switch is persisted and forwarded to the voice
 * speaker. Each flag getter falls back to a fixed default when its read throws, and logs the value
 * it returns.
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.voice.VoiceSpeaker;
import com.melvirex.aliyun.talvatia.mobilepush.model.UserModel;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

public class LoginCtrl {
    /**
     * Created on the first getInstance call; the synchronized accessor keeps two threads from
     * building separate instances, so every caller shares one UserModel and one set of flags.
     */
    private static LoginCtrl instance;

    /**
     * Used only as SPUtil storage keys. MainApplication.onPhonePermissionFinish reads the
     * first-login flag through the same literal, so renaming this value splits the two readers
     * apart.
     */
    private String KEY_IS_FIRST_LOGIN = "KEY_IS_FIRST_LOGIN";
    private String KEY_IS_PWD_LOGIN = "KEY_IS_PWD_LOGIN";
    private String KEY_LOGIN_PHONE = "KEY_LOGIN_PHONE";
    private String KEY_IS_CHANGE_ACCOUNT = "KEY_IS_CHANGE_ACCOUNT";
    private String KEY_IS_CHANGE_ACCOUNT_HOME = "KEY_IS_CHANGE_ACCOUNT_HOME";
    private String KEY_IS_CHANGE_ACCOUNT_TRADE_NOTIFY = "KEY_IS_CHANGE_ACCOUNT_TRADE_NOTIFY";
    private String KEY_IS_CHANGE_ACCOUNT_NOTICE_NOTIFY = "KEY_IS_CHANGE_ACCOUNT_NOTICE_NOTIFY";

    private UserModel userModel;

    /**
     * Not persisted: a fresh process starts with false until setLogin(true) is called, and
     * MyMessageIntentService drops every incoming notification while it is false.
     */
    private boolean isLogin;
    private boolean notifyCheck;

    private LoginCtrl() {
        userModel = new UserModel();
    }

    public static synchronized LoginCtrl getInstance() {
        if (instance == null) {
            instance = new LoginCtrl();
        }
        return instance;
    }

    public void init(Context context) {
        // Each field is read fresh from preferences, so init must run again after those
        // preferences change for the model to reflect them.
        userModel.setLoginId(PreferencesUtils.getLoginUser(context));
        userModel.setMchntName(PreferencesUtils.getMchantName(context));
        userModel.setHomeTitleNm(PreferencesUtils.getHomeTitleNm(context));
        userModel.setMchntCd(PreferencesUtils.getMchantCd(context));
        userModel.setToken(PreferencesUtils.getToken(context));
        userModel.setUserTp(PreferencesUtils.getUserTp(context));
        userModel.setShowCreditMenu(PreferencesUtils.isShowCreditMenu(context));
        userModel.setShowProductMenu(PreferencesUtils.isShowProductMenu(context));
        userModel.setHasIndustrialBank(PreferencesUtils.isHasIndustrialBank(context));
        userModel.setHasBazaarMchnt(PreferencesUtils.isHasBazaarMchnt(context));
        userModel.setHasGovActive(PreferencesUtils.isHasGovActive(context));
        userModel.setShopName(PreferencesUtils.getShopName(context));

        // Going through the setter rather than the field also writes the value back and enables or
        // disables the speaker; when the key was never stored, the default true turns
        // announcements on.
        setNotifyCheck(SharedPreferencesUtil.get("openNotifyCb", true));

        //更新lmbase中用户信息
        LMAppConfig.mchntCdNew = PreferencesUtils.getMchantCd(context);
        LMAppConfig.loginId = PreferencesUtils.getLoginUser(context);
        // These static copies are refreshed only here, so later changes to the stored merchant
        // code or login id reach LMAppConfig only on the next init.
        LMAppConfig.deviceId = AppUtils.getDeviceId();
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
        // MainApplication.getInstance() is assigned in its onCreate, so this must not run before
        // the application object exists. Each call with true starts the service again without
        // checking whether it is already running.
        if (isLogin) {
            MainApplication.getInstance().startNotification();
        } else {
            MainApplication.getInstance().stopNotification();
        }
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public boolean isNotifyCheck() {
        return notifyCheck;
    }

    public void setNotifyCheck(boolean notifyCheck) {
        this.notifyCheck = notifyCheck;
        SharedPreferencesUtil.put("openNotifyCb", notifyCheck);
        VoiceSpeaker.getInstance().setEnableSpeaker(notifyCheck);
    }

    public void setFirstLogin(boolean loginCount) {
        SPUtil.put(KEY_IS_FIRST_LOGIN, loginCount);
    }

    /**
     * 是否第一次登陆 true：是，false：不是
     */
    public boolean isFirstLogin() {
        // Defaults to true both when the key is absent and when the read throws, so a storage
        // failure is treated as a first login.
        boolean loginCount = true;
        try {
            loginCount = SPUtil.get(KEY_IS_FIRST_LOGIN, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i("isFirstLogin: " + loginCount);
        return loginCount;
    }

    public void setIsPwdLogin(boolean pwdLogin) {
        SPUtil.put(KEY_IS_PWD_LOGIN, pwdLogin);
    }

    public boolean isPwdLogin() {
        boolean isPwdLogin = true;
        try {
            isPwdLogin = SPUtil.get(KEY_IS_PWD_LOGIN, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i("isPwdLogin: " + isPwdLogin);
        return isPwdLogin;
    }

    public void setIsChangeAccount(boolean changeAccount) {
        SPUtil.put(KEY_IS_CHANGE_ACCOUNT, changeAccount);
    }

    public boolean isChangeAccount() {
        // The change-account flags default to false, the opposite of the two login flags above.
        boolean isChangeAccount = false;
        try {
            isChangeAccount = SPUtil.get(KEY_IS_CHANGE_ACCOUNT, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i("isChangeAccount: " + isChangeAccount);
        return isChangeAccount;
    }

    public void setIsChangeAccountHome(boolean changeAccountHome) {
        SPUtil.put(KEY_IS_CHANGE_ACCOUNT_HOME, changeAccountHome);
    }

    public boolean isChangeAccountHome() {
        boolean isChangeAccountHome = false;
        try {
            isChangeAccountHome = SPUtil.get(KEY_IS_CHANGE_ACCOUNT_HOME, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i("isChangeAccountHome: " + isChangeAccountHome);
        return isChangeAccountHome;
    }

    public void setIsChangeAccountTradeNotify(boolean changeAccountTradeNotify) {
        SPUtil.put(KEY_IS_CHANGE_ACCOUNT_TRADE_NOTIFY, changeAccountTradeNotify);
    }

    public boolean isChangeAccountTradeNotify() {
        boolean isChangeAccountTradeNotify = false;
        try {
            isChangeAccountTradeNotify = SPUtil.get(KEY_IS_CHANGE_ACCOUNT_TRADE_NOTIFY, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i("isChangeAccountTradeNotify: " + isChangeAccountTradeNotify);
        return isChangeAccountTradeNotify;
    }

    public void setIsChangeAccountNoticeNotify(boolean changeAccountNoticeNotify) {
        SPUtil.put(KEY_IS_CHANGE_ACCOUNT_NOTICE_NOTIFY, changeAccountNoticeNotify);
    }

    public boolean isChangeAccountNoticeNotify() {
        boolean isChangeAccountNoticeNotify = false;
        try {
            isChangeAccountNoticeNotify = SPUtil.get(KEY_IS_CHANGE_ACCOUNT_NOTICE_NOTIFY, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i("isChangeAccountNoticeNotify: " + isChangeAccountNoticeNotify);
        return isChangeAccountNoticeNotify;
    }

    public void setLoginPhone(String loginPhone) {
        SPUtil.put(KEY_LOGIN_PHONE, loginPhone);
    }

    public String getLoginPhone() {
        // Falls back to the empty string when the read throws, and, going by the default passed,
        // when no phone was stored.
        String loginPhone = "";
        try {
            loginPhone = SPUtil.get(KEY_LOGIN_PHONE, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i("loginPhone: " + loginPhone);
        return loginPhone;
    }
}
