package com.melvirex.aliyun.talvatia.mobilepush.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line notice text that scrolls (marquee) without needing focus.
 */
public class NoticeTextView extends TextView {

    public NoticeTextView(Context context) {
        this(context, null);
    }

    public NoticeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * A marquee only runs in a focused TextView, so this view always reports focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
