/*
 * Turns the short two-character codes stored on orders, tables, promotions and deliveries into the
 * Chinese labels shown in the UI. Each method is a standalone lookup switch with no shared state.
 * getOrderStatusTx and getCellStatusTx are the exceptions in form: they read several fields of one
 * OrderModel, and later checks override earlier ones. getAmtDisPriceTag first classifies a price
 * pair with getAmtDisPriceType, then loads a string resource through the global application
 * instance. Unknown codes fall back to an empty string, null or a fixed default label, depending
 * on the method.
 */
package com.talvatia.pay.busiorder.util;

import android.text.TextUtils;

import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.data.DBConstHelps;
import com.talvatia.pay.busiorder.model.OrderModel;

public class ConstHelps {

    public static String getChannelTypeStr(String channelType) {
        String typeTx;
        // A String switch calls hashCode on channelType, so a null code throws
        // NullPointerException instead of reaching default. Every code other than 01 to 04 gets
        // the scan-to-order channel label.
        switch (channelType) {
            case "01":
                typeTx = "收银机渠道";
                break;
            case "02":
                typeTx = "饿了么";
                break;
            case "03":
            case "04":
                typeTx = "美团";
                break;
            default:
                typeTx = "扫码点餐渠道";
                break;
        }
        return typeTx;
    }

    public static String getOrderTypeStr(String expressCompanyTag, String orderType) {
        String typeTx = "";
        // A null orderType is swapped for "" so the switch below cannot throw; it then falls to
        // default and returns an empty label.
        if (orderType == null) {
            orderType = "";
        }
        switch (orderType) {
            case "01":
                typeTx = "小程序堂食";
                break;
            case "02":
                // Only delivery orders (02) consult expressCompanyTag. Codes 02, 03 and 04 select
                // platform takeaway labels, and anything else is treated as mini-program takeaway.
                // This inner switch has no null check, so expressCompanyTag must be non-null
                // whenever orderType is 02.
                switch (expressCompanyTag) {
                    case "02":
                        typeTx = "饿了么外卖";
                        break;
                    case "03":
                    case "04":
                        typeTx = "美团外卖";
                        break;
                    default:
                        typeTx = "小程序外卖";
                        break;
                }
                break;
            case "03":
                typeTx = "收银机堂食";
                break;
            default:
                break;
        }
        return typeTx;
    }

    public static String getOrderStatusTx(OrderModel order) {
        String statusTx = "未知";
        // A missing state returns the unknown label at once, so the customer-cancel override at
        // the end never applies to it.
        if (order.getOrderState() == null) {
            return statusTx;
        }
        switch (order.getOrderState()) {
            case "00":
                statusTx = "已取消订单";
                break;
            case "88":
                statusTx = "开台待结单";
                break;
            case "99":
                statusTx = "已退款";
                break;
            case "01":
                statusTx = "订单待支付";
                break;
            case "02":
                statusTx = "已支付待接单";
                break;
            case "03":
                // For state 03, isCellOrder picks between the awaiting-delivery wording and plain
                // accepted.
                if (order.isCellOrder()) {
                    statusTx = "已接单待配送";
                } else {
                    statusTx = "已接单";
                }
                break;
            case "04":
                statusTx = "已呼叫配送";
                // For state 04 the checks run in order and the last match wins. Express company 02
                // switches the text to in-delivery, and a non-cell order overrides both with
                // dine-in eating; for example, a non-cell order with company 02 ends as 堂食就餐中.
                if ("02".equals(order.getExpressCompany())) {
                    statusTx = "配送中";
                }
                if (!order.isCellOrder()) {
                    statusTx = "堂食就餐中";
                }
                break;
            case "06":
                statusTx = "已评价";
                break;
            case "05":
                statusTx = "已完成待评价";
                break;
            default:
                break;
        }
        // A pending customer cancellation replaces whatever label the state produced, including
        // the unknown label of states that fell to default.
        if (order.isCustomerCancel()) {
            statusTx = "顾客申请取消订单";
        }
        return statusTx;
    }

    /**
     * 配送状态文案：2-已接单，待快递员取件 3-快递员已在配送中 4-已签收 9-配送异常，其余为等待配送员接单；
     * 订单状态为 02、03 时分别显示门店未接单、等待门店呼叫配送
     */
    public static String getCellStatusTx(OrderModel order) {
        String expressStatusTx = "等待配送员接单";
        // Express states 0, 1 and any unlisted value keep the default waiting-for-courier text.
        // getExpressState must be non-null because a String switch cannot take null.
        switch (order.getExpressState()) {
            case "2":
                expressStatusTx = "已接单，待快递员取件";
                break;
            case "3":
                expressStatusTx = "快递员已在配送中";
                break;
            case "4":
                expressStatusTx = "已签收";
                break;
            case "9":
                expressStatusTx = "配送异常";
                break;
            case "0":
            case "1":
                break;
            default:
                break;
        }
        // Order state takes precedence over express state: 02 and 03 replace the courier text.
        // getOrderState is dereferenced directly, so it must be non-null here.
        if (order.getOrderState().equals("02")) {
            expressStatusTx = "门店未接单";
        }
        if (order.getOrderState().equals("03")) {
            expressStatusTx = "等待门店呼叫配送";
        }
        return expressStatusTx;
    }

    public static String getPayTypeStr(String payType) {
        return DBConstHelps.getPayTypeStr(payType);
    }

    /**
     * Returns 1 when either amount is zero and 0 when they are equal. It returns 3 when amt is
     * below disPrice, and 2 when amt is above a positive disPrice. A negative disPrice makes sub
     * exceed amt, so the type stays 0.
     */
    public static int getAmtDisPriceType(long amt, long disPrice) {
        long sub = amt - disPrice;
        int type = 0;
        if (amt == 0 || disPrice == 0) {
            type = 1;
        } else {
            if (sub == 0) {
                // 无差价，保持 0
            } else if (sub < 0) {
                type = 3;
            } else if (sub < amt) {
                type = 2;
            }
        }
        return type;
    }

    public static String getAmtDisPriceTag(long amt, long disPrice) {
        // Type 3 maps to price_high, 2 to price_discount and 1 to price_free. Type 0 leaves
        // typeStr null, so callers must handle a null tag.
        int type = getAmtDisPriceType(amt, disPrice);

        String typeStr = null;
        switch (type) {
            case 3:
                typeStr = CustomApplicaiton.applicaiton.getString(R.string.price_high);
                break;
            case 2:
                typeStr = CustomApplicaiton.applicaiton.getString(R.string.price_discount);
                break;
            case 1:
                typeStr = CustomApplicaiton.applicaiton.getString(R.string.price_free);
            default:
        }
        return typeStr;
    }

    public static String getDeskStateStr(String deskState) {
        String str = "";
        // Desk codes 00 to 04 map to idle, awaiting order, dining, unavailable and awaiting
        // cleanup. Other codes give "", and a null code throws.
        switch (deskState) {
            case "00":
                str = "空闲";
                break;
            case "01":
                str = "待下单";
                break;
            case "02":
                str = "就餐中";
                break;
            case "03":
                str = "不可用";
                break;
            case "04":
                str = "待清台";
                break;
            default:
                break;
        }
        return str;
    }

    public static String getProductPromotionStr(String promotionType) {
        String str = "";
        switch (promotionType) {
            case "03":
                str = "折";
                break;
            case "02":
                str = "买赠";
                break;
            case "04":
                str = "特价";
                break;
            case "01":
                str = "惠";
                break;
            default:
                break;
        }
        return str;
    }

    public static String getExpressCompanyStr(String expressCompany) {
        String str = "";
        // The isEmpty check runs before the switch, so null or empty codes return "" instead of
        // throwing.
        if (!TextUtils.isEmpty(expressCompany)) {
            switch (expressCompany) {
                case "03":
                    str = "餐道快递";
                    break;
                case "02":
                    str = "商家自配送";
                    break;
                case "01":
                    str = "达达快递";
                    break;
                case "04":
                    str = "配送宝快递";
                    break;
                default:
                    break;
            }
        }
        return str;
    }
}
