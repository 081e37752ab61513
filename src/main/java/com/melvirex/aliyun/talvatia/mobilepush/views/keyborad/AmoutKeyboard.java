package com.melvirex.aliyun.talvatia.mobilepush.views.keyborad;

import android.content.Context;

/**
 * Amount keypad of the receipt screen: digits, '.', + to add up several amounts, delete and 确定.
 * The keys go to the screen's OnAddClick, which builds the amount itself; 确定 goes to OnOkClick
 * and leaves the keypad open.
 */
public class AmoutKeyboard extends BaseKeyboard {

    private static final String KEY_ADD = "+";
    private static final String KEY_SURE = "确定";

    private OnAddClick onAddClick;

    public AmoutKeyboard(Context context, OnOkClick onOkClick, OnAddClick onAddClick) {
        super(context);
        this.onOkClick = onOkClick;
        this.onAddClick = onAddClick;
    }

    @Override
    protected String[][] getKeys() {
        return new String[][]{
                {"1", "2", "3", KEY_DELETE},
                {"4", "5", "6", KEY_ADD},
                {"7", "8", "9", KEY_SURE},
                {".", "0"}
        };
    }

    @Override
    protected void onKey(String key) {
        if (KEY_SURE.equals(key)) {
            if (onOkClick != null) {
                onOkClick.onOkClick();
            }
        } else if (onAddClick == null) {
            super.onKey(key);
        } else if (KEY_ADD.equals(key)) {
            onAddClick.onAddClick();
        } else if (KEY_DELETE.equals(key)) {
            onAddClick.onDelete(key);
        } else {
            onAddClick.onClickNum(key);
        }
    }
}
