/*
 * A menu node that forms a tree through childrenList. parentId holds a numeric parent reference as
 * well.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;
import java.util.List;

public class TreeBean implements Serializable {
    public int menuId;
    public String menuName;
    public String menuType;
    public int parentId;
    public String dealWay;
    public String url;
    public int orderNum;
    public int positionNum;
    public String fieldFlag;
    public String icon; // 图标
    public String subTitle; // 副标题
    public boolean isClick;// 是否被点击
    /**
     * This list is null until it is assigned. Code that walks the tree must treat both null and an
     * empty list as a leaf.
     */
    public List<TreeBean> childrenList;
}
