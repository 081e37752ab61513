// Stand-in for wheelview 4.x com.contrarywind.view.WheelView (Android-PickerView): a list of texts with one
// selected in the middle row; dragging or tapping a row moves the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** Told the new position when the user moves the selection. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private int mCurrentItem;
    private OnItemSelectedListener mListener;

    private float mTextSize;
    private float mLineSpacingMultiplier = 1.6f;
    private int mItemsVisibleCount = 9;
    private int mDividerColor = 0xFFd5d5d5;
    private int mTextColorCenter = 0xFF2a2a2a;
    private int mTextColorOut = 0xFFa8a8a8;
    private String mLabel;
    private boolean mCenterLabel = true;

    private float mDownY;
    private float mScrollOffset;
    private final int mTouchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = sp(18);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        setCurrentItem(mCurrentItem);
        requestLayout();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public String getItem(int index) {
        return mItems.get(index);
    }

    /** Selects the item at index (kept within the list). */
    public void setCurrentItem(int index) {
        mCurrentItem = Math.max(0, Math.min(index, mItems.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mTextSize = sp(size);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        mItemsVisibleCount = count;
        requestLayout();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setTypeface(Typeface font) {
        mPaint.setTypeface(font);
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
    }

    /** A unit shown after the items, e.g. "年". */
    public void setLabel(String label) {
        mLabel = label;
    }

    /** true: the label shows once beside the middle row; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
    }

    private float itemHeight() {
        return mTextSize * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * mItemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;

        mPaint.setColor(mDividerColor);
        mPaint.setStrokeWidth(1f);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);

        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float toBaseline = -(fm.ascent + fm.descent) / 2f;
        int half = mItemsVisibleCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrentItem + k;
            if (index < 0 || index >= mItems.size()) continue;
            float y = centerY + k * itemHeight + mScrollOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            String text = mItems.get(index);
            if (!mCenterLabel && mLabel != null) text += mLabel;
            mPaint.setColor(center ? mTextColorCenter : mTextColorOut);
            canvas.drawText(text, centerX, y + toBaseline, mPaint);
        }
        if (mCenterLabel && mLabel != null && !mItems.isEmpty()) {
            mPaint.setColor(mTextColorCenter);
            float textWidth = mPaint.measureText(mItems.get(mCurrentItem));
            float labelX = centerX + textWidth / 2f + mPaint.measureText(mLabel) / 2f + sp(4);
            canvas.drawText(mLabel, labelX, centerY + toBaseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mScrollOffset = 0f;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps;
                if (Math.abs(mScrollOffset) < mTouchSlop) {
                    // a tap on a row above or below the middle selects that row
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                } else {
                    steps = Math.round(-mScrollOffset / itemHeight());
                }
                mScrollOffset = 0f;
                select(mCurrentItem + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0f;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(int index) {
        int old = mCurrentItem;
        setCurrentItem(index);
        if (mCurrentItem != old && mListener != null) {
            mListener.onItemSelected(mCurrentItem);
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
