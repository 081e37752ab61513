/*
 * Request for bank card recognition: a merchant number, an image file name on the image server and
 * a recognition mode, all empty by default. toString prints all three fields.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class BankCardOcrReq {
    public String mchntCd = "";
    public String sysFileNm = ""; //图片服务器系统文件名
    public String alterType = ""; //调取第三方识别方式

    @Override
    public String toString() {
        return "BankCardOcrReq{" +
                "mchntCd='" + mchntCd + '\'' +
                ", sysFileNm='" + sysFileNm + '\'' +
                ", alterType='" + alterType + '\'' +
                '}';
    }
}
