package com.melvirex.aliyun.talvatia.mobilepush.http;

import android.os.Build;

import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.network.HttpUri;
import com.talvatia.pay.http.HttpParams;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;

/**
 * Where and with what the log zip is uploaded (LogUploadManager adds the file itself).
 */
public class LogUploadHttpUtils {

    /** size cap handed to LogUploadManager, in MB */
    public static final int MAX_UPLOAD_SIZE = 10;

    public static String getLogUrl() {
        return LMAppConfig.getFybussessUrl() + HttpUri.APP_LOG_UPLOAD.toString();
    }

    /**
     * Who sends the log: the login, merchant and device, and the phone's brand and model.
     */
    public static HttpParams getLogUploadParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("loginId", LoginCtrl.getInstance().getUserModel().getLoginId());
        httpParams.put("mchntCd", LoginCtrl.getInstance().getUserModel().getMchntCd());
        httpParams.put("appId", AppUtils.getDeviceId());
        httpParams.put("brand", "" + Build.BRAND);
        httpParams.put("model", "" + Build.MODEL);
        return httpParams;
    }
}
