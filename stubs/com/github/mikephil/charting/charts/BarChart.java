// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.BarChart: its renderer draws the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    private BarChartRenderer mRenderer;

    public BarChart(Context context) {
        super(context);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** The renderer that draws the bars from now on. */
    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
        mRenderer.initBuffers();
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        // the axes here always grow upwards (nothing inverts them)
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mRenderer != null) {
            mRenderer.initBuffers();
        }
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // the x range leaves half a bar at each end so the outer bars show whole
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderer.drawData(canvas);
    }
}
