/*
 * Request for business licence recognition, with the same three empty-by-default fields.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class BusinessLicenseOcrReq {
    public String mchntCd = ""; // 商户号
    public String sysFileNm = ""; //图片服务器系统文件名
    public String alterType = ""; //调取第三方识别方式
}
