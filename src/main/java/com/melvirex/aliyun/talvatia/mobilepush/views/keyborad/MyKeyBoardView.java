package com.melvirex.aliyun.talvatia.mobilepush.views.keyborad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The key grid of the app's own keyboards (layout_keyboardview). setKeys builds one row of equal
 * width keys per array; a tap hands the key's label to the listener.
 */
public class MyKeyBoardView extends LinearLayout {

    private OnKeyClickListener onKeyClickListener;

    public MyKeyBoardView(Context context) {
        this(context, null);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D1D5DB"));
        int pad = dp(3);
        setPadding(pad, pad, pad, pad);
    }

    /**
     * Replaces all keys, e.g. when a keyboard switches between lower and upper case.
     */
    public void setKeys(String[][] rows) {
        removeAllViews();
        for (String[] row : rows) {
            LinearLayout rowLl = new LinearLayout(getContext());
            rowLl.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView keyTv = new TextView(getContext());
                keyTv.setText(key);
                keyTv.setGravity(Gravity.CENTER);
                keyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                keyTv.setTextColor(Color.BLACK);
                keyTv.setBackgroundColor(Color.WHITE);
                keyTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onKeyClickListener != null) {
                            onKeyClickListener.onKeyClick(key);
                        }
                    }
                });
                LayoutParams lp = new LayoutParams(0, dp(46), 1);
                lp.setMargins(dp(3), dp(3), dp(3), dp(3));
                rowLl.addView(keyTv, lp);
            }
            addView(rowLl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnKeyClickListener {
        void onKeyClick(String key);
    }
}
