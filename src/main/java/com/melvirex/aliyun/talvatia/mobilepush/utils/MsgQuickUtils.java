package com.melvirex.aliyun.talvatia.mobilepush.utils;

public class MsgQuickUtils {
    /**
     * Shared by every caller, so clicks on different views count against one timestamp; because it
     * starts at 0, the first call returns false.
     */
    private static long lastClickTimes;

    /**
     * 判断是否快速双击 判断依据 500毫秒 调用有参方法 可以传入不同的时间
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    /**
     * 判断是否快速双击
     *
     * @param intervalMillis 毫秒
     * @return 距上次调用小于间隔时返回true
     */
    public static boolean isFastDoubleClick(int intervalMillis) {
        long currTimes = System.currentTimeMillis();
        long intervalTimes = currTimes - lastClickTimes;
        boolean isFast = intervalTimes < intervalMillis;
        // Updated even on a fast click: after a call at 1000 ms, calls at 1300 and 1700 ms both
        // return true with 500.
        lastClickTimes = currTimes;
        return isFast;
    }
}
