/*
 * Describes the save/next button row: whether each button shows, its label, the background color
 * resource and the click listener. Every constructor leaves itemType at 16. The six- and
 * seven-argument forms call the two-argument one first, so their button settings are written after
 * the field defaults and replace them.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntNetItemRecyclerAdapter;

/**
 * 类描述：保存并下一步的item
 */

public class SaveAndNextItem extends BaseItem<Integer> {

    public int backgroundColor = R.color.home_gray;//背景
    public boolean showSaveBtn = true;//是否显示保存按钮
    public String save = "";//保存btn文字
    public boolean showNextBtn = true;//是否显示下一个按钮
    public String next = "";//下一个按钮文字
    /**
     * No constructor sets this listener, so it stays null until the caller assigns it.
     */
    public MechntNetItemRecyclerAdapter.AllListener btnListener;//点击事件

    public SaveAndNextItem() {
        itemType = 16;
    }

    public SaveAndNextItem(int view_main_type, String requestKey) {
        itemValue = view_main_type;
        itemKey = requestKey;
        itemType = 16;
    }

    public SaveAndNextItem(int view_main_type, String itemKey, boolean show_save, String save, boolean showNext, String next) {
        this(view_main_type, itemKey);
        this.showSaveBtn = show_save;
        this.save = save;
        this.showNextBtn = showNext;
        this.next = next;
    }

    public SaveAndNextItem(int view_main_type, String itemKey, boolean show_save, String save, boolean showNext, String next, int color) {
        this(view_main_type, itemKey);
        showSaveBtn = show_save;

        this.save = save;
        showNextBtn = showNext;
        this.next = next;
        this.backgroundColor = color;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
