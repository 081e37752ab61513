/*
 * A page of results: total, page and limit counters plus a list of DataBean. Each DataBean may
 * carry one AppletData.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;
import java.util.List;

public class SkdBean implements Serializable {
    public int total;
    public int page;
    public int limit;
    public List<DataBean> dataList;

    /**
     * The nested classes must also be Serializable. Otherwise serializing the outer object would
     * throw NotSerializableException once it reached a DataBean or AppletData.
     */
    public static class DataBean implements Serializable {

        public String rowStDesc;
        public String startTime;
        public String endTime;
        /**
         * The creation time is kept both as a long and as a separate display string. The two are
         * set independently, so they can disagree.
         */
        public long rowCrtTs;
        public String rowCrtTsDesc;
        public String expirationDate;
        public String pageId;
        public String pageName;
        public String rowSt;
        public String mchntCd;
        public String huoldCd;
        public String txnCount;
        public String txnAmt;
        public String activityTitle;
        public String activityImageUrlDesc;
        public AppletData appletInfoData;

    }

    public static class AppletData implements Serializable {
        public String shareFrom;
        public String url;
        public String orgiAppId;
        public String mchntCd;
        public String huoldCd;
        public String groupCd;

    }
}
