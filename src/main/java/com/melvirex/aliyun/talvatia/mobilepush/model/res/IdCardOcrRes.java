/*
 * Result of identity card recognition, holding the return status, the recognised front and back
 * fields, and extra account and image data. The three status fields start null, while all the
 * others default to empty strings.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class IdCardOcrRes {
    public String retCode;
    public String retMsg;
    public String requestId;

    public String accountNo = "";//帐号
    public String accountName = "";//帐号名称
    public String dataStr = "";//调用网关原始请求报文
    public String issueDt = "";//签发次数

    public String side = "";//正反面类型
    public String name = "";//姓名
    public String gender = "";//性别，M或者W
    public String nationality = "";//民族
    public String birthDay = "";//出生日期
    public String address = "";//住址
    public String idCardNum = "";//身份证号
    public String issuedBy = "";//签发机关
    public String validDateStart = "";//有效日期
    public String validDateEnd = "";


    public String idCard = "";

    public String portrait = "";
    public String quality = "";//清晰度，正反面都有


    public String borderCodeValue = "";
}
