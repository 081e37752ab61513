/*
 * Backs the row that shows the opening bank and its interbank number, with a title, content, hint
 * and an optional arrow. Each constructor ends with itemType 22. The longer ones call the
 * two-argument form first for itemValue and itemKey, then set only their own fields. No
 * constructor fills interBankNo or pmsBankNm, so they stay empty until set; toString prints them
 * with the hint and arrow settings but leaves out title and content.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntNetItemRecyclerAdapter;

/**
 * 类描述:输入/提示：标题，内容，和箭头的view
 */
public class TipsTitleContentOpenBankAndNameArrowItem extends BaseItem<Integer> {
    /**
     * Click listener; no constructor sets it, so it is null until assigned.
     */
    public MechntNetItemRecyclerAdapter.AllListener mBankNameAndNumberListener;
    public String contentHint = "";//输入框内容已有提示
    /**
     * Resource id of the arrow picture; the constructors with an int pic argument replace it.
     */
    public int arrowPic = R.mipmap.pic_edit_item_arrow_right;//默认是“右箭头”
    public boolean isShowArrowRight = true;//默认显示右箭头

    public String interBankNo = "";//联行号
    public String pmsBankNm = "";//开户行

    public TipsTitleContentOpenBankAndNameArrowItem() {
        itemType = 22;
    }

    public TipsTitleContentOpenBankAndNameArrowItem(int view_main_type, String requestKey) {
        itemValue = view_main_type;
        itemKey = requestKey;
        itemType = 22;
    }

    public TipsTitleContentOpenBankAndNameArrowItem(int view_main_type, String requestKey, String title, String hint) {
        this(view_main_type, requestKey);
        this.title = title;
        contentHint = hint;
    }

    public TipsTitleContentOpenBankAndNameArrowItem(int view_main_type, String requestKey, String title, String hint, int pic) {
        this(view_main_type, requestKey);
        this.title = title;
        contentHint = hint;
        arrowPic = pic;
    }

    public TipsTitleContentOpenBankAndNameArrowItem(int view_main_type, String requestKey, String title, String com, String hint, int pic) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        arrowPic = pic;
    }

    /**
     * The boolean goes to isEditable, here and in the eight-argument form below.
     */
    public TipsTitleContentOpenBankAndNameArrowItem(int view_main_type, String requestKey, String title, String com, String hint, int pic, boolean isShowRight) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        arrowPic = pic;
        isEditable = isShowRight;
    }

    /**
     * showArrow sets isShowArrowRight, and isShow can make the row start hidden. arrowPic keeps
     * the default right-arrow resource.
     */
    public TipsTitleContentOpenBankAndNameArrowItem(int view_main_type, String requestKey, String title, String com, String hint, boolean showArrow, boolean isShowRight, boolean isShow) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        isShowArrowRight = showArrow;
        isEditable = isShowRight;
        this.isShow = isShow;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "TipsTitleContentOpenBankAndNameArrowItem{" +
                "contentHint='" + contentHint + '\'' +
                ", arrowPic=" + arrowPic +
                ", isShowArrowRight=" + isShowArrowRight +
                ", interBankNo='" + interBankNo + '\'' +
                ", pmsBankNm='" + pmsBankNm + '\'' +
                '}';
    }
}
