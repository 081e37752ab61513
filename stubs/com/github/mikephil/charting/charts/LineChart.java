// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.LineChart: draws each set as a line with circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : mData.getDataSets()) {
            int count = Math.min((int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()), set.getEntryCount());
            if (count == 0) continue;
            float[] pts = new float[count * 2];
            for (int i = 0; i < count; i++) {
                pts[i * 2] = set.getEntryForIndex(i).getX();
                pts[i * 2 + 1] = set.getEntryForIndex(i).getY() * mAnimator.getPhaseY();
            }
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);

            mPath.reset();
            mPath.moveTo(pts[0], pts[1]);
            for (int i = 1; i < count; i++) {
                mPath.lineTo(pts[i * 2], pts[i * 2 + 1]);
            }
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(mPath, mRenderPaint);

            float radius = set.getCircleRadius();
            if (radius <= 0f) continue;
            for (int i = 0; i < count; i++) {
                mCirclePaint.setColor(set.getCircleColor());
                canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], radius, mCirclePaint);
                mCirclePaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], radius / 2f, mCirclePaint);
            }
        }
    }
}
