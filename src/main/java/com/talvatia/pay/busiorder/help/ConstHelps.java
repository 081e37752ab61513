/*
 * Turns order channel and order type codes into Chinese display labels, hands pay-type labels to
 * DBConstHelps, and grades a discounted amount against the order amount. getAmtDisPriceTag depends
 * on the integer categories that getAmtDisPriceType returns, so the two must change together.
 * Category 0 has no tag and yields null.
 */
package com.talvatia.pay.busiorder.help;

import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.data.DBConstHelps;
import com.talvatia.pay.busiorder.util.StringHelp;

public class ConstHelps {


    /**
     * 获取下单渠道类型字符串
     */
    public static String getChannelTypeStr(String channelType) {
        String temp;
        // Switching on a null channelType throws NullPointerException. Any code other than "01" to
        // "04", including "", gets the scan-to-order label.
        switch (channelType){
            case "02":
                temp = "饿了么";
                break;
            case "03":
            case "04":
                temp = "美团";
                break;
            case "01":
                temp = "收银机渠道";
                break;
            default:
                temp = "扫码点餐渠道";
                break;
        }
        return temp;
    }

    public static String getAmtDiscount(double value) {
        // Exactly 100 returns null so the caller shows nothing, and 0 returns the free label. Any
        // other value, such as 85, goes through StringHelp.formatOneCount.
        if (value == 100){
            return null;
        }
        return value == 0 ? CustomApplicaiton.applicaiton.getString(R.string.price_free):StringHelp.formatOneCount(value);
    }
    public static String getAmtDisPriceTag(long orderAmt,long disAmt) {
        switch (getAmtDisPriceType(orderAmt,disAmt)){
            case 1:
                return CustomApplicaiton.applicaiton.getString(R.string.price_free);
            case 2:
                return CustomApplicaiton.applicaiton.getString(R.string.price_discount);
            case 3:
                return CustomApplicaiton.applicaiton.getString(R.string.price_high);
        }
        return null;
    }
    public static String getPayTypeStr(String payType) {
       return DBConstHelps.getPayTypeStr(payType);
    }

    /**
     * 获取订单类型字符串
     */
    public static String getOrderTypeStr(String channelType,String orderType) {
        String temp = "";
        if (orderType == null) {
            orderType = "";
        }
        // channelType is read only for orderType "02", where a null channelType throws. Any
        // unmatched orderType returns "".
        switch (orderType){
            case "03":
                temp = "收银机堂食";
                break;
            case "01":
                temp = "小程序自取";
                break;
            case "02":
                switch (channelType){
                    case "03":
                        temp = "美团外卖";
                        break;
                    case "04":
                        temp = "美团外卖";
                        break;
                    case "02":
                        temp = "饿了么外卖";
                        break;
                    default:
                        temp = "小程序外卖";
                        break;
                }
                break;

        }
        return temp;
    }

    public static int getAmtDisPriceType(long orderAmt, long disAmt) {
        // If either amount is 0 the result is 1 (free), decided before the subtraction. Otherwise,
        // with orderAmt 1000: disAmt 800 leaves 200, which is below 1000, so 2; disAmt 1200 leaves
        // -200, so 3; disAmt 1000 leaves 0, so 0. Only a negative disAmt reaches the last return
        // 0.
        if (orderAmt == 0 || disAmt == 0) {
            return 1;
        }
        long amtValue = orderAmt - disAmt;
        if (amtValue == 0) {
            return 0;
        }
        if (amtValue < 0) {
            return 3;
        }
        if (amtValue < orderAmt) {
            return 2;
        }
        return 0;
    }
}
