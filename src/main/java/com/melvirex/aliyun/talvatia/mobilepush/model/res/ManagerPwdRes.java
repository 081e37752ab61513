/*
 * Password-management answer with a name, handling way, target address, permission flag and code.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class ManagerPwdRes {
    public String name;      //密保问题类型
    public String dealWay;   //处理方式
    public String url;      //跳转地址
    public boolean hasPermission;
    public String code;
}
