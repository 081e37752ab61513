package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.melvirex.aliyun.talvatia.mobilepush.constants.MechntNetConst;

/**
 * Input settings of the merchant form's text fields.
 */
public class EditTextHelp {
    private static final String LICENSE_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static void setInputType(EditText editText, MechntNetConst.InputType inputType) {
        if (inputType == null) {
            inputType = MechntNetConst.InputType.TEXT;
        }
        switch (inputType) {
            case TEXT_MULT_LINE:
                editText.setSingleLine(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case NUMBER_INTEGER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case LICENSE_NUMBER:
                editText.setKeyListener(DigitsKeyListener.getInstance(LICENSE_CHARS));
                // raw type only, so the keyboard shows letters and the key listener stays
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case LICENSE_NUMBER_LINE:
                editText.setKeyListener(DigitsKeyListener.getInstance(LICENSE_CHARS + "-"));
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TEXT:
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * Sets the text and puts the cursor after it.
     */
    public static void setConetentAndSelection(EditText editText, String content) {
        String text = content == null ? "" : content;
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }
}
