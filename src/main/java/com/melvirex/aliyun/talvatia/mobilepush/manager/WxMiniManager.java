package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信收款小程序: pay opens the receipt mini program in WeChat for the logged-in merchant.
 */
public class WxMiniManager {
    private static final String TAG = WxMiniManager.class.getSimpleName();
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 收款小程序原始id */
    private static final String RECEIPT_MINI_PROGRAM_ID = "YOUR_RECEIPT_MINI_PROGRAM_ID";
    private static final String RECEIPT_PATH = "pages/index/index";

    private static WxMiniManager mInstance;

    /** 单例 **/
    public static synchronized WxMiniManager getIntance() {
        if (mInstance == null) {
            mInstance = new WxMiniManager();
        }
        return mInstance;
    }

    public void pay(Context context) {
        String path = RECEIPT_PATH + "?mchntCd=" + LoginCtrl.getInstance().getUserModel().getMchntCd()
                + "&loginId=" + LoginCtrl.getInstance().getUserModel().getLoginId();
        launchMiniProgram(context, RECEIPT_MINI_PROGRAM_ID, path);
    }

    /**
     * Opens a mini program through the WeChat SDK; without WeChat the user is told to install it.
     */
    static boolean launchMiniProgram(Context context, String miniProgramId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        if (!api.isWXAppInstalled()) {
            AppInfoUtils.toast("请先安装微信", context);
            return false;
        }
        api.registerApp(WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        boolean sent = api.sendReq(req);
        XLog.i(TAG + " launchMiniProgram " + miniProgramId + " " + path + " sent:" + sent);
        return sent;
    }
}
