/*
 * Advert query request; unlike the recognition requests, its fields start as null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class QueryAdvertReq {
    public String mchntCd; //商户号
    public String deviceId; //设备号
    public String token; //登录token
    public String loginId; //商户登录号
}
