package com.melvirex.aliyun.talvatia.mobilepush.bean.item;

import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;

/**
 * 首页底部菜单和广告 row; MainDataHelp fills it from the model it keeps.
 */
public class BottomMoreItem extends BaseItem {
    public MainDataModel mainDataModel;

    public BottomMoreItem(MainDataModel mainDataModel) {
        super(BOTTOM_MORE);
        this.mainDataModel = mainDataModel;
    }
}
