package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field, including the nested lists, must stay serializable.
 */
public class SaveCourseBean implements Serializable {
    public String rowId; //操作方式为新增时不传；为修改时传
    public String busiTp; //业务类型 S0-团购商品
    public String courseCd;//商品编码
    public String courseTp;//商品类型 A0-普通 B0-有服务时间
    public String courseImage1UrlDesc; //商品缩略图
    public String courseName; //商品名称
    public String courseDesc;  //商品详情
    public String textArea;//核销须知
    public String chargeTp; //上下架状态 01-上架 04 下架
    public String rowStDesc; //商品状态 略，页面没有
    /**
     * Example: 12.50 yuan becomes "0000000000012.50", which is 16 characters including the point
     * and two decimals.
     */
    public String amtDesc;  //商品零售价（以元为单位）16位，包含小数点后两位，不足16位左补0
    /**
     * An int, so it is 0 rather than null when not given.
     */
    public int stockNum  ; //库存
    public List<String> courseImage2UrlDescList;//轮播图图片
    public List<GoodsBean.SpecBean> courseTimeDataList; //有服务时间的商品，商品子规格信息 ，页面没有
/*
* SpecBean.rowId goodsRowId  规格id
* SpecBean.guigeName goodsSpecificationName	 规格名称
* SpecBean.amtDesc goodsRetailPrice 规格零售价（以元为单位）16位，包含小数点后两位，不足16位左补0
* SpecBean. stockNum goodsStock   库存 普通商品[未开通团购]时必填
*
* */

    @Override
    public String toString() {
        // Lists every field by hand; a new field needs adding here too. The lists print through
        // their elements' own toString.
        return "SaveCourseBean{" +
                "rowId='" + rowId + '\'' +
                ", busiTp='" + busiTp + '\'' +
                ", courseCd='" + courseCd + '\'' +
                ", courseTp='" + courseTp + '\'' +
                ", courseImage1UrlDesc='" + courseImage1UrlDesc + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseDesc='" + courseDesc + '\'' +
                ", textArea='" + textArea + '\'' +
                ", chargeTp='" + chargeTp + '\'' +
                ", rowStDesc='" + rowStDesc + '\'' +
                ", amtDesc='" + amtDesc + '\'' +
                ", stockNum=" + stockNum +
                ", courseImage2UrlDescList=" + courseImage2UrlDescList +
                ", courseTimeDataList=" + courseTimeDataList +
                '}';
    }
}
