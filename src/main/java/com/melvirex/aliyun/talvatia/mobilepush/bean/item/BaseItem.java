package com.melvirex.aliyun.talvatia.mobilepush.bean.item;

/**
 * A row of the home screen list; itemType picks its holder and layout (SettingConst.ItemType).
 */
public class BaseItem implements SettingConst.ItemType {
    public int itemType;

    public BaseItem(int itemType) {
        this.itemType = itemType;
    }
}
