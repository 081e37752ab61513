package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;

/**
 * One goods row. oriPrice and activePrice are long, while codes, types and ids other than rowId
 * are Strings.
 */
public class AddGoodsBean implements Serializable {

    public String mchntCd;//商户编号
    public String insCd;//保留字段
    public String prdBrand;//商品品牌
    public String effClass;//分类有效期
    public String prdBc;//商品码
    public String prdNm;//商品名称
    public long oriPrice;//商品原价
    public int rowId;//id
    public String rowTp;//类型 1原始 3砍价 4抽奖
    public String prdId;//商品id
    public String prdSpec;//商品规格
    public String catNm;//分类名称
    public String catCd;//分类码
    public String activeId;//活动id
    public long activePrice;//活动价格
    public String prdType;//商品类型
    public String imgUrl;//图片
    public String provScop;//分类作用省

}
