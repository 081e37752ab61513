package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.util.Log;

/**
 * Tagged log lines of the request and service code.
 */
public class FyLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
