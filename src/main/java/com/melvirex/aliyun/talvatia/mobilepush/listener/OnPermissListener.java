package com.melvirex.aliyun.talvatia.mobilepush.listener;

/**
 * Told which permissions are missing, so the caller can ask for them.
 */
public interface OnPermissListener {
    void onRequestPermission(String[] permission);
}
