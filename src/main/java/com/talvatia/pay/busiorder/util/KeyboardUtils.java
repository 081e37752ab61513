/*
 * Shows and hides the soft keyboard through the system InputMethodManager. showInput focuses the
 * EditText first, because showSoftInput acts on the view that holds focus. The hide methods need a
 * window token, taken either from the given EditText or from the Activity's decor view.
 */
package com.talvatia.pay.busiorder.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void showInput(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null EditText is tolerated here, whereas showInput needs a non-null one because it
        // calls requestFocus first.
        if (editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏输入法
     */
    public static void hideKeyboard(Context context) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView returns null when the window has no decor yet, and then nothing is
                // hidden. Non-Activity contexts are ignored, and any exception is only printed.
                View view = activity.getWindow().peekDecorView();
                if (view != null) {
                    inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
