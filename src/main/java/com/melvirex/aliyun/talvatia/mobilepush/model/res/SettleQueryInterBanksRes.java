/*
 * List of inter-bank entries, with toString output that prints each entry's fields.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.util.List;

public class SettleQueryInterBanksRes {
     public List<DataBean> list;

    @Override
    public String toString() {
        // Concatenating the list calls List.toString, which calls DataBean.toString for each
        // entry; a null list prints as "list=null".
        return "SettleQueryInterBanksRes{" +
                "list=" + list +
                '}';
    }

    public static class DataBean {
        public String cityCd;     // 所属地区市代码
        public String regionFlag; // 收款地区标志
        public String bankCd;
        public String pmsBankNm;
        public String interBankNo;

        @Override
        public String toString() {
            // Prints interBankNo before pmsBankNm, which differs from the order the fields are
            // declared in.
            return "DataBean{" +
                    "cityCd='" + cityCd + '\'' +
                    ", regionFlag='" + regionFlag + '\'' +
                    ", bankCd='" + bankCd + '\'' +
                    ", interBankNo='" + interBankNo + '\'' +
                    ", pmsBankNm='" + pmsBankNm + '\'' +
                    '}';
        }
    }
}
