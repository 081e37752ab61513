/*
 * Measures the milliseconds between startRecord and endRecord through one shared static start time
 * and logs them at debug level.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.util.Log;

/**
 * 用于统计应用从启动到使用的时间
 */

public class LaunchTimeUtil {
    private static long sTime;

    public static void startRecord() {
        sTime = System.currentTimeMillis();
    }

    public static void endRecord() {
        long costTime = System.currentTimeMillis() - sTime;
        Log.d("fzgshb", "应用程序启动页所耗时:" + costTime);
    }
}
