package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class ReadMsgRes {
    public String deviceId;  //设备号
    public int msgId;        //消息 ID
    public String loginId;   //登录号
    public String token;     //登录成功后的 token
    public String mchntCd;   //商户号
}
