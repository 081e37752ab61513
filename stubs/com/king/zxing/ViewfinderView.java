// Stand-in for ZXingLite 1.x com.king.zxing.ViewfinderView: the scan frame over the (absent) camera picture, with a label.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private String mLabelText;
    // share of the smaller side the square frame takes
    private float mFramingRectRatio = 0.625f;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The hint shown below the frame. */
    public void setLabelText(String labelText) {
        mLabelText = labelText;
        invalidate();
    }

    public String getLabelText() {
        return mLabelText;
    }

    void setFramingRectRatio(float ratio) {
        mFramingRectRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int side = (int) (Math.min(width, height) * mFramingRectRatio);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        mFrame.set(left, top, left + side, top + side);

        // dim everything outside the frame
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(2));
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mFrame, mPaint);

        if (mLabelText != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(dp(14));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mLabelText, width / 2f, mFrame.bottom + dp(24), mPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
