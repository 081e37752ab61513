package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 事件描述: 扫码结果, sent to the H5 page as JSON in the app's reply form
 */
public class JsBridgeScanRes {
    public String code;
    public String msg;
    public String data;//扫码内容

    public JsBridgeScanRes(String code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static JsBridgeScanRes getSucReturn(String result) {
        return new JsBridgeScanRes("0000", "扫码成功", result);
    }

    public static JsBridgeScanRes getFailReturn() {
        return new JsBridgeScanRes("9999", "扫码失败", "");
    }
}
