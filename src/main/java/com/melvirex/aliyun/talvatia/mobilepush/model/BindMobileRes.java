package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 绑定手机号应答; callers read only whether the call succeeded.
 */
public class BindMobileRes {
}
