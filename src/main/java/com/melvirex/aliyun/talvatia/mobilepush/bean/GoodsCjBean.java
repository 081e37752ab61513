package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;

/**
 * Serializable, so a record can be put whole into an Intent extra or a Bundle.
 */
public class GoodsCjBean implements Serializable {

    public String productBc;//产品码
    public String promoCode;//优惠码
    /**
     * The amounts here are double, while gbMarketingAmt is a String.
     */
    public double srcTxnAmt;//付款金额
    public String srcSrcPriAcntNoR;//源付款卡号
    public String kbpsSrcSettleDt;//付款日期
    public String snCode;
    public String refChannelOrderId;//退款渠道订单id
    public String refOrderNo;//退款单号
    public String rowId;
    public String submitStatus;//1.未提交2已提交（判断是否可以申请退款）
    public double addnAmt;//加钱后的金额
    public String destTxnSt;//0：未兑换 2：已兑换 1：兑换中
    public String mchntCd;//商户编号
    public String productName;//商品名称
    public String srcPriAcntNoR;//源付款卡号
    public String srcOrderNo;//订单编号
    public String promoGoodsId;//适用商品
    public String channelOrderId;//渠道订单id
    public String kbpsTraceNo;//kbps流水号
    public String recUpdTsStr;//更新日期
    public String srcInsCd;//机构编号
    public String srcTxnSt;//原订单状态 1：成功 2：失败 0：办理中

    public String gbMarketingAmt;//品牌贴息金额
    /**
     * rowCrtTs and recUpdTs keep the raw yyyyMMddHHmmss text, and nothing in this class parses
     * them.
     */
    public String rowCrtTs;//创建时间,格式：yyyyMMddHHmmss
    public String rowCrtTsStr;//提交时间
    public String recUpdTs;//更新时间 格式：yyyyMMddHHmmss

}
