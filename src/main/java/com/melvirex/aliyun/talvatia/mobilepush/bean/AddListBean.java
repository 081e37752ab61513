/*
 * Holds one page of AddGoodsBean results together with its paging info.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.util.List;

public class AddListBean {

    public PageInf pageInf;
    public List<AddGoodsBean> list;
}
