/*
 * Formats doubles to a fixed number of decimals and does chained BigDecimal arithmetic. newBuilder
 * wraps a starting value in a Builder. Its add, sub, mul and div replace the held BigDecimal and
 * return the same Builder, so calls chain until a getter reads the result.
 */
package com.talvatia.pay.busiorder.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {

    /**
     * 返回处理Builder
     *
     * @param obj
     * @return
     */
    public static Builder newBuilder(Object obj) {
        return new Builder(obj);
    }

    /**
     * 格式化 双精度
     *
     * @param dataD         被格式化数据
     * @param len           格式化长度
     * @param isMaxZeroFill 是否 0补全
     * @return
     */
    public static String formatDecimal(double dataD, int len, boolean isMaxZeroFill) {
        // Builds a DecimalFormat pattern of "0." followed by len characters. With len 2, true
        // gives "0.00", so 3.1 prints as "3.10"; false gives "0.##", so it prints as "3.1".
        StringBuffer sf = new StringBuffer();
        sf.append("0.");
        for (int i = 0; i < len; i++) {
            if (isMaxZeroFill) {
                sf.append("0");
            } else {
                sf.append("#");
            }
        }
        return new DecimalFormat(sf.toString()).format(dataD);
    }

    public static class Builder {
        BigDecimal bd = null;

        public Builder(Object obj) {
            bd = new BigDecimal("" + obj(obj));
        }

        public Builder add(Object obj) {
            bd = bd.add(new BigDecimal("" + obj(obj)));
            return this;
        }

        public Builder sub(Object obj) {
            bd = bd.subtract(new BigDecimal("" + obj(obj)));
            return this;
        }

        public Builder div(Object obj, int num) {
            // 保留小数点，四舍五入
            bd = bd.divide(new BigDecimal("" + obj(obj)), num, 4);
            return this;
        }

        public Builder mul(Object obj) {
            bd = bd.multiply(new BigDecimal("" + obj(obj)));
            return this;
        }

        private Object obj(Object obj) {
            // Null, or a value whose string form is empty, counts as "0". Every other value goes
            // through its toString into the BigDecimal string constructor, so non-numeric text
            // throws NumberFormatException.
            return obj == null || "".equals("" + obj) ? "0" : obj;
        }

        /**
         * 获取双精度结果
         *
         * @return
         */
        public double getDouble() {
            return bd.doubleValue();
        }

        /**
         * 获取整数结果
         *
         * @return
         */
        public int getInt() {
            return bd.intValue();
        }

        /**
         * 获取长整数结果
         *
         * @return
         */
        public long getLong() {
            return bd.longValue();
        }

        /**
         * 获取不带科学技术法的 字符串结果
         *
         * @return
         */
        public String toPlainString() {
            return bd.toPlainString();
        }

    }
}
