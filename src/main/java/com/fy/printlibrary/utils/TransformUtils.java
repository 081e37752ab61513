package com.fy.printlibrary.utils;

import android.content.Context;

/**
 * Unit conversions.
 */
public class TransformUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
