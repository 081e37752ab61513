package com.melvirex.aliyun.talvatia.mobilepush.bean.item;

/**
 * 首页公告 row; MainDataHelp fills it from the notice list it keeps.
 */
public class CenterNoticeItem extends BaseItem {

    public CenterNoticeItem() {
        super(CENTER_NOTICE);
    }
}
