/*
 * Pages through a merchant's terminals. pageName and rowSt are the required paging inputs, and
 * termDataList carries the TermBean rows. Both classes are Serializable, so any field added to
 * TermBean must itself be serializable or serialization fails.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model;

import java.io.Serializable;
import java.util.List;

/**
 * 事件描述: app终端页面实体类
 */
public class TermPageModel implements Serializable {
    /**
     * 页面名称 分页使用----必输项
     */
    public String pageName;
    /**
     * 行数 分页使用 ----必输项
     */
    public String rowSt;

    /**
     * Has no default, so it is null until filled and must be checked before iterating.
     */
    public List<TermBean> termDataList;

    public static class TermBean implements Serializable {
        public String pageName;
        /**
         * 终端号----必输项
         */
        public String termId;
        /**
         * 终端备注----必输项
         */
        public String serialNo;
        /**
         * 商户名称
         */
        public String seriaName;

        /**
         * 定位标识 ---必输项
         */
        public String tmType;

        /**
         * 终端状态 ----必输项
         */
        public String state;

        /**
         * Has no field comment; it defaults to false and, unlike the documented fields, is not
         * marked required.
         */
        public boolean  checked;

        /**
         * 终端国标二维码 02为终端码
         */
        public String viewElectricityCode;

        /**
         * Lists every field by hand, so a new field must also be added here to show up in logs.
         */
        @Override
        public String toString() {
            return "TermBean{" +
                    "pageName='" + pageName + '\'' +
                    ", termId='" + termId + '\'' +
                    ", serialNo='" + serialNo + '\'' +
                    ", seriaName='" + seriaName + '\'' +
                    ", tmType='" + tmType + '\'' +
                    ", state='" + state + '\'' +
                    ", checked=" + checked +
                    ", viewElectricityCode='" + viewElectricityCode + '\'' +
                    '}';
        }
    }

}
