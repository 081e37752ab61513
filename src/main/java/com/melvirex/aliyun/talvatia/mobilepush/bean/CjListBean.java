/*
 * Holds one page of GoodsCjBean records together with its paging info.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.util.List;

public class CjListBean {

    public List<GoodsCjBean> list;
    public PageInf pageInf;
}
