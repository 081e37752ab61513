package com.talvatia.pay.busiorder.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class AmtHelps {

    /** 默认模式 */
    public static final int MODEL = BigDecimal.ROUND_DOWN;


    public static final int PRE_POINT_COUNT = 6;
    public static final int AMT_POINT_COUNT = 4;
    /**
     * A precision of 0 means unlimited, so HALF_DOWN is never actually applied through this
     * context.
     */
    public static final MathContext MATH_CONTEXT = new MathContext(0, RoundingMode.HALF_DOWN);

    /**
     * 返回一个不为空的串
     */
    public static String checkNullAmt( String amt ) {
        // Null or "" becomes "0". The full-width "。" is turned into ".", and whitespace-only input
        // or a lone "." also becomes "0". Any other malformed text is returned unchanged and makes
        // new BigDecimal throw NumberFormatException.
        if (TextUtils.isEmpty(amt)) {
            //空串返回0
            return "0";
        }
        amt = amt.trim().replace("。", ".");
        if (amt.length() < 1 || amt.equals(".")) {
            return "0";
        }
        return amt;
    }

    /**
     * 元转分
     *
     * @param amt
     * @return
     * @throws NumberFormatException 金额不符合规范
     */
    public static BigDecimal strToAmt( String amt ) {
        // Keeps the input's scale and does not round. "12.5" gives 1250.0 and "0.005" gives 0.500.
        return new BigDecimal(checkNullAmt(amt)).multiply(BigDecimal.valueOf(100));
    }

    /**
     * 金额乘以数量
     *
     * @param amt
     * @return
     */
    public static BigDecimal getConverNumByMultiply( BigDecimal amt , double num ) {
        // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 multiplies as exactly
        // 0.1.
        return amt.multiply(BigDecimal.valueOf(num));
    }

    /**
     * 按每份价计算份数
     *
     * @param totalAmt 总价
     * @param unitAmt  每份价
     * @return
     */
    public static BigDecimal getConverAmtByDevide( BigDecimal totalAmt , BigDecimal unitAmt ) {
        // A zero or negative unit price returns 0 instead of letting divide throw
        // ArithmeticException.
        if (unitAmt.doubleValue() <= 0) {
            return BigDecimal.ZERO;
        }
        // Truncated to 4 decimal places: 10 / 3 gives 3.3333.
        return totalAmt.divide(unitAmt, AMT_POINT_COUNT, RoundingMode.DOWN);
    }

    /**
     * 目标乘以百分比
     *
     * @param destAmt
     * @param percentAmt
     * @return
     */
    public static BigDecimal preAmt( BigDecimal destAmt , BigDecimal percentAmt ) {
        // Dividing by 100 always terminates, so this divide without a scale cannot throw. For
        // example, 1999 at 15 gives 0.15, then 299.85, which truncates to 299.
        BigDecimal per = percentAmt.divide(BigDecimal.valueOf(100));
        return destAmt.multiply(per).setScale(0, RoundingMode.DOWN);
    }

    /**
     * 求百分比=加法器/总额器
     *
     * @param destAmt 总额器
     * @param sumAmt  加法器
     * @return
     */
    public static BigDecimal pctAmt( BigDecimal destAmt , BigDecimal sumAmt ) {
        // longValue truncates, so any destAmt between -1 and 1 (e.g. 0.5) returns 100 without
        // dividing.
        if(destAmt.longValue() == 0) return BigDecimal.valueOf(100);
        return sumAmt.divide(destAmt, AMT_POINT_COUNT, RoundingMode.DOWN);
    }


    /**
     * 字符串转金额
     *
     * @param amt
     * @return
     * @throws NumberFormatException 金额不符合规范
     */
    public static BigDecimal strToBigDecimal( String amt ) {
        return new BigDecimal(checkNullAmt(amt));
    }

    /**
     * 计算商品总价
     *
     * @param grpAmtUnit 商品金额，分为单位
     * @param goodsCount 商品数量
     * @return
     */
    public static long goodsTotalAmt( long grpAmtUnit , double goodsCount ) {
        BigDecimal amt = BigDecimal.valueOf(grpAmtUnit);
        BigDecimal count = BigDecimal.valueOf(goodsCount);
        // Precision 0 keeps the product exact. It is then rounded half-down to a whole number, so
        // 199 × 1.5 = 298.5 gives 298.
        return amt.multiply(count
                , new MathContext(0, RoundingMode.valueOf(BigDecimal.ROUND_HALF_DOWN)))
                .setScale(0, RoundingMode.HALF_DOWN).longValue();
    }

    /**
     * 计算商品数量
     *
     * @param goodsAmtUnit 商品总金额，分为单位
     * @param grpAmtUnit   商品分组项金额，分为单位
     * @return
     */
    public static double calcGoodsCount( long goodsAmtUnit , long grpAmtUnit ) {
        BigDecimal t = BigDecimal.valueOf(goodsAmtUnit);
        BigDecimal b = BigDecimal.valueOf(grpAmtUnit);
        // Rounded half-up to 4 decimal places: 1000/300 gives 3.3333, and 100000/3 gives
        // 33333.3333. A zero grpAmtUnit throws ArithmeticException.
        return t.divide(b
                , AMT_POINT_COUNT, RoundingMode.valueOf(BigDecimal.ROUND_HALF_UP)).doubleValue();
    }

    /**
     * 统一商品件数
     *
     * @param unit  商品重量单位
     *              kg;jin;g;
     * @param count 商品重量
     * @return
     */
    public static double kgToUnitCount( String unit , double count ) {
        // A null or empty unit returns count unchanged. "kg" and any unrecognised or differently
        // cased unit multiply by 1.
        if (unit == null || unit.length() <= 0) {
            return count;
        }
        double calcNum = 1;
        switch (unit) {
            case "jin":
                // 1.5 with "jin" gives 3.0.
                calcNum = 2;
                break;
            case "g":
                calcNum = 1000;
                break;
        }
        return count * calcNum;
    }

    //将分为单位转为元
    public static String getYuanStrWith2( Object obj ) {
        return MathUtils.formatDecimal(getYuanDouble(obj), 2, true);
    }


    public static double getYuanDouble( Object obj ) {
        return MathUtils.newBuilder(obj).div(100, 2).getDouble();
    }
}
