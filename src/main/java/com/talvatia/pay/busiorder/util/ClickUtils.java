/*
 * Debounces clicks with one shared timestamp. A call counts as fast when it comes within the span
 * after the previous call.
 */
package com.talvatia.pay.busiorder.util;

/**
 * 按钮快速重复点击判断
 */

public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    public static boolean isFastDoubleClick(int timeSpanInt) {
        long time = System.currentTimeMillis();
        boolean isFast = time - lastClickTime < timeSpanInt;
        // Every call updates the timestamp, fast or not, so steady taps 400 ms apart all count as
        // fast.
        lastClickTime = time;
        return isFast;
    }
}
