package com.melvirex.aliyun.talvatia.mobilepush.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件描述: 公告列表
 */
public class GetNoticeListRes {
    public List<ListBean> list;

    /**
     * The notices' titles in list order, for the home screen's scrolling bulletin.
     */
    public List<String> getThemeList() {
        List<String> themes = new ArrayList<>();
        if (list != null) {
            for (ListBean bean : list) {
                themes.add(bean.themeName);
            }
        }
        return themes;
    }

    public static class ListBean {
        public String themeName;//标题
        public String mainBody;//正文
        public String publishTime;//发布时间
        public String publishUrl;//公告链接
    }
}
