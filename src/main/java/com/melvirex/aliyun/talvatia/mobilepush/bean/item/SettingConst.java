package com.melvirex.aliyun.talvatia.mobilepush.bean.item;

/**
 * Constants of the home screen list (Main2020RecycleAdapter).
 */
public class SettingConst {

    /** row kinds, the adapter's view types */
    public interface ItemType {
        int TOP_STATIC = 0;
        int CENTER_DETAILS = 1;
        int CENTER_NOTICE = 2;
        int BOTTOM_MORE = 3;
    }
}
