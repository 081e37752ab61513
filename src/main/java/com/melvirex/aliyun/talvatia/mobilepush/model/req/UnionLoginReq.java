/*
 * Login payload that UnionBaseReq.getEncrypt serializes with Gson; channel defaults to "G" and the
 * other fields to empty strings.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class UnionLoginReq {

    public String mchntNo = "";       //商户号
    public String mchntName = "";     //商户名称
    public String machntAddr = "";    //商户地址
    public String mchntId = "";       //商户ID
    public String mobile = "";        //手机号
    public String channel = "G";      //渠道号
}
