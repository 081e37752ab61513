package com.talvatia.pay.busiorder.util;

import java.text.SimpleDateFormat;

/**
 * Shared date formats. SimpleDateFormat is not thread-safe, so each thread gets its own cached
 * instance of each pattern.
 */
public class DateFormatCacher {

    private static final ThreadLocal<SimpleDateFormat> YYYY_MM_DD_HHMMSS = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> SDF10 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> SDF8 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd");
        }
    };

    // yyyy-MM-dd HH:mm:ss
    public static SimpleDateFormat getYYYY_MM_dd_HHmmss() {
        return YYYY_MM_DD_HHMMSS.get();
    }

    // yyyy-MM-dd
    public static SimpleDateFormat getSDF10() {
        return SDF10.get();
    }

    // yyyyMMdd
    public static SimpleDateFormat getSDF8() {
        return SDF8.get();
    }
}
