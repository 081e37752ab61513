/*
 * Serializable description of a form page: its id, merchant, name, expiry and banner, a list of
 * FieldBean components that each may carry OptionBean choices, and the ids of rows to delete. The
 * toString methods nest, so logging a page prints every field and option through their own
 * toString.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;
import java.util.List;

public class ComponentBean implements Serializable {
    public String pageId;//主键
    public String mchntCd;//"mchntCd": "",//商户号
    public String pageName;//"pageName": "",//页面名称
    /**
     * Row ids to delete, stored as one comma-separated string, for example "8,9".
     */
    public String delRowIds;//"delRowIds": "8,9",//需要删除的字段id
    /**
     * Defaults to a far-future date, so a page built without an expiry date still carries one.
     */
    public String expirationDate = "2199-12-31";//"expirationDate": "2059-08-08",//有效期
    /**
     * Not included in toString.
     */
    public String bannerImageUrl;//"bannerImageUrl": ""
    public List<FieldBean> componentList;//"componentList": [{}]

    @Override
    public String toString() {
        return "ComponentBean{" +
                "pageId='" + pageId + '\'' +
                ", mchntCd='" + mchntCd + '\'' +
                ", pageName='" + pageName + '\'' +
                ", delRowIds='" + delRowIds + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", componentList=" + componentList +
                '}';
    }

    public static class FieldBean implements Serializable {
        /**
         * Defaults to an empty string rather than null.
         */
        public String rowId = "";//组件字段id

        public String componentName;//组件字段名称
        public String pageType;//"pageType": 组件类型 "1"输入框 "2"下拉框 "3"单选框   "4"复选框 "5"帮助说明
        public String componentPlaceholder;//组件占位说明
        /**
         * "1" marks the component as required; anything else means optional.
         */
        public String nullableFlag = "0";//组件是否必填 "0"非必填"1"必填
        /**
         * Defaults to "1", the add operation, so a new component counts as an addition unless this
         * is changed.
         */
        public String oprateTp = "1";//操作类型 1 增加 2修改 3删除
        public List<OptionBean> optionList;//下拉框和帮助说明数据列表，没有此列表传空即可

        /**
         * Returns true only when nullableFlag is exactly "1"; null, "0" or any other text gives
         * false.
         */
        public boolean isMust() {
            boolean flag = false;
            if ("1".equals(nullableFlag)) {
                flag = true;
            }
            return flag;
        }

        @Override
        public String toString() {
            return "FieldBean{" +
                    "rowId=" + rowId +
                    ", componentName='" + componentName + '\'' +
                    ", pageType='" + pageType + '\'' +
                    ", componentPlaceholder='" + componentPlaceholder + '\'' +
                    ", nullableFlag='" + nullableFlag + '\'' +
                    ", oprateTp='" + oprateTp + '\'' +
                    ", optionList=" + optionList +
                    '}';
        }
    }

    public static class OptionBean implements Serializable {
        public String optionName;//"optionName": "",//选项名称Key
        public String optionValue;//"optionValue": ""//选项值Value

        @Override
        public String toString() {
            return "OptionBean{" +
                    "optionName='" + optionName + '\'' +
                    ", optionValue='" + optionValue + '\'' +
                    '}';
        }
    }
}
