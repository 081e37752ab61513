/*
 * Stores whether the user agreement has been accepted, per login id, in SPUtil under keys
 * "fyLoginId-" plus the id. A missing or empty stored value means the agreement must still be
 * shown. The device-wide variants use DEFAULT_LOGINID as the id. For example,
 * setDeviceShowAgreeAgreement(false) stores "false", which is not empty, so
 * isDeviceShowAgreeAgreement then returns false exactly as it would after storing "true".
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.util.SPUtil;

public class LoginUserManager {
    private static final String TAG = LoginUserManager.class.getSimpleName();


    private static final String PRE = "fyLoginId-";

    public static final String DEFAULT_LOGINID = "DEFAULT_LOGINID";
    private Context mContext;
    private volatile static LoginUserManager mInstance;

    private LoginUserManager() {
        mContext = CustomApplicaiton.applicaiton;
    }

    public static synchronized LoginUserManager getIntance() {
        if(mInstance == null) {
            mInstance = new LoginUserManager();
        }
        return mInstance;
    }

    /**
     * 是否需要显示协议（尚未保存同意记录）: 指定某个登录用户
     */
    public boolean isShowAgreeAgreement(String loginId) {
        boolean isShow = true;
        // A null or empty id always means the agreement is shown, and so does a failed preference
        // read, because isShow stays true.
        if(TextUtils.isEmpty(loginId)) {
            return isShow;
        }
        try {
            isShow = TextUtils.isEmpty(SPUtil.get(PRE + loginId, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isShow;
    }

    /**
     * 设置：是否已经点击同意了协议: 指定某个登录用户
     */
    public void setShowAgreeAgreement(String loginId, String isShow) {
        try {
            // A null or empty id writes under the bare prefix key, which isShowAgreeAgreement
            // never reads because it returns early for empty ids.
            SPUtil.put(PRE + (TextUtils.isEmpty(loginId) ? "" : loginId), isShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否需要显示协议: 针对设备而不是某个登录用户
     */
    public boolean isDeviceShowAgreeAgreement() {
        boolean isShow = isShowAgreeAgreement(DEFAULT_LOGINID);
        return isShow;
    }

    /**
     * 设置：设备第一次安装应用，并且登录界面弹出了协议的弹框，设置：是否已经点击同意了协议: 针对设备而不是某个登录用户
     */
    public void setDeviceShowAgreeAgreement(boolean isShow) {
        setShowAgreeAgreement(DEFAULT_LOGINID, isShow+"");
    }
}
