/*
 * One marketing template entry: a title and three int values, set together by the constructor but
 * kept in public fields that can be changed later.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 事件描述: 营销中心模板实体类
 */
public class MarketTempModel {
    public String title;
    public int bgRes;
    public int bgPic;
    public int nextPic;

    public MarketTempModel(String title, int bgRes, int bgPic, int nextPic) {
        this.title = title;
        this.bgRes = bgRes;
        this.bgPic = bgPic;
        this.nextPic = nextPic;
    }
}
