/*
 * Request for a selectable list, where key picks the list kind from the single-letter constants A
 * through I. The three constructors differ only in how many fields they set. The two-argument form
 * leaves oprType as an empty string, and the no-argument form leaves all three fields empty.
 * Arguments are stored as given, so a null argument replaces the empty default.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class GetSelectListReq {
    public static final String SETTLE_PERIOD = "A";//结算周期
    public static final String SETTLE_TYPE = "B";//结算类型
    public static final String SETTLE_OPEN_AREA = "C";//开户地区
    public static final String SETTLE_OPEN_BANK = "D";//开户行
    public static final String SETTLE_RATE_LIST = "E";//结算费率
    public static final String SETTLE_WX_ALIPAY_RATE_LIST = "F";//微信、支付宝费率
    public static final String SETTLE_SAAS_FEE_TYPE = "G";//SAAS手续费方案
    public static final String SETTLE_SAAS_FEE_TAX = "H";//SAAS税费
    public static final String KEY_GET_MECHNTBS = "I";//多商户商户信息

    public String mchntCd = "";
    public String key = "";
    public String oprType = "";

    public GetSelectListReq(String mchntCd, String key, String oprType) {
        this.mchntCd = mchntCd;
        this.key = key;
        this.oprType = oprType;
    }

    public GetSelectListReq(String mchntCd, String key) {
        this.mchntCd = mchntCd;
        this.key = key;
    }

    public GetSelectListReq() {

    }
}
