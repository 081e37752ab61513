/*
 * Picture row whose constructors all end with itemType 8. The longer ones chain to the
 * two-argument form for itemValue and itemKey, then set the title; the last one also overrides
 * isShow, which defaults to true.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

public class PicContentItem extends BaseItem<Integer> {


    public PicContentItem() {
        itemType = 8;
    }

    public PicContentItem(int view_main_type, String requestKey) {
        itemValue = view_main_type;
        itemKey = requestKey;
        itemType = 8;
    }

    public PicContentItem(int view_main_type, String requestKey, String title) {
        this(view_main_type, requestKey);
        this.title = title;
    }

    public PicContentItem(int view_main_type, String requestKey, String title, boolean isShow) {
        this(view_main_type, requestKey);
        this.title = title;
        this.isShow = isShow;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
