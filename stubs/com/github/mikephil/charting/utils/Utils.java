// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.Utils (dp to pixels).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    /** Converts a size in dp into pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
