/*
 * Login request body. deviceVer, appModel and appId are filled when the object is built, from
 * android.os.Build and AppUtils.getDeviceId(). The account, password and code fields start empty
 * for the caller to set, except smsCode, which starts as a fixed six-digit value.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model;

import android.os.Build;

import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;

public class MainLoginReq {

    /**
     * 登录帐号
     */
    public String loginId = "";
    /**
     * 登录方式
     */
    public String loginWay = "";
    /**
     * 用户密码
     */
    public String userPwd = "";
    /**
     * 设备id
     */
    public String deviceId = "";
    /**
     * 图片验证码
     */
    public String verifyCode = "";
    /**
     * 认证参数
     */
    public String captchaParams = "";
    /**
     * 版本号
     */
    public String ver = "4.2.4";
    /**
     * 手机系统版本
     */
    public String deviceVer = Build.VERSION.RELEASE + "";
    /**
     * 手机系统标识
     */
    public String appType = "Android";
    /**
     * 手机系统型号
     */
    public String appModel = Build.MODEL + "";
    /**
     * 推送Id
     */
    public String appId = AppUtils.getDeviceId();
    /**
     * 短信验证码
     */
    public String smsCode = "000000";

}
