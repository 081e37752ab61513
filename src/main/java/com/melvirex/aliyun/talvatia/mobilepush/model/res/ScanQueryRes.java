/*
 * Scan payment query result with the transaction status and order type as strings.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;

public class ScanQueryRes implements Serializable{
    public String transStat;//交易状态
    public String orderType;//0 支付宝 1 微信
}
