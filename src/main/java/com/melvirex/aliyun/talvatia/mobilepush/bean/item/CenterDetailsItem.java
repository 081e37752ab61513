package com.melvirex.aliyun.talvatia.mobilepush.bean.item;

import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;

/**
 * 首页交易走势和账户 row; MainDataHelp fills it from the model it keeps.
 */
public class CenterDetailsItem extends BaseItem {
    public MainDataModel mainDataModel;

    public CenterDetailsItem(MainDataModel mainDataModel) {
        super(CENTER_DETAILS);
        this.mainDataModel = mainDataModel;
    }
}
