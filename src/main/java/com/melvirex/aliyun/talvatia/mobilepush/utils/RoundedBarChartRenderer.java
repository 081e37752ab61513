/*
 * Draws bar chart data sets as rounded rectangles. drawDataSet has the chart library's BarBuffer
 * compute each bar's corners, converts them to pixels, and then fills each visible bar, plus an
 * optional border, using the corner radius that the constructor converts from dp.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedBarChartRenderer extends BarChartRenderer {

    // 默认半径
    private final float mRadius;
    // 绘制矩形
    private final RectF mRoundRect = new RectF();

    /**
     * The radius is converted from dp to pixels once here and used for both x and y corners of
     * every bar.
     */
    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, float radius) {
        super(chart, animator, viewPortHandler);
        mRadius = Utils.convertDpToPixel(radius);

    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // One buffer per data set, matched by index, so index must be the data set's position in
        // the chart's data.
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        // Converts the bar corners in place from chart values to screen pixels before the bounds
        // checks below compare them.
        trans.pointValuesToPixel(buffer.buffer);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        // The buffer holds four floats per bar (left, top, right, bottom), so j moves four at a
        // time. For example, j = 8 is the third bar, and j / 4 = 2 picks its colour.
        for (int j = 0; j < buffer.size(); j += 4) {

            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];

            // 跳过视口外的柱子
            if (!mViewPortHandler.isInBoundsLeft(right))
                continue;
            // Bars come in x order, so once one starts past the right edge every later one does
            // too, and the loop stops.
            if (!mViewPortHandler.isInBoundsRight(left))
                break;

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            // 重点，圆角矩形
            mRoundRect.set(left, top, right, bottom);
            c.drawRoundRect(mRoundRect, mRadius, mRadius, mRenderPaint);

            if (drawBorder) {
                // The border is stroked after the fill, over the same rounded rectangle, so it
                // draws on top of the bar.
                c.drawRoundRect(mRoundRect, mRadius, mRadius, mBarBorderPaint);
            }
        }
    }

}
