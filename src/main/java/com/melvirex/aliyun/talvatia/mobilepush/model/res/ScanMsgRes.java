package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;

public class ScanMsgRes implements Serializable {
    public String orderType = ""; //ALIPAY  WXPAY ， 枚举
    public String buyerId; //付款用户
    public String fyOrderNo; //扫码原始订单
    public String orderNo; //渠道订单号
}
