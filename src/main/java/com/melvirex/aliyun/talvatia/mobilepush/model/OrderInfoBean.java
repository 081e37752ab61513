/*
 * Details of an order once it has been placed, all strings that start null. WalletModel.orderInfo
 * holds one; being Serializable, it can go into an Intent or Bundle.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model;

import java.io.Serializable;

/**
 * 【富邮付】
 * 收款--下单成功后
 */
public class OrderInfoBean implements Serializable {
    public String orderNo;
    public String orderAmount;
    public String outMchntCd;
    public String insCd;
    public String inMchntCd;
    public String inMchntName;
    public String randomStr;
    public String sign;
    public String authCode;
}
