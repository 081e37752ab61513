/*
 * Message list with a count of unread messages. getNewMsgNum walks the list and counts the entries
 * whose isRead() is false. ListBean.isRead() is true only for the status text "2".
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryMsgRes implements Serializable {
    public List<ListBean> list = new ArrayList<>();

    public int getNewMsgNum() {
        int num = 0;
        // A null list yields 0 rather than throwing.
        if (list != null) {
            for (ListBean listBean : list) {
                // Anything other than "2" counts as unread, including "1", an empty string or
                // null. For example, statuses "1", "2", "" give 2.
                if (!listBean.isRead()) {
                    num++;
                }
            }
        }
        return num;
    }

    public static class ListBean implements Serializable {
        public String msgId = "";      //消息 ID
        public String msgTitle = "";   //消息标题
        public String msgContent = ""; //消息内容摘要
        public String isRead = "";     //是否已阅读   1：未阅读 2：已阅读
        public String msgUrl = "";     //消息详情页
        public String sendTime = "";   //消息推送时间

        public boolean isRead() {
            // Comparing with the constant first means a null status reads as unread instead of
            // throwing.
            return "2".equals(isRead);
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "msgId='" + msgId + '\'' +
                    ", msgTitle='" + msgTitle + '\'' +
                    ", msgContent='" + msgContent + '\'' +
                    ", isRead='" + isRead + '\'' +
                    ", msgUrl='" + msgUrl + '\'' +
                    ", sendTime='" + sendTime + '\'' +
                    '}';
        }
    }
}
