package com.melvirex.aliyun.talvatia.mobilepush.listener;

/**
 * Result of an operation: whether it succeeded, a message to show, and a value (LogDialogUtil
 * passes the error code).
 */
public interface Callback<T> {
    void onCallback(boolean success, String msg, T data);
}
