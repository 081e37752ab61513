/*
 * Backs an editable row with a title, content, hint, trailing arrow, an input keyboard, a length
 * cap and a tip under the field. Every constructor ends with itemType 18. The longer ones call the
 * two-argument form first, which stores itemValue and itemKey, and then overwrite only the fields
 * they take. toString reports only content, hint and the arrow settings, so it shows nothing about
 * title, keyboard or length.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntNetItemRecyclerAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.BaseKeyboard;

/**
 * 类描述:The custom view of tips, title, content and arrow.
 */
public class TipsTitleContentEditArrowItem extends BaseItem<Integer> {
    /**
     * Listener for this row; no constructor sets it, so it is null until assigned.
     */
    public MechntNetItemRecyclerAdapter.AllListener mTipsTitleContentEditArrowViewListener;
    public String contentHint = "";//输入框内容已有提示
    public int arrowPic = R.mipmap.pic_edit_item_arrow_right;//默认是“右箭头”
    public boolean isShowArrowRight = true;//默认显示右箭头
    /**
     * No constructor sets the keyboard, so it is null until the caller supplies one.
     */
    public BaseKeyboard keyboard;//输入文字的键盘
    public String oldMerchantName = "";//用于商户中英文转换的旧名称
    /**
     * Starts at 0, and only the nine-argument constructor with maxLength changes it.
     */
    public int maxInputLength = 0;//最大输入长度
    public String tips = "";//输入框底部的提示语
    public TipsTitleContentEditArrowItem() {
        itemType = 18;
    }

    public TipsTitleContentEditArrowItem(int view_main_type, String requestKey) {
        itemValue = view_main_type;
        itemKey = requestKey;
        itemType = 18;
    }

    public TipsTitleContentEditArrowItem(int view_main_type, String requestKey, String title, String hint) {
        this(view_main_type, requestKey);
        this.title = title;
        contentHint = hint;
    }

    public TipsTitleContentEditArrowItem(int view_main_type, String requestKey, String title, String hint, int pic) {
        this(view_main_type, requestKey);
        this.title = title;
        contentHint = hint;
        arrowPic = pic;
    }

    public TipsTitleContentEditArrowItem(int view_main_type, String requestKey, String title, String com, String hint, int pic) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        arrowPic = pic;
    }

    /**
     * The boolean here, and isShowRight in the overloads below, is written to isEditable.
     */
    public TipsTitleContentEditArrowItem(int view_main_type, String requestKey, String title, String com, String hint, int pic, boolean isShowRight) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        arrowPic = pic;
        isEditable = isShowRight;
    }

    public TipsTitleContentEditArrowItem(int view_main_type, String requestKey, String title, String com, String hint, boolean showArrow, boolean isShowRight, boolean isShow) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        isShowArrowRight = showArrow;
        isEditable = isShowRight;
        this.isShow = isShow;
    }

    /**
     * Adds isOpenCard to the eight-argument form. show and opencard are set separately, so a row
     * can start hidden and still have isOpenCard true.
     */
    public TipsTitleContentEditArrowItem(int view_main_type, String requestKey, String title, String com, String hint, boolean showArrow, boolean isShowRight, boolean show, boolean opencard) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        isShowArrowRight = showArrow;
        isEditable = isShowRight;
        isShow = show;
        isOpenCard = opencard;
    }

    /**
     * maxLength sits between com and hint, so this int comes earlier in the argument list than in
     * the int pic overloads above.
     */
    public TipsTitleContentEditArrowItem(int view_main_type, String requestKey, String title, String com, int maxLength, String hint, boolean showArrow, boolean isShowRight, boolean show) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        maxInputLength = maxLength;
        contentHint = hint;
        isShowArrowRight = showArrow;
        isEditable = isShowRight;
        isShow = show;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "TipsTitleContentEditArrowItem{" +
                "content='" + content + '\'' +
                ", contentHint='" + contentHint + '\'' +
                ", arrowPic=" + arrowPic +
                ", isShowArrowRight=" + isShowArrowRight +
                '}';
    }
}
