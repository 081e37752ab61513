// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Which of the two y axes a data set is drawn against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** Where the labels go; the charts here draw them outside the data area. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    // percent of the range left free above the highest value
    private float mSpaceTop = 10f;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Space above the highest value, in percent of the axis range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    @Override
    protected float getSpaceTopFraction() {
        return mSpaceTop / 100f;
    }
}
