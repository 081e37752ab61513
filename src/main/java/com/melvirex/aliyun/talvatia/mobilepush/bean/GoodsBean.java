/*
 * Holds one page of courses: page, limit and total, with a list of GataBean courses. Each course
 * carries its list of SpecBean time specs, the spec currently picked and a saved-course payload,
 * and SpecBean entries track their own selection flag.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable {
    public int page;
    public int limit;
    public int total;
    public List<GataBean> dataList;

    public static class GataBean implements Serializable {
        public String courseCd;
        public String courseTp;//课程类型 1单人 2多人
        public String courseName;//商品名称
        public String courseDesc;//课程内容描述
        public String courseImage1UrlDesc;//课程图片url
        public String rowStDesc;//1:上架 0：下架
        public String amtDesc;
        public List<SpecBean> courseTimeDataList;//规格列表
        /**
         * UI selection state for the course, stored alongside the data fields.
         */
        public boolean isClick;

        /**
         * The spec picked from courseTimeDataList; it is null until one is picked.
         */
        public SpecBean clickSpec;
        public SaveCourseBean apiCourseData;

        @Override
        public String toString() {
            // clickSpec and apiCourseData print as empty text when null, while the other fields
            // print "null".
            return "GataBean{" +
                    "courseCd='" + courseCd + '\'' +
                    ", courseTp='" + courseTp + '\'' +
                    ", courseName='" + courseName + '\'' +
                    ", courseDesc='" + courseDesc + '\'' +
                    ", courseImage1UrlDesc='" + courseImage1UrlDesc + '\'' +
                    ", rowStDesc='" + rowStDesc + '\'' +
                    ", amtDesc='" + amtDesc + '\'' +
                    ", courseTimeDataList=" + courseTimeDataList +
                    ", isClick=" + isClick +
                    ", clickSpec=" + (clickSpec != null ? clickSpec.toString() : "") +
                    ", apiCourseData=" + (apiCourseData != null ? apiCourseData.toString() : "") +
                    '}';
        }
    }


    public static class SpecBean implements Serializable {
        /**
         * These fields default to empty strings, so toString shows '' for any of them that were
         * never set.
         */
        public String guigeRowId = "";//rowId
        public String guigeName = "";//规格名称
        public String timeTxt = "";//有效时间
        public String guigeAmtDesc = "";//规格原价
        public boolean isClick;//是否选中
        @Override
        public String toString() {
            return "SpecBean{" +
                    "guigeRowId='" + guigeRowId + '\'' +
                    ", guigeName='" + guigeName + '\'' +
                    ", timeTxt='" + timeTxt + '\'' +
                    ", guigeAmtDesc='" + guigeAmtDesc + '\'' +
                    ", isClick=" + isClick +
                    '}';
        }
    }
}
