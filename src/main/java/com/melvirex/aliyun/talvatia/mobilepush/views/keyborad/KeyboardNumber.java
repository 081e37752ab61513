package com.melvirex.aliyun.talvatia.mobilepush.views.keyborad;

import android.content.Context;

/**
 * Digits only, for phone and account numbers.
 */
public class KeyboardNumber extends BaseKeyboard {

    public KeyboardNumber(Context context) {
        super(context);
    }

    @Override
    protected String[][] getKeys() {
        return new String[][]{
                {"1", "2", "3"},
                {"4", "5", "6"},
                {"7", "8", "9"},
                {KEY_OK, "0", KEY_DELETE}
        };
    }
}
