package com.melvirex.aliyun.talvatia.mobilepush.bean;

/**
 * 退出登录请求 (RequestUserLogout); it carries no fields of its own.
 */
public class UserLogoutReqEntity {
}
