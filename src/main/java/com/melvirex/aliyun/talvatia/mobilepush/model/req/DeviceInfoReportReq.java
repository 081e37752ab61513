package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class DeviceInfoReportReq {
    public String latitude = "";  //纬度
    public String longitude = ""; //经度
    public String deviceId = "";  //设备号
    public String loginId = "";   //登录号
    public String mobModel = "";  //手机型号
    public String ver = "";       //终端版本号
    public String opeSys = "";    //系统信息：A表示安卓(android)、I表示iOS）
    public String brand = "";     //手机品牌
    public String mac = "";       //手机MAC
    public String sysVer = "";    //手机系统版本
}
