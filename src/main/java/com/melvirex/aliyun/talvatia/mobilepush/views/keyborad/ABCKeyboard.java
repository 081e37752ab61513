package com.melvirex.aliyun.talvatia.mobilepush.views.keyborad;

import android.content.Context;

/**
 * Letters and digits, for passwords. ABC / abc switches the letter case.
 */
public class ABCKeyboard extends BaseKeyboard {

    private static final String KEY_UPPER = "ABC";
    private static final String KEY_LOWER = "abc";

    private boolean isUpper;

    public ABCKeyboard(Context context) {
        super(context);
    }

    @Override
    protected String[][] getKeys() {
        String[][] rows = {
                {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
                {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"},
                {"a", "s", "d", "f", "g", "h", "j", "k", "l"},
                {KEY_UPPER, "z", "x", "c", "v", "b", "n", "m", KEY_DELETE},
                {KEY_OK}
        };
        if (isUpper) {
            for (String[] row : rows) {
                for (int i = 0; i < row.length; i++) {
                    if (row[i].length() == 1) {
                        row[i] = row[i].toUpperCase();
                    } else if (KEY_UPPER.equals(row[i])) {
                        row[i] = KEY_LOWER;
                    }
                }
            }
        }
        return rows;
    }

    @Override
    protected void onKey(String key) {
        if (KEY_UPPER.equals(key) || KEY_LOWER.equals(key)) {
            isUpper = !isUpper;
            keyboardView.setKeys(getKeys());
        } else {
            super.onKey(key);
        }
    }
}
