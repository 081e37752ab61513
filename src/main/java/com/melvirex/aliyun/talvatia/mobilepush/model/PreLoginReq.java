/*
 * Request made before login to learn which items must be checked. key takes KEY_PHONE_PWD or
 * KEY_PHONE_CODE, meaning phone plus password or phone plus SMS code, and appId is filled from
 * AppUtils when the object is built.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model;

import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;

public class PreLoginReq {
    public static final String KEY_PHONE_PWD = "1";//填写手机号、密码
    public static final String KEY_PHONE_CODE = "2";//填写手机号、短信验证码

    public String key = "";// 判断登陆前需要验证的项

    public String deviceId = "";// 设备ID（Tablet是IMSI,Pos是SN号）

    public String mobileNo = "";//手机号码

    public String verifyCode = "";// 校验码

    public String userPwd = "";// 用户密码

    public String smsCode = "";// 短信验证码

    /**
     * 认证参数
     */
    public String captchaParams = "";

    public String appId = AppUtils.getDeviceId();
}
