/*
 * Holds the home-screen figures for a merchant: today's totals, a two-week trend list, recent
 * transactions, extra flags and a notice response. Amounts and counts are kept as decimal strings.
 * updateTxnCountAndAmt adds one to the count and recomputes the average from todayTxnAmt as it
 * stands, so the caller must add the new amount to todayTxnAmt first. getTwoWeeksTxnTrends merges
 * the server's trend rows into twoWeeksDateList so every date gets a row. RecentFiveTxnDetailBean
 * turns a transaction's sign flag and business codes into a drawable resource id.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 事件描述: app主端数据基础信息实体类
 */
public class MainDataModel {
    /**
     * The "0" defaults matter: updateTxnCountAndAmt parses todayTxnCount as an int and todayTxnAmt
     * as a BigDecimal, and either parse throws on null, empty or non-numeric text.
     */
    public String todayTxnAmt = "0";
    public String todayTxnCount = "0";
    public String acntBalanceTotal = "0";
    public String avgAmt = "0";
    public String mchntNameJc = "";
    /**
     * moreMap has no default and stays null until assigned, so readers must check it before
     * calling its helpers.
     */
    public MoreMapBean moreMap;
    /**
     * May hold only the days that have data; getTwoWeeksTxnTrends fills the missing dates from
     * twoWeeksDateList.
     */
    public List<TwoWeeksTxnTrendsBean> twoWeeksTxnTrends = new ArrayList<>();
    public List<RecentFiveTxnDetailBean> recentFiveTxnDetail = new ArrayList<>();
    /**
     * With no default this is null until set, and then getTwoWeeksTxnTrends returns an empty list.
     */
    public List<String> twoWeeksDateList;
    public GetNoticeListRes noticeListRes;

    public static class MoreMapBean {
        /**
         * Kept as a string code and read through isShowWxAuth(); only "1" counts as shown.
         */
        public String isShowWxAuth; //是否显示授权入口
        public String wxAuthDesc = "";
        public boolean openWallet;//是富财通入口是否
        public String imUrl;
        public String derateUrl;
        public String agreeProtocol = "0";//是否同意签署小微企业现代服务业减征协议 1代表 签定协议，0代表未签定 2 不需要签定
        public boolean isMchntOpenFucai;//是否开诵第三方宝
        public String settleTp;//0  代表个人商户，1代表个体商户,2代表企业商户 ,3.小微企业 ,4 富有统筹子商户 只针对杭州服务商子商户(大商户)
        public boolean loanAllowed;//大宝贷款权限
        public boolean isOpenD0;//是否开通d+0
        public String awardAdvertPicUrl;//参与大赛入口图片地址
        public List<QueryAdvertRes.AdBean> banerAdverts;//首页广告

        public boolean isMchntOpenFucai() {
            return isMchntOpenFucai;
        }

        public boolean isShowWxAuth() {
            // Calling equals on the literal gives false for null instead of throwing.
            return "1".equals(isShowWxAuth);
        }

        public String getWxAuthDesc() {
            // Both null and an empty string fall back to the fixed placeholder label.
            return TextUtils.isEmpty(wxAuthDesc) ? "未知" : wxAuthDesc;
        }

        public boolean isSettleTp() {
            // True only for settleTp "4"; null or any other code gives false.
            return "4".equals(settleTp);
        }
    }

    public static class RecentFiveTxnDetailBean {
        public String payTypeIcon;
        public String fasSettleDt; //7日时间
        public boolean hasPositive;//有正负标识位
        public String plusMinusSt; //是否加减款标识
        public String txnTime;     //交易时间
        public String gtwBusiCd;  //交易类型
        public String kindsBusiCd;//交易类型
        public String srcTxnAmt; //交易金额
        public String srcChnl;  //交易渠道：支付渠道---》用于显示图标
        public String incomeAmt;//到账金额
        public String feeAmt;//富友费率
        public String srcTermId; //终端号
        public String resrvData1;//语音播报内容
        public String txnFinTs; //缴费单号
        public String debitAcntNo; //银行卡号
        public String rcvInsCd; //到账行代码
        public String issInsCdD; //运营商
        public String gtwTraceNo; //授权码
        public String txnBonus;//活动标题
        public String gtwBusiCdDsc; //交易类型描述
        public String cardAttrD; //卡种

        /**
         * Returns hasPositive, not plusMinusSt; getPayTypePicUrl chooses its branch from this
         * value.
         */
        public boolean isPlusMinusSt() {
            return hasPositive;
        }

        public boolean isShowMinusStFlag() {
            // True for every plusMinusSt except "2", including null.
            return !"2".equals(plusMinusSt);
        }

        /**
         * Returns a mipmap resource id, never a URL; every path ends in one of the R.mipmap
         * constants.
         */
        public int getPayTypePicUrl() {
            int drawable;
            // Prefixing "" turns a null code into the text "null", so the switches below never get
            // null and never throw; this also rewrites both fields on the object.
            kindsBusiCd = "" + kindsBusiCd;
            gtwBusiCd = "" + gtwBusiCd;
            //默认给加号/ 默认给减号
            drawable = isPlusMinusSt() ? R.mipmap.tn_def_in : R.mipmap.tn_def_refund;
            //减款时的图标处理
            if (!isPlusMinusSt()) {
                // In the minus branch only kindsBusiCd "5" gets the increase icon and every other
                // code gets the refund icon, so the earlier default is always replaced here.
                switch ("" + kindsBusiCd) {
                    case "5":
                        drawable = R.mipmap.tn_increase;
                        break;
                    default:
                        drawable = R.mipmap.tn_refund;
                        break;
                }
            } else {
                // Codes "1", "2", "3" and "6" map straight to an icon; any other kindsBusiCd falls
                // through to a lookup on gtwBusiCd.
                switch ("" + kindsBusiCd) {
                    case "1":
                        drawable = R.mipmap.tn_bank;
                        break;
                    case "2":
                        drawable = R.mipmap.tn_alipay;
                        break;
                    case "3":
                        drawable = R.mipmap.tn_wx;
                        break;
                    case "6":
                        drawable = R.mipmap.tn_cash;
                        break;
                    default:
                        // Example: kindsBusiCd "4" with gtwBusiCd "TX18TX25" gives tn_jd, while an
                        // unmatched gtwBusiCd changes nothing, so tn_def_in from the first
                        // assignment is returned.
                        switch ("" + gtwBusiCd) {
                            case "TX18":
                                drawable = R.mipmap.tn_refund;
                                break;
                            case "PY34": //苹果
                            case "TX18PY34":
                                drawable = R.mipmap.tn_apple;
                                break;
                            case "TX25": //京东
                            case "TX18TX25":
                                drawable = R.mipmap.tn_jd;
                                break;
                            case "TX26": //qq
                            case "TX18TX26":
                                drawable = R.mipmap.tn_qq;
                                break;
                            case "TX27": //银联
                            case "TX18TX27":
                                drawable = R.mipmap.tn_unipay;
                                break;
                            case "TX42": //翼支付
                            case "TX18TX42":
                                drawable = R.mipmap.tn_yi;
                                break;
                        }
                        break;
                }
            }
            return drawable;
        }
    }

    /**
     * One day's totals, matched to a date by fasSettleDt.
     */
    public static class TwoWeeksTxnTrendsBean {
        public String fasSettleDt;
        public String txnAmt;
        public String incomeAmt;

    }

    public void updateTxnCountAndAmt() {
        // The count is raised before dividing, so the divisor is the new total; a non-numeric
        // todayTxnCount throws NumberFormatException.
        Integer totalCount = Integer.parseInt(todayTxnCount) + 1;
        todayTxnCount = String.valueOf(totalCount);
        // Example: todayTxnAmt "10" and todayTxnCount "2" give totalCount 3, and 10/3 rounded
        // half-up to two places is "3.33".
        avgAmt = new BigDecimal(todayTxnAmt).divide(new BigDecimal(totalCount), 2, BigDecimal.ROUND_HALF_UP).toString();
        XLog.i("交易笔数:" + todayTxnCount + "~~~今日收款交易总金额:" + todayTxnAmt + "~~~~~计算出笔均价:" + avgAmt);
    }

    /**
     * 按日期列表生成每日交易趋势，无数据的日期金额为0
     */
    public List<TwoWeeksTxnTrendsBean> getTwoWeeksTxnTrends() {
        // A new list is built on each call, with exactly one entry per date in twoWeeksDateList,
        // in that list's order.
        List<TwoWeeksTxnTrendsBean> list = new ArrayList<>();
        if (twoWeeksDateList != null) {
            for (String date : twoWeeksDateList) {
                TwoWeeksTxnTrendsBean btb = new TwoWeeksTxnTrendsBean();
                btb.fasSettleDt = date;
                // A filler row for a date with no data gets txnAmt "0", while its incomeAmt stays
                // null.
                btb.txnAmt = "0";
                if (twoWeeksTxnTrends != null && twoWeeksTxnTrends.size() > 0) {
                    for (TwoWeeksTxnTrendsBean bean : twoWeeksTxnTrends) {
                        // The loop does not break, so when several rows share a date the last one
                        // wins; the server row object itself is added, not a copy.
                        if (date.equals(bean.fasSettleDt)) {
                            btb = bean;
                        }
                    }
                }
                list.add(btb);
            }
        }
        return list;
    }
}
