/*
 * Turns a pay-type code into a display label in three tiers: a built-in switch of fixed labels,
 * then an optional map installed through setPayTypeHash, then the code itself. The map is static
 * state shared by every caller; until it is set only the built-in labels apply, and a built-in
 * label wins over a map entry for the same code.
 */
package com.talvatia.pay.busiorder.data;

import java.util.HashMap;

public class DBConstHelps {


    /**
     * Holds the caller's map by reference, not a copy, so later edits to that map show up in every
     * lookup; it is null until setPayTypeHash runs, and setting null again turns the map tier off.
     */
    private static HashMap<String,String> payTypeHash;

    public static void setPayTypeHash(HashMap<String, String> payTypeHash) {
        DBConstHelps.payTypeHash = payTypeHash;
    }

    /**
     * Example traces: "CASH" hits the switch and gets its built-in label; "FACE" has no case, so
     * the map is tried and, with no map or no entry, "FACE" itself is returned. A null code skips
     * all lookups and returns null.
     */
    public static String getPayTypeStr(String value) {
        String mapStr = null;
        if (value != null) {
            mapStr = getDetaultPayTypeStr(value);
            if (mapStr == null&&payTypeHash != null) {
                mapStr = payTypeHash.get(value);
            }

        }
        return mapStr != null ? mapStr : value;
    }

    /**
     * Switching on a null String throws NullPointerException, which is why getPayTypeStr checks
     * null first; codes without a case, such as POS_PAY or CREDIT_PAY, return null, and Wachat,
     * Wechat_SHOP and Wechat_EXPRESS share one label.
     */
    public static String getDetaultPayTypeStr(String value) {
        switch (value) {
            case DataConstants.SSPayType.Wachat:
            case DataConstants.SSPayType.Wechat_SHOP:
            case DataConstants.SSPayType.Wechat_EXPRESS://微信支付
                return "微信支付";
            case DataConstants.SSPayType.SCAN_WX_PAY: //微信被扫
                return "微信被扫";
            case DataConstants.SSPayType.SCAN_ALIPAY_JS_PAY: //支付宝主扫
                return "支付宝主扫";
            case DataConstants.SSPayType.SCAN_SCAN_TALVATIA: //会员卡
                return "会员卡";
            case DataConstants.SSPayType.CASH_PAY://现金
                return "现金支付";
            case DataConstants.SSPayType.SCAN_WX_JS_PAY: //微信主扫
                return "微信主扫";
            case DataConstants.SSPayType.UPAY_PAY://银联云闪付
                return "银联云闪付";
            case DataConstants.SSPayType.BEST_PAY: //翼支付
                return "翼支付";
            case DataConstants.SSPayType.SCAN_ALIPAY_PAY: //支付宝被扫
                return "支付宝被扫";
            case DataConstants.SSPayType.APPLE_PAY://苹果支付
                return "苹果支付";
            default: {
                return null;
            }
        }
    }

}
