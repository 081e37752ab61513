package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class QueryMsgReq {
    public String deviceId;  //设备号
    public String loginId;   //登录号
    public String token;     //登录成功后的 token
    public String mchntCd;   //商户号
}
