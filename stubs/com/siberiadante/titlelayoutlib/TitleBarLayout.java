// Stand-in for SiberiaDante TitleLayout's TitleBarLayout: a row with a back arrow, a back text, the title and a right image.
package com.siberiadante.titlelayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {

    private final TextView leftBackView;
    private final TextView leftTextView;
    private final TextView titleView;
    private final ImageView rightImageView;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftBackView = new TextView(context);
        leftBackView.setText("<");
        leftBackView.setTextSize(20);
        leftTextView = new TextView(context);
        leftTextView.setText("返回");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        rightImageView = new ImageView(context);
        rightImageView.setVisibility(GONE);
        addView(leftBackView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Clicks on the back arrow and on the back text. */
    public void setLeftClickListener(View.OnClickListener listener) {
        leftBackView.setOnClickListener(listener);
        leftTextView.setOnClickListener(listener);
    }

    public void setLeftBackViewVisible(int visibility) {
        leftBackView.setVisibility(visibility);
    }

    public void setLeftTextViewVisible(int visibility) {
        leftTextView.setVisibility(visibility);
    }

    public void setRightImage(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }
}
