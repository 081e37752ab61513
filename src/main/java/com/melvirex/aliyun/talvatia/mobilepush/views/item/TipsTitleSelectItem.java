/*
 * Holds a two-option choice row: a title, the texts of the left and right options, and whether the
 * left one is checked. Each constructor ends with itemType 11, and the longer two call the
 * two-argument form for itemValue and itemKey first. toString reports only the checked flag and
 * the two option texts.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

/**
 * 类描述:店主情况
 */
public class TipsTitleSelectItem extends BaseItem<Integer> {
    /**
     * Starts true, so the left option is checked unless a constructor passes false.
     */
    public boolean leftChecked = true;
    public String leftText = "";
    public String rightText = "";

    public TipsTitleSelectItem() {
        itemType = 11;
    }

    public TipsTitleSelectItem(int view_main_type, String requestKey) {
        itemValue = view_main_type;
        itemKey = requestKey;
        itemType = 11;
    }

    public TipsTitleSelectItem(int view_main_type, String requestKey, String title, boolean left, String leftText, String rightText) {
        this(view_main_type, requestKey);
        this.title = title;
        leftChecked = left;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public TipsTitleSelectItem(int view_main_type, String requestKey, String title, boolean left, String leftText, String rightText, boolean isShow) {
        this(view_main_type, requestKey);
        this.title = title;
        leftChecked = left;
        this.leftText = leftText;
        this.rightText = rightText;
        this.isShow = isShow;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "TipsTitleSelectItem{" +
                "leftChecked=" + leftChecked +
                ", leftText='" + leftText + '\'' +
                ", rightText='" + rightText + '\'' +
                '}';
    }
}
