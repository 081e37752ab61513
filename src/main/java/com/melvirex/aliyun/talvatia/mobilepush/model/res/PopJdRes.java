package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;
import java.util.List;

public class PopJdRes implements Serializable {
    public boolean hasPop;
    public String title;
    public String content;
    public String buttonName;  //cpmplete:挂牌    delist:摘牌    no_permission:我都了解
    public String link;        //商品列表地址
    public List<PeriodTime> periods;

    public static class PeriodTime implements Serializable {
        public int period;
        public String periodDes;//10min 30min 1hour 2hour 4hour 1day 2day 4day
    }
}
