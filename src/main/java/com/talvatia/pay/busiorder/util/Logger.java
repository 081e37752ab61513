/*
 * Wraps XLog. Each call concatenates its arguments' toString values, skips nulls, and puts the
 * "Logger" tag text in front with no separator. For example, i("a", null, 3) logs "Loggera3".
 */
package com.talvatia.pay.busiorder.util;

import com.elvishew.xlog.XLog;

public class Logger {
    final public static String TAG = "Logger";

    private static String getString(Object... args) {
        StringBuilder stringBuilder = new StringBuilder();
        for (final Object arg : args) {
            if (arg != null) {
                stringBuilder.append(arg.toString());
            }
        }
        final String args2String = stringBuilder.toString();
        return args2String;
    }

    public static void error(Object... args) {
        XLog.e(TAG + getString(args));
    }

    public static void e(String msg, Throwable e) {
        // A lone String argument is wrapped into a one-element array, so a null msg becomes "" and
        // only the tag and the throwable are logged.
        XLog.e(TAG + getString(msg), e);
    }

    public static void i(Object... args) {
        XLog.i(TAG + getString(args));
    }

    public static void d(Object... args) {
        XLog.d(TAG + getString(args));
    }

}
