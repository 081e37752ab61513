package com.melvirex.aliyun.talvatia.mobilepush.listener;

/**
 * Held by MainApplication.onPhonePermissionFinish; no caller invokes it.
 */
public interface OnFinishListener {
}
