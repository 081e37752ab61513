package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.UnionBaseReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.UnionLoginReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.UnionBaseRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.UnionLoginRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.UnionPayGetTokenRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.union.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 银联签约小程序: with the mobile number the user confirmed, gets a token from the app's server,
 * logs in to the union platform (UNION_URL) with it, and opens the union mini program in WeChat
 * with the platform's tokenKey.
 */
public class UnionMiniManager {
    private static final String TAG = UnionMiniManager.class.getSimpleName();
    /** 银联平台接口地址 */
    public static final String UNION_URL = LMAppConfig.UNION_BASE_URL + "/";
    /** 银联小程序原始id */
    private static final String UNION_MINI_PROGRAM_ID = "YOUR_UNION_MINI_PROGRAM_ID";
    private static final String UNION_PATH = "pages/index/index";

    private static UnionMiniManager mInstance;

    /** 单例 **/
    public static synchronized UnionMiniManager getIntance() {
        if (mInstance == null) {
            mInstance = new UnionMiniManager();
        }
        return mInstance;
    }

    public void pay(final Activity activity, final String mobile) {
        DataManager.getInstance().unionPayGetToken(mobile, new OnDataListener<UnionPayGetTokenRes>() {
            @Override
            public void callBack(HttpStatus<UnionPayGetTokenRes> status) {
                if (status.success && status.obj != null && !TextUtils.isEmpty(status.obj.token)) {
                    unionLogin(activity, mobile, status.obj.token);
                } else {
                    AppInfoUtils.toast(status.msg, activity);
                }
            }
        });
    }

    private void unionLogin(final Activity activity, String mobile, String token) {
        UnionLoginReq loginReq = new UnionLoginReq();
        loginReq.mchntNo = LoginCtrl.getInstance().getUserModel().getMchntCd();
        loginReq.mchntName = LoginCtrl.getInstance().getUserModel().getMchntName();
        loginReq.mobile = mobile;

        UnionBaseReq req = new UnionBaseReq();
        req.reqId = new SimpleDateFormat(Constant.FULL_DATE_COMPACT_FORMAT, Locale.CHINA).format(new Date());
        req.token = token;
        req.encrypt = req.getEncrypt(loginReq);
        // signed last, over every other field
        req.sign = req.getSign();
        DataManager.getInstance().unionOutLoginGetToken(req, new OnDataListener<UnionBaseRes>() {
            @Override
            public void callBack(HttpStatus<UnionBaseRes> status) {
                if (!status.success || status.obj == null) {
                    AppInfoUtils.toast(status.msg, activity);
                    return;
                }
                UnionBaseRes res = status.obj;
                if (!res.isSuc()) {
                    AppInfoUtils.toast(res.getRespMsg(), activity);
                    return;
                }
                UnionLoginRes loginRes = null;
                try {
                    loginRes = ObjectJsonMapper.parseJsonObject(res.getEncrypt(), UnionLoginRes.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loginRes == null || !loginRes.sucess || TextUtils.isEmpty(loginRes.tokenKey)) {
                    AppInfoUtils.toast("银联登录失败", activity);
                    return;
                }
                XLog.i(TAG + " union login ok");
                WxMiniManager.launchMiniProgram(activity, UNION_MINI_PROGRAM_ID, UNION_PATH + "?tokenKey=" + loginRes.tokenKey);
            }
        });
    }
}
