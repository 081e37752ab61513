/*
 * Plain content row. Each constructor fixes itemType at 24, and the four-argument one chains to
 * the two-argument form, then fills the title and puts the com argument into content.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

public class MechntContentItem extends BaseItem<Integer> {
    public MechntContentItem() {
        itemType = 24;
    }

    public MechntContentItem(int view_main_type, String requestKey) {
        itemValue = view_main_type;
        itemKey = requestKey;
        itemType = 24;
    }

    public MechntContentItem(int view_main_type, String requestKey, String title, String com) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
