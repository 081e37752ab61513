/*
 * Result of business licence recognition, whose getters tidy raw values before returning them.
 * getRegisterAmount drops any fractional part, and isThreeToOne reads the string flag
 * isNewBusiness. The two date getters pass a value through only when it parses as a long and
 * return empty text otherwise. None of the getters changes the stored fields.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import android.text.TextUtils;

public class BusinessLicenseOcrRes {
    public String businessLicense = "";//统一社会信用代码唯一编号
    public String registerAddress = "";//营业执照地址
    public String isNewBusiness = "false";//是否是新版,注册地址为看成营业地址且地址没分割
    public String natureOfBusiness = "";//商户类型，注册性质
    public String companyName = "";//公司名称
    public String registerAmount = "";//注册资金
    public String foundTime = "";//成立日期
    public String businessStartTime = "";//营业开始时间，输入的是时间戳，yyyyMMdd，输出的也是yyyyMMdd
    public String businessEndTime = "";//营业结束时间,输入的是时间戳，yyyyMMdd，输出的也是yyyyMMdd



    /**
     * 获取注册资金
     */
    public String getRegisterAmount() {
        String amount = registerAmount;
        try {
            //有的注册资金带小数点,只显示小数点前面部分
            if (!TextUtils.isEmpty(amount) && amount.contains(".")) {
                // split takes a regex, so the dot is escaped. "500.00" gives ["500","00"], and the
                // method returns "500". For ".5" the first part is empty, so the original text is
                // kept. For "." alone split returns an empty array, the index throws, and the
                // catch leaves "." as the result.
                String regAmount[] = amount.split("\\.");
                if (!TextUtils.isEmpty(regAmount[0])) {
                    amount = regAmount[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }


    /**
     * 是否是“三证合一”的执照类型
     */
    public boolean isThreeToOne() {
        // Only the exact text "true" counts; the default "false", null or "TRUE" give false.
        return "true".equals(isNewBusiness);
    }


    public String getBusinessStartTime() {
        if(!TextUtils.isEmpty(businessStartTime)){
            try {
                // The parsed number is discarded, because parsing only checks the text. The
                // original string is returned, so leading zeros survive. "20200101" passes, and so
                // does a signed value such as "-1". "2020-01-01", or a number too large for a
                // long, throws and yields "".
                Long.parseLong(businessStartTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
            return businessStartTime;
        }else{
            return "";
        }
    }


    public String getBusinessEndTime() {
        if(!TextUtils.isEmpty(businessEndTime)){
            try {
                // Same check as the start date, so a value with non-digit characters comes back as
                // empty text.
                Long.parseLong(businessEndTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
            return businessEndTime;
        }else{
            return "";
        }
    }

}
