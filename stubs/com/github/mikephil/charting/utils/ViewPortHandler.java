// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.ViewPortHandler: the chart's content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    // The part of the chart view where the data is drawn, in pixels (the axis labels lie outside it)
    private final RectF mContentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    /** True when the pixel x is not left of the content area (half a pixel of rounding allowed). */
    public boolean isInBoundsLeft(float x) {
        return x + 0.5f >= mContentRect.left;
    }

    /** True when the pixel x is not right of the content area (half a pixel of rounding allowed). */
    public boolean isInBoundsRight(float x) {
        return x - 0.5f <= mContentRect.right;
    }
}
