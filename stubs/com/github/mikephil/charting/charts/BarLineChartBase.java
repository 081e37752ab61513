// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.BarLineChartBase: a View with x and y axes
// that holds its data and settings and draws grid, axes, labels and (in the subclass) the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);

    // gestures (held only: the charts here neither drag nor zoom; a click still reaches the click listener)
    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mPinchZoomEnabled = false;

    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;

    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPad = Utils.convertDpToPixel(4f);

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** Fills the data area with light grey. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Draws a frame around the data area. */
    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** Sets the data and works out axes and data area; invalidate() then shows it. */
    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Works out axes and data area again after the data or the axis settings changed. */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        calculateOffsets();
    }

    /** Axis ranges from the data. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** The data area: the view less room for the y labels at the sides and the x labels below. */
    protected void calculateOffsets() {
        float left = mPad;
        float right = getWidth() - mPad;
        float top = mPad;
        float bottom = getHeight() - mPad;
        if (showsLabels(mAxisLeft)) {
            left += maxLabelWidth(mAxisLeft) + mPad;
            top += textHeight(mAxisLeft) / 2f;
        }
        if (showsLabels(mAxisRight)) {
            right -= maxLabelWidth(mAxisRight) + mPad;
            top = Math.max(top, mPad + textHeight(mAxisRight) / 2f);
        }
        if (showsLabels(mXAxis)) {
            bottom -= textHeight(mXAxis) + mPad;
            // room for half of an x label centred on either edge
            float halfLabel = maxLabelWidth(mXAxis) / 2f;
            left = Math.max(left, halfLabel);
            right = Math.min(right, getWidth() - halfLabel);
        }
        mViewPortHandler.setContentRect(left, top, Math.max(left, right), Math.max(top, bottom));
        float xRange = mXAxis.getAxisRange();
        mLeftAxisTransformer.prepare(mXAxis.getAxisMinimum(), xRange, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisRange());
        mRightAxisTransformer.prepare(mXAxis.getAxisMinimum(), xRange, mAxisRight.getAxisMinimum(), mAxisRight.getAxisRange());
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxLabelWidth(AxisBase axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (int i = 0; i < axis.getEntries().length; i++) {
            max = Math.max(max, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    private float textHeight(AxisBase axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        // axis settings may have changed since setData
        calcMinMax();
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        drawXAxis(canvas, content, true);
        drawYAxis(canvas, content, mAxisLeft, true);
        drawYAxis(canvas, content, mAxisRight, true);

        drawData(canvas);

        drawXAxis(canvas, content, false);
        drawYAxis(canvas, content, mAxisLeft, false);
        drawYAxis(canvas, content, mAxisRight, false);
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
    }

    /** Draws the data sets into the data area. */
    protected abstract void drawData(Canvas canvas);

    // grid: the vertical grid lines; else the axis line and the labels below the data area
    private void drawXAxis(Canvas canvas, RectF content, boolean grid) {
        if (!mXAxis.isEnabled()) return;
        float[] entries = mXAxis.getEntries();
        float[] pos = new float[entries.length * 2];
        for (int i = 0; i < entries.length; i++) pos[i * 2] = entries[i];
        mLeftAxisTransformer.pointValuesToPixel(pos);
        if (grid) {
            if (!mXAxis.isDrawGridLinesEnabled()) return;
            setLine(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
            for (int i = 0; i < entries.length; i++) {
                float x = pos[i * 2];
                if (x < content.left - 0.5f || x > content.right + 0.5f) continue;
                canvas.drawLine(x, content.top, x, content.bottom, mLinePaint);
            }
            return;
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            setLine(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mLinePaint);
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            setLabel(mXAxis, Paint.Align.CENTER);
            float baseline = content.bottom + mPad - mLabelPaint.getFontMetrics().ascent;
            for (int i = 0; i < entries.length; i++) {
                float x = pos[i * 2];
                if (x < content.left - 0.5f || x > content.right + 0.5f) continue;
                canvas.drawText(mXAxis.getFormattedLabel(i), x, baseline, mLabelPaint);
            }
        }
    }

    // grid: the horizontal grid lines; else the axis line and the labels beside the data area
    private void drawYAxis(Canvas canvas, RectF content, YAxis axis, boolean grid) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] entries = axis.getEntries();
        float[] pos = new float[entries.length * 2];
        for (int i = 0; i < entries.length; i++) pos[i * 2 + 1] = entries[i];
        getTransformer(axis.getAxisDependency()).pointValuesToPixel(pos);
        if (grid) {
            if (!axis.isDrawGridLinesEnabled()) return;
            setLine(axis.getGridColor(), axis.getGridLineWidth());
            for (int i = 0; i < entries.length; i++) {
                float y = pos[i * 2 + 1];
                if (y < content.top - 0.5f || y > content.bottom + 0.5f) continue;
                canvas.drawLine(content.left, y, content.right, y, mLinePaint);
            }
            return;
        }
        float lineX = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            setLine(axis.getAxisLineColor(), axis.getAxisLineWidth());
            canvas.drawLine(lineX, content.top, lineX, content.bottom, mLinePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            setLabel(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
            float textX = left ? lineX - mPad : lineX + mPad;
            for (int i = 0; i < entries.length; i++) {
                float y = pos[i * 2 + 1];
                if (y < content.top - 0.5f || y > content.bottom + 0.5f) continue;
                canvas.drawText(axis.getFormattedLabel(i), textX, y - (fm.ascent + fm.descent) / 2f, mLabelPaint);
            }
        }
    }

    private void setLine(int color, float width) {
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(width);
    }

    private void setLabel(AxisBase axis, Paint.Align align) {
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setTextAlign(align);
    }
}
