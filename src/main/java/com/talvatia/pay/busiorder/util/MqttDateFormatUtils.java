package com.talvatia.pay.busiorder.util;

import android.text.TextUtils;

import java.text.ParseException;

/**
 * Times carried by pushed (MQTT) orders.
 */
public class MqttDateFormatUtils {

    /**
     * Milliseconds of a time text: "yyyy-MM-dd HH:mm:ss" when hasTime, else "yyyy-MM-dd". Empty or
     * unreadable text gives 0.
     */
    public static long str2Long(String date, boolean hasTime) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return (hasTime ? DateFormatCacher.getYYYY_MM_dd_HHmmss() : DateFormatCacher.getSDF10())
                    .parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
