package com.melvirex.aliyun.talvatia.mobilepush.views.keyborad;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.LayoutKeyboardviewBinding;

/**
 * The app's own on-screen keyboard, shown in a popup at the bottom of the window in place of the
 * system keyboard (see KeyboardUtils.bindEditTextEvent). Subclasses give the keys; by default a
 * key is typed into the bound EditText at the cursor, 删除 deletes and 完成 closes the keyboard.
 */
public abstract class BaseKeyboard {

    public static final String KEY_DELETE = "删除";
    public static final String KEY_OK = "完成";

    protected Context context;
    protected EditText editText;
    protected MyKeyBoardView keyboardView;
    protected OnOkClick onOkClick;
    private PopupWindow popupWindow;

    public BaseKeyboard(Context context) {
        this.context = context;
        keyboardView = LayoutKeyboardviewBinding.inflate(LayoutInflater.from(context)).keyboardView;
        keyboardView.setOnKeyClickListener(new MyKeyBoardView.OnKeyClickListener() {
            @Override
            public void onKeyClick(String key) {
                onKey(key);
            }
        });
        keyboardView.setKeys(getKeys());
        // Not focusable, so the EditText keeps the focus and the cursor while keys are tapped.
        popupWindow = new PopupWindow(keyboardView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setAnimationStyle(R.style.keyboard_pop_anim_style);
    }

    /**
     * One array per row of keys.
     */
    protected abstract String[][] getKeys();

    /**
     * The EditText the keys go to.
     */
    public void attachTo(EditText editText) {
        this.editText = editText;
    }

    /**
     * Shows the keyboard for the bound EditText. Does nothing before the EditText is in a window.
     */
    public void showKeyboard() {
        if (editText == null || popupWindow.isShowing() || editText.getWindowToken() == null) {
            return;
        }
        popupWindow.showAtLocation(editText.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    public void hideKeyboard() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    protected void onKey(String key) {
        if (KEY_DELETE.equals(key)) {
            deleteText();
        } else if (KEY_OK.equals(key)) {
            hideKeyboard();
            if (onOkClick != null) {
                onOkClick.onOkClick();
            }
        } else {
            insertText(key);
        }
    }

    /**
     * Replaces the selection (or inserts at the cursor) with text.
     */
    protected void insertText(String text) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        editable.replace(start, end, text);
    }

    /**
     * Deletes the selection, or the character before the cursor.
     */
    protected void deleteText() {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        if (start != end) {
            editable.delete(start, end);
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    public interface OnOkClick {
        void onOkClick();
    }

    /**
     * Keys of the amount keyboard handed to the screen instead of typed: + (add another amount),
     * the digits and '.', and delete.
     */
    public interface OnAddClick {
        void onAddClick();

        void onClickNum(String data);

        void onDelete(String data);
    }
}
