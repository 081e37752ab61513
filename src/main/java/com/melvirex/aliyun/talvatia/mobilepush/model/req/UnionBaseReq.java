/*
 * Base request fields for the login handoff, with helpers that build two of them. getEncrypt turns
 * a UnionLoginReq into JSON with Gson and passes that text to RSAUtils.encryptByRsaPri. getSign
 * turns this object into JSON with fastjson and hashes the text through MD5Utils. Because getSign
 * hashes the fields as they stand when it runs, encrypt must already hold its value for the
 * signature to cover it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.req;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.utils.union.MD5Utils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.union.RSAUtils;

public class UnionBaseReq {

    private static final String TAG = "UnionBaseReq";

    public String channelId = "";  //渠道来源
    public String reqId = "";
    /**
     * Defaults to "A", so it is part of the signed JSON even when nothing sets it.
     */
    public String channelSource = "A";
    public String encrypt = "";
    public String token;
    public String sign;

    //encrypt 生成方法
    public String getEncrypt(UnionLoginReq loginReq) {
        // Stays empty when loginReq is null, so the caller gets an empty string rather than null.
        String encryptStr = "";
        if(loginReq != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(loginReq);
            XLog.i(TAG + " jsonStr: " + jsonStr);
            // The JSON text and the key string go to RSAUtils.encryptByRsaPri, and its result is
            // returned unchanged.
            encryptStr = RSAUtils.encryptByRsaPri(jsonStr, "YOUR_RSA_PRIVATE_KEY");
            XLog.i(TAG + " encryptStr: " + encryptStr);
        }
        return encryptStr;
    }

    //sign 生成方法
    @JSONField(serialize = false)
    public String getSign() {
        // fastjson serializes public fields and no-argument getters, and serialize=false keeps
        // getSign out so this call does not re-enter getSign without end. getEncrypt takes a
        // parameter, so fastjson does not treat it as a getter. Fields still null, such as token
        // or sign before they are set, are dropped under fastjson's default settings.
        String unsignStr = JSONObject.toJSONString(this);
        // The hash input is this JSON text in UTF-8, so changing any serialized field's value
        // changes the signature.
        String signStr = MD5Utils.MD5Encode(unsignStr,"UTF-8");
        XLog.i(TAG + " signStr: " + signStr);
        return signStr;
    }
}
