package com.melvirex.aliyun.talvatia.mobilepush.bean;

/**
 * 退出登录应答: only retCode and retMsg.
 */
public class UserLogoutRespEntity extends FyBaseJsonDataInteractEntity {
}
