// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.animation.ChartAnimator.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    // No animation is ever started on the charts here, so the data is always drawn in full.
    private final float mPhaseX = 1f;
    private final float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
