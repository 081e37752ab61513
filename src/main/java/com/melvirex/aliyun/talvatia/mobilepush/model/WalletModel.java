package com.melvirex.aliyun.talvatia.mobilepush.model;

import java.io.Serializable;

/**
 * 事件描述: 富财通实体类
 */
public class WalletModel implements Serializable {
    /**
     * 钱包账号
     */
    public String walletAccount;
    /**
     * 是否开通钱包
     */
    public String hasWallet;
    /**
     * 二维码内容
     */
    public String content;
    /**
     * 扫码支付拼接URL地址
     */
    public String urlPre;
    /**
     * 下单状态
     * 0 已返回 二维码  1 下单失败
     */
    public String orderStatus;
    /**
     * 是否显示二维码
     */
    public String showQrCode;
    /**
     * 下单信息
     */
    public OrderInfoBean orderInfo;
    /**
     * 第三方二维码支付 (0-关 1-开)
     */
    public String qrPay;
}
