package com.melvirex.aliyun.talvatia.mobilepush.bean.item;

import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;

/**
 * 首页顶部今日交易 row; MainDataHelp fills it from the model it keeps.
 */
public class TopStaticItem extends BaseItem {
    public MainDataModel mainDataModel;

    public TopStaticItem(MainDataModel mainDataModel) {
        super(TOP_STATIC);
        this.mainDataModel = mainDataModel;
    }
}
