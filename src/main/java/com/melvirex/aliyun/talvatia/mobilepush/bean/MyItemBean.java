/*
 * Describes one row of a list. key holds one of the Type constants, and each constructor fills a
 * different subset of fields.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;

import java.util.List;

public class MyItemBean {

    /**
     * Type constants run from 1 to 11 with no gaps. key is a plain int, though, so nothing stops a
     * value outside this set.
     */
    public interface Type {
        int TYPE_MONEY = 1;
        int TYPE_TERM = 2;
        int TYPE_SHOP = 3;
        int TYPE_CASHIER = 4;
        int TYPE_MCHNT = 5;
        int TYPE_SET = 6;
        int TYPE_SUGGEST = 7;
        int TYPE_AWARD = 8;
        int TYPE_BANNER = 9;
        int TYPE_CUSTOMER_KF = 10;
        int TYPE_SETTLE_INFO = 11;   //结算信息
    }


    public int key;//type类型
    public String name = "";
    public String iconUrl = "";
    /**
     * Each constructor keeps the defaults for the fields it does not set. For example, the list
     * constructor leaves name and iconUrl as "", icon as this mipmap resource, and treeBean as
     * null.
     */
    public int icon = R.mipmap.pic_my_money;
    public TreeBean treeBean; // 服务器配置项
    public List<QueryAdvertRes.AdBean> banerAdverts; // 配置项

    public MyItemBean(int key, List<QueryAdvertRes.AdBean> banerAdverts) {
        this.key = key;
        this.banerAdverts = banerAdverts;
    }

    public MyItemBean(int key, String name, int icon) {
        this.key = key;
        this.name = name;
        this.icon = icon;
    }

    /**
     * This constructor sets no icon resource, so icon keeps its default even when iconUrl is
     * supplied.
     */
    public MyItemBean(int key, String name, String iconUrl, TreeBean treeBean) {
        this.key = key;
        this.name = name;
        this.iconUrl = iconUrl;
        this.treeBean = treeBean;
    }
}
