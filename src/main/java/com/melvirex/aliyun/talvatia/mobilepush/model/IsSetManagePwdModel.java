package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 事件描述: 是否已设置管理员密码
 */
public class IsSetManagePwdModel {
    public boolean hasManagePwd;
}
