package com.melvirex.aliyun.talvatia.mobilepush.views.item;

import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomViewModel;
import com.melvirex.aliyun.talvatia.mobilepush.constants.MechntNetConst;

/**
 * 类描述:The custom view of base item.
 */
public abstract class BaseItem<T> extends BaseCustomViewModel {
    /**
     * Subclasses set itemType in every constructor and return it from getItemType, so reassigning
     * it after construction changes the reported layout type.
     */
    public String title = "";//item名称
    public String itemKey = "";//请求key
    /**
     * Each subclass here leaves this null when its no-argument constructor is used.
     */
    public T itemValue;//T：请求的数据类型
    public String content = "";//如果是选择就是选择的key
    public String realContent = "";//真正输入框输入的数据
    protected String itemText = "";//文字内容
    public MechntNetConst.InputType inputType = MechntNetConst.InputType.TEXT;//输入框类型
    public boolean isEditable = false;//是否可编辑
    public boolean isClickable = true;//是否可点击：目前主要用于图片点击
    public boolean isShow = true;//是否显示
    public boolean isNeedYz = false;//是否需要验证
    public boolean isRz = false;//是否需要认证
    public boolean isLook = false;//看是否可编辑
    public boolean hasFocus;
    public boolean isMustInput = true;//是否必填
    public boolean isOpenCard = false;//是否开卡
    public int itemType;
    public boolean isExSelect;//是否第一次选择

    /**
     * 描述：返回itemText.
     *
     * @return the item text
     */
    public String getItemText() {
        return itemText;
    }

    /**
     * 描述：设置itemText.
     *
     * @param itemText the item text
     */
    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    /**
     * 返回item的布局类型.
     *
     * @return item type
     */
    public abstract int getItemType();
}
