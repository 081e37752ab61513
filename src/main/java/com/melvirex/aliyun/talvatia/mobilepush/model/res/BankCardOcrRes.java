/*
 * Result of bank card recognition: a return code and message, then the recognised bank name, card
 * number and expiry, all empty by default.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class BankCardOcrRes {
    public String retCode = "";
    public String retMsg = "";
    public String requestId = "";//fy requestId

    public String bankName = "";
    public String cardNo = "";//卡号
    public String validDate = "";//有效期，MM/yy,可能为空
}
