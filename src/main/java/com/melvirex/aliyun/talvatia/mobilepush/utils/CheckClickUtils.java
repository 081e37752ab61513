/*
 * Two click-debounce helpers. The instance method keeps a timestamp for each object with a 2000 ms
 * window. The static method keeps one global timestamp and takes its gap from the caller.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import java.util.HashMap;
import java.util.Map;

public class CheckClickUtils {
    private Map<Object,Long>map=new HashMap<>();
    private long checkTime=2000; //毫秒

    /**
     * 判断是否快速点击
     */
    public boolean isClickFast(Object obj) {
        // The first click on an object is recorded and allowed. A click within 2000 ms is flagged
        // without updating the stored time, so the window counts from the last allowed click. For
        // example, clicks at 0 and 2100 are allowed, and one at 1500 is flagged.
        if (!map.containsKey(obj)) {
            map.put(obj,System.currentTimeMillis());
            return false;
        }
        long time = map.get(obj);
        long now = System.currentTimeMillis();
        if (now-time > checkTime) {
            map.put(obj,now);
            return false;
        }
        return true;
    }

    public void clear() {
        map.clear();
    }

    private static long lastClickTime;
    /**
     * Returns true when at least min ms have passed since the previous call. Every call updates
     * lastClickTime, and the first call compares against 0, so it returns true.
     */
    public static boolean isFastClick(int min) {
        long time = System.currentTimeMillis();
        long spaceTime = time - lastClickTime;
        lastClickTime = time;
        return spaceTime >= min;
    }
}
