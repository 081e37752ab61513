package com.melvirex.aliyun.talvatia.mobilepush.views.keyborad;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Puts one of the app's keyboards in place of the system keyboard for an EditText.
 */
public class KeyboardUtils {

    /**
     * The keyboard shows while editText has focus (and again on a tap) and hides when the focus
     * leaves. The system keyboard is kept closed for this field.
     */
    public static void bindEditTextEvent(final BaseKeyboard keyboard, final EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    show(keyboard, editText);
                } else {
                    keyboard.hideKeyboard();
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(keyboard, editText);
            }
        });
    }

    private static void show(final BaseKeyboard keyboard, EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        keyboard.attachTo(editText);
        if (editText.getWindowToken() == null) {
            // Focus can come before the screen is in its window: show once it is attached.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    keyboard.showKeyboard();
                }
            });
        } else {
            keyboard.showKeyboard();
        }
    }
}
