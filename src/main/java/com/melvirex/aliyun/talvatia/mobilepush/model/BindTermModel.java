package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 事件描述: 终端绑定的收款码页面
 */
public class BindTermModel {
    public String serialNo;//终端序列号
    public String seriaName;//终端名称
    public String mchntJcName;//商户简称
    public String appletUrl;//二维码内容
    public String backgroundImage;//背景图地址
}
