package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.app.Activity;
import android.content.Context;

import com.elvishew.xlog.XLog;

import carriersdk.standin.OneTapLogin;

/**
 * 运营商一键登录: asks the carrier SDK for a login token for the SIM's number and tells the login
 * screen how it went. needReSystem asks the screen to fall back to its own login ways.
 */
public class CMCCManager {
    private static final String TAG = CMCCManager.class.getSimpleName();
    private static CMCCManager mInstance;

    private OneTapLogin oneTapLogin;
    private CMCCLoginListener cmccLoginListener;

    /** 单例 **/
    public static synchronized CMCCManager getIntance() {
        if (mInstance == null) {
            mInstance = new CMCCManager();
        }
        return mInstance;
    }

    public void initSDK(Context context) {
        oneTapLogin = OneTapLogin.getInstance(context);
    }

    public void startLogin(Activity activity) {
        if (oneTapLogin == null) {
            initSDK(activity);
        }
        oneTapLogin.getLoginToken(new OneTapLogin.TokenListener() {
            @Override
            public void onTokenSuccess(String token) {
                // The given code has no exchange of a carrier token for a session, so the user
                // goes on with the other login ways.
                XLog.i(TAG + " carrier token received");
                notifyResult(false, true, "一键登录暂不可用，请使用其他方式登录");
            }

            @Override
            public void onTokenFailed(String code, String msg) {
                XLog.i(TAG + " carrier token failed: " + code + " " + msg);
                notifyResult(false, true, msg);
            }
        });
    }

    private void notifyResult(boolean success, boolean needReSystem, String message) {
        if (cmccLoginListener != null) {
            cmccLoginListener.onLoginResult(success, needReSystem, message);
        }
    }

    public void setCmccLoginListener(CMCCLoginListener listener) {
        this.cmccLoginListener = listener;
    }

    public void releaseCMCCLoginListener() {
        this.cmccLoginListener = null;
    }

    public interface CMCCLoginListener {
        void onLoginResult(boolean success, boolean needReSystem, String message);
    }
}
