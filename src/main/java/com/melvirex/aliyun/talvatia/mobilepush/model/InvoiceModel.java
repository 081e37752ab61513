package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 事件描述: 开票开关状态; "1" means yes
 */
public class InvoiceModel {
    public String hasVieInvoice;//是否显示开票设置
    public String hasOpenInvoice;//是否已开启开票
}
