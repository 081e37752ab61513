package com.melvirex.aliyun.talvatia.mobilepush.model;

import com.talvatia.pay.busiorder.util.StringHelp;

import java.util.List;

/**
 * 事件描述: 交易通知列表 (推送记录), one page
 */
public class HomeNotifyModel {
    public List<ListBean> list;

    public static class ListBean {
        public String pushId;//推送记录id
        public String loginId;
        public String appId;
        public String mchntCd;
        public String mchntName;
        public String orderNo;
        public String traceNo;
        public String txnTime;//交易时间，加载更多时以它为起点
        public String busiCd;
        public String busiDesc;
        public String txnAmt;//交易金额，单位为分
        public String txnType;//1 收入 0 支出 9 消费撤销
        public String termId;
        public String termName;
        public String shopName;
        public String remark;
        public String pushDate;
        public String cardNo;

        /**
         * The amount in yuan, "+" before income and "-" before expense.
         */
        public String getTxnAmtDesc() {
            String sign = "1".equals(txnType) ? "+" : "0".equals(txnType) ? "-" : "";
            return sign + StringHelp.formatMoneyFenStr(txnAmt == null ? "0" : txnAmt, true);
        }
    }
}
