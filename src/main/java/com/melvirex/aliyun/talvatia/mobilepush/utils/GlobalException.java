package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.util.Log;

/**
 * Uncaught-exception handler: logs the crash with its thread, then hands it to the handler that
 * was installed before (so the process still ends as it would have).
 */
public class GlobalException implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "GlobalException";
    private static GlobalException instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized GlobalException getInstance() {
        if (instance == null) {
            instance = new GlobalException();
        }
        return instance;
    }

    public void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "uncaught exception in thread " + t.getName(), e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
