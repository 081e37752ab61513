package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.activity.Main2020Activity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainLoginReq;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.listener.SelectAccountListener;
import com.talvatia.pay.busiorder.model.MainLoginRes;
import com.talvatia.pay.busiorder.model.PreLoginRes;
import com.talvatia.pay.http.HttpStatus;

import java.util.List;

import carriersdk.standin.OneTapLogin;

/**
 * 运营商一键登录: asks the carrier SDK for a login token for the SIM's number, trades it for the
 * number's accounts (preloginZT), logs the chosen one in and opens the main screen, then tells the
 * login screen how it went. needReSystem asks the screen to fall back to its own login ways.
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

    public void startLogin(final Activity activity) {
        if (oneTapLogin == null) {
            initSDK(activity);
        }
        oneTapLogin.getLoginToken(new OneTapLogin.TokenListener() {
            @Override
            public void onTokenSuccess(String token) {
                XLog.i(TAG + " carrier token received");
                preLogin(activity, token);
            }

            @Override
            public void onTokenFailed(String code, String msg) {
                XLog.i(TAG + " carrier token failed: " + code + " " + msg);
                notifyResult(false, true, msg);
            }
        });
    }

    /** The accounts of the SIM's number; several: the user picks one, as in the phone login. */
    private void preLogin(final Activity activity, String token) {
        DataManager.getInstance().preloginZT(token, new OnDataListener<List<PreLoginRes.LoginIdListBean>>() {
            @Override
            public void callBack(HttpStatus<List<PreLoginRes.LoginIdListBean>> status) {
                if (!status.success || status.obj == null || status.obj.isEmpty()) {
                    notifyResult(false, true, status.msg);
                } else if (status.obj.size() == 1) {
                    login(activity, status.obj.get(0));
                } else {
                    status.obj.get(0).isChecked = true;
                    DialogUtils.showSelectAccountWindow(activity, "选择登录账号", activity.getWindow().getDecorView(),
                            status.obj, true, new SelectAccountListener() {
                                @Override
                                public void onSelect(PreLoginRes.LoginIdListBean item) {
                                    login(activity, item);
                                }

                                @Override
                                public void onSelectList(List<PreLoginRes.LoginIdListBean> list) {
                                }

                                @Override
                                public void onCancel() {
                                    notifyResult(false, true, "已取消一键登录");
                                }
                            });
                }
            }
        });
    }

    /** comm/login without password for the account the carrier's number proved; saved as LoginActivity saves a login. */
    private void login(final Activity activity, final PreLoginRes.LoginIdListBean bean) {
        final MainLoginReq req = new MainLoginReq();
        req.loginId = bean.loginId;
        req.loginWay = bean.loginWay;
        req.deviceId = AppUtils.getDeviceId();
        DataManager.getInstance().mainlogin(req, new OnDataListener<MainLoginRes>() {
            @Override
            public void callBack(HttpStatus<MainLoginRes> status) {
                if (!status.success || status.obj == null) {
                    notifyResult(false, true, status.msg);
                    return;
                }
                MainLoginRes res = status.obj;
                LoginCtrl.getInstance().setFirstLogin(false);
                PreferencesUtils.saveDeviceId(activity, req.deviceId);
                PreferencesUtils.saveToken(activity, res.token, "");
                PreferencesUtils.saveLoginUser(activity, req.loginId);
                PreferencesUtils.saveMchantName(activity, res.mchntNm);
                PreferencesUtils.saveHomeTitleNm(activity, res.homeTitleNm);
                PreferencesUtils.saveMchantCd(activity, res.mchntCd);
                PreferencesUtils.saveOpenScte(activity, "1".equals(res.isOpenScte));
                PreferencesUtils.saveShopId(activity, res.shopId);
                PreferencesUtils.saveUserTp(activity, res.userTp);
                PreferencesUtils.saveShopName(activity, res.shopName);
                PreferencesUtils.saveIsShowCreditMenu(activity, res.showCreditMenu);
                PreferencesUtils.saveIsShowProductMenu(activity, res.showProductMenu);
                PreferencesUtils.saveHasIndustrialBank(activity, res.hasIndustrialBank);
                PreferencesUtils.saveHasBazaarMchnt(activity, res.hasBazaarMchnt);
                PreferencesUtils.saveHasGovActive(activity, res.hasGovActive);
                LoginCtrl.getInstance().setLoginPhone(bean.mobile);
                LoginCtrl.getInstance().setIsPwdLogin(false);
                LoginCtrl.getInstance().setLogin(true);
                LoginCtrl.getInstance().init(activity);
                boolean isNew = PreferencesUtils.getIsNewView(activity);
                activity.startActivity(new Intent(activity, isNew ? MainNewActivity.class : Main2020Activity.class));
                notifyResult(true, false, "登录成功");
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
