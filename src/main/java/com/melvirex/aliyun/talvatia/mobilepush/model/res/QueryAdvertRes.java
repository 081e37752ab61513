/*
 * Advert list with lookups by advert type. The two is… methods report whether an entry of type "1"
 * (start-up) or "2" (home) exists. The two get… methods return the first such entry in list order,
 * or null. A null list, an empty list and null entries are all skipped, so isShowStartUpAd() is
 * true exactly when getStartUpAd() is non-null, and likewise for the home pair.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;
import java.util.List;

public class QueryAdvertRes implements Serializable {
    /**
     * Starts null, so every lookup checks for null before iterating.
     */
    public List<AdBean> list = null;

    public boolean isShowStartUpAd() {
        if (list != null && !list.isEmpty()) {
            for (AdBean item : list) {
                if (item != null && item.isStartUpAd()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isShowHomeAd() {
        if (list != null && !list.isEmpty()) {
            for (AdBean item : list) {
                if (item != null && item.isHomeAd()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With entries of types "2", "1", "1", the second entry is returned and later matches are
     * ignored.
     */
    public AdBean getStartUpAd() {
        if (list != null && !list.isEmpty()) {
            for (AdBean item : list) {
                if (item != null && item.isStartUpAd()) {
                    return item;
                }
            }
        }
        return null;
    }

    public AdBean getHomeAd() {
        if (list != null && !list.isEmpty()) {
            for (AdBean item : list) {
                if (item != null && item.isHomeAd()) {
                    return item;
                }
            }
        }
        return null;
    }

    public static class AdBean implements Serializable{
        public String rowId = "";
        public int mchntRowId;
        public String advertName = "";
        public String advertUrl = "";  //广告跳转地址
        public String imgName = "";//广告apk地址
        public String imgPath = "";//广告的路径；外网地址
        public String advertType = "";//1：启动广告；2：首页广告
        public String advertPriority = "";
        public String startSt = "";
        public String endSt = "";
        public String accessTime = "";//广告持续时间:毫秒

        /**
         * Comparing with the constant first means a null advertType does not throw and simply
         * reads as not a start-up advert.
         */
        public boolean isStartUpAd() {
            return "1".equals(advertType);
        }

        public boolean isHomeAd() {
            return "2".equals(advertType);
        }
    }
}
