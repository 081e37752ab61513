/*
 * Holds one record as public mutable fields, all text except the amount. It is Serializable, so
 * the whole object can be passed or stored as one value. No field has a default. Every String
 * starts as null and transactionAmt starts at 0.0 until a caller or a deserializer fills it.
 * Nothing here checks the coded values or keeps related fields in step.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;

public class GuoBean implements Serializable {
    /**
     * 用户流水号
     */
    public String orderNo;
    /**
     * 产品名称
     */
    public String productName;
    /**
     * 产品型号
     */
    public String productId;
    /**
     * 国补申请提交状态 00:未提交:01已提交:02 拒绝 :03同意 :04 无货源
     */
    public String submitStatus;
    /**
     * 导购人员
     */
    public String operator;
    /**
     * 拒绝原因
     */
    public String refuseMsg;
    /**
     * 开票流水号
     */
    public String invoiceNumber;
    /**
     * 开票日期
     */
    public String invoiceDate;
    /**
     * 开票单位管理机构代码
     */
    public String invoiceGovCode;
    /**
     * 手机序列号
     */
    public String serialNumber;
    /**
     * 手机imei号
     */
    public String imeiNumber;
    /**
     * 手机imeiII号
     */
    public String imeiNumberTwo;
    /**
     * 物流单号
     */
    public String logisticsOrderNumber;
    /**
     * 产品类型 1 手机 2 平板
     */
    public String productCategory;
    /**
     * 个人电脑类型 1 个人笔记本电脑 2 台式个人电脑--高性能计算机
     */
    public String computerType;
    /**
     * aI产品说明  0-否 ，1-是
     */
    public String isAiProduct;
    /**
     * 商品条形码
     */
    public String productBc;
    /**
     * 成交金额
     */
    public double transactionAmt;
    /**
     * P20 发票拍照
     */
    public String invoicePhoto;
    /**
     * P21产品正面拍照
     */
    public String productFrontPhoto;
    /**
     * P22产品拍照
     */
    public String productSidePhoto;
    /**
     * 序列号拍照
     */
    public String serialNumberPhoto;
    /**
     * 激活拍照
     */
    public String activationPhoto;
    /**
     * P23产品拍照
     */
    public String productBackPhoto;
    /**
     * 商户号
     */
    public String mchntCd;
    /**
     * 本地流水号
     */
    public String localTraceNo;
    /**
     * 交易日期
     */
    public String transactionTime;
    /**
     * 服务器交易日期
     */
    public String fasSettleDt;
    /**
     * 服务器交易流水
     */
    public String fasTraceNo;
    public String rowSt;
    /**
     * 备用字段1
     */
    public String rem1;
    /**
     * 备用字段2
     */
    public String rem2;
    /**
     * 备用字段3
     */
    public String rem3;
    /**
     * Both timestamps are kept as raw text; nothing in this class parses or compares them.
     */
    public String rowCrtTs;
    public String recUpdTs;

    public String pageFlag;

    /**
     * Each billing location level is stored twice, as a code field and a matching ...Str field.
     * The two are set independently, so a caller that changes one must also update the other.
     */
    public String billingZfbCode;
    public String billingProvinceCode;
    public String billingProvinceCodeStr;
    public String billingCityCode;
    public String billingCityCodeStr;
    public String billingCountyCode;
    public String billingCountyCodeStr;
    /**
     * The shipping block mirrors the billing block's code and ...Str pairs, with an added phone
     * field. The two blocks are independent, so copying one address to the other takes a
     * field-by-field assignment.
     */
    public String shippingZfbCode;
    public String shippingPhone;
    public String shippingProvinceCode;
    public String shippingProvinceCodeStr;
    public String shippingCityCode;
    public String shippingCityCodeStr;
    public String shippingCountyCode;
    public String shippingCountyCodeStr;
    public String detailedAddress;

}
