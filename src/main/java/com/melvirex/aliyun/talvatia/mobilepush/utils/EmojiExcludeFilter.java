package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * InputFilter that drops emoji from typed or pasted text.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String kept = EmojiFilter.filterEmoji(input);
        // null keeps the input as typed
        return kept.length() == input.length() ? null : kept;
    }
}
