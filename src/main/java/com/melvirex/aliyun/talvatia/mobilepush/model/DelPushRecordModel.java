package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 删除推送记录应答; callers read only whether the call succeeded.
 */
public class DelPushRecordModel {
}
