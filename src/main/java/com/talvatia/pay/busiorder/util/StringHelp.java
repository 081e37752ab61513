/*
 * Static helpers that turn raw values into display text and check user input. Fen amounts become
 * yuan text, timestamps become relative or absolute date text, coordinates become distances, and
 * phone, card and ID numbers are masked or validated. The class holds no instance state, and its
 * three DecimalFormat fields are shared by every call. Each date helper either takes a formatter
 * from DateFormatCacher or builds a new SimpleDateFormat per call. getDistanceShop chains the
 * current user's stored coordinates from LoginCtrl through getDistance and formatDistance. Many
 * parsers swallow failures and return a default, while some throw on null or malformed input.
 */
package com.talvatia.pay.busiorder.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.model.UserModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelp {

    public static boolean isEmpty(String str) {
        if (str == null || str.length() < 1) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatSymbolMoneyFen(long fen) {
        return "￥" + formatMoneyFen(fen);
    }

    /**
     * These shared formatters print at most one, two or three fraction digits and drop trailing
     * zeros, so doubleFormatter prints 12.0 as "12".
     */
    static final NumberFormat oneFormatter = new DecimalFormat("#.#");
    static final NumberFormat doubleFormatter = new DecimalFormat("#.##");
    static final NumberFormat threeFormatter = new DecimalFormat("#.###");

    /**
     * Divides fen by 100 in double arithmetic and prints up to two decimals: 12345 becomes
     * "123.45" and 1200 becomes "12".
     */
    public static String formatMoneyFen(long fen) {
        return doubleFormatter.format(fen * 1.0 / 100);
    }

    /**
     * When hasSymbol is true, every plus and minus sign is stripped first, so the amount prints
     * unsigned. The fen text is parsed as a double and truncated to long, so "-1250.7" gives 1250
     * fen and "12.5". Unparsable text logs the error and falls back to 0, which prints "0".
     */
    public static String formatMoneyFenStr(String money, boolean hasSymbol) {
        if (hasSymbol) {
            money = money.replace("+", "").replace("-", "");
        }
        long money2 = 0;
        try {
            money2 = (long) Double.parseDouble(money);
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
        }
        return formatMoneyFen(money2);
    }

    /**
     * Uses the same sign stripping and truncation as formatMoneyFenStr but groups thousands:
     * "123456789" fen becomes 1234567.89 yuan and prints "1,234,567.89". Any other failure, such
     * as a null input, is caught by the outer try and yields an empty string.
     */
    public static String formatMoneyByThree(String money, boolean hasSymbol) {
        String feeValFinal = "";
        try {
            if (hasSymbol) {
                money = money.replace("+", "").replace("-", "");
            }
            long feeVal2 = 0;
            try {
                feeVal2 = (long) Double.parseDouble(money);
            } catch (NumberFormatException e2) {
                e2.printStackTrace();
            }
            double feeValDouble = feeVal2 * 1.0 / 100;
            DecimalFormat df = new DecimalFormat(
                    "#,###.##");
            feeValFinal = df.format(feeValDouble);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feeValFinal;
    }

    /**
     * 计算日期，获取今天或者某天已过或还有多久
     *
     * @param date
     * @return
     */
    public static String formatDate(long date) {

        // Elapsed whole seconds since date. A date in the future gives a negative value and falls
        // into the first branch.
        long timeFlow = (System.currentTimeMillis() - date) / 1000;
        if (timeFlow < 1) {
            return "刚刚";
        } else if (timeFlow < 60) {
            return "1分钟前";
        } else if (timeFlow >= 60 && timeFlow < 60 * 60) {
            // Minutes and leftover seconds, e.g. 125 s gives "2分5秒".
            return String.format("%d分%d秒", timeFlow / 60, (timeFlow % 60));
        } else if (timeFlow >= 60 * 60 && timeFlow < 60 * 60 * 24) {
            // Hours and leftover minutes, e.g. 3725 s gives "1小时2分"; leftover seconds are dropped.
            return String.format("%d小时%d分", timeFlow / (60 * 60), (timeFlow % (60 * 60)) / 60);
        } else if (timeFlow >= 60 * 60 * 24 && timeFlow < 60 * 60 * 24 * 2) {
            return "昨天";
        } else if (timeFlow >= 60 * 60 * 24 * 2 && timeFlow < 60 * 60 * 24 * 3) {
            return "前天";
        } else {
            // Three days or more shows the absolute date through the shared DateFormatCacher
            // formatter.
            return DateFormatCacher.getSDF10().format(new Date(date));
        }
    }

    /**
     * Returns true for any string of 18 or more characters without checking the content. A null
     * input throws inside the try and returns false.
     */
    public static boolean isThreeToOne(String paramStr) {
        boolean isSuccess = false;
        try {
            // 三合一定长18位
            if (paramStr.length() >= 18) {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 校验营业执照
     *
     * @param licNo
     * @return
     */
    public static boolean isLicNo(String licNo) {
        // trim throws on null. The pattern accepts zero or more ASCII letters and digits, so an
        // empty or all-blank string passes.
        licNo = licNo.trim();
        String regExp = "^[A-Za-z0-9]{0,}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(licNo);
        if (!m.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 检查输入的金额是否合法
     *
     * @param money
     * @return
     */
    public static boolean checkMoney(String money) {

        // Any text that Double.parseDouble accepts counts, including zero and "1e3". Only
        // negatives and unparsable strings are rejected.
        double f;
        try {
            f = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        // 小于0
        if (f < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证身份证号码
     *
     * @param idCard 居民身份证号码15位或18位，最后一位可能是数字或字母
     * @return 验证成功返回true，验证失败返回false
     */
    public static boolean isIdCard(String idCard) {

        idCard = idCard.trim();
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // Accepts 15 digits, or 17 digits followed by a digit or uppercase X. Lowercase x is
        // rejected and no check digit is computed. A null input throws at trim above.
        String regex2 = "(^[\\d]{15}$)" + "|(^[\\d]{17}(\\d|X)$)";

        return idCard.matches(regex2);
    }

    /**
     * 验证手机号码的格式
     *
     * @param mobile
     * @return true正确，false不正确
     */
    public static boolean validateMobilePhone(String mobile) {
        mobile = mobile.trim();
        // Requires exactly 11 digits beginning with 1, checked after trimming; only the first
        // digit is constrained.
        Pattern pattern = Pattern.compile("^[1]\\d{10}$");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    public static String formatDateSDF10(long creatTime) {

        // Despite the method name, the output uses the cached full date-time formatter, not
        // getSDF10.
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(creatTime));
    }

    public static String formatDateYMD(long creatTime) {

        long landingTime = creatTime;

        // Uses the same cached formatter that formatDate(long) uses for dates three or more days
        // old.
        return DateFormatCacher.getSDF10().format(new Date(landingTime));
    }

    public static boolean checkCurDate(String orderTime) {
        try {
            // Formatters are built per call. Both the parsed order time and now are reduced to
            // calendar days in the device's default time zone, and unparsable text returns false.
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            Date oderdate = sfd.parse(orderTime);
            String orderDate = dateFormat.format(oderdate);
            String currentDate = dateFormat.format(new Date());
            XLog.d("targetDate:" + orderDate + ",currentDate:" + currentDate);
            // yyyyMMdd is compared, so the year takes part.
            if (orderDate.equals(currentDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 格式化yyyy-MM-dd HH:mm:ss格式时间
     *
     * @param dateTime
     * @return
     */
    public static String formatDate(String dateTime) {

        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        String result = "";

        try {
            SimpleDateFormat sfd = DateFormatCacher.getYYYY_MM_dd_HHmmss();
            Date orderDate = sfd.parse(dateTime);
            // Reuses formatDate(long), so a parsed "yyyy-MM-dd HH:mm:ss" string gets the same
            // relative wording. Any parse failure leaves the empty result.
            result = formatDate(orderDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String formatDistance(double distance) {
        if (distance < 0) {
            return "未知";
        } else if (distance < 1000) {
            // %.0f rounds, so 999.6 m stays in this metre branch and prints "1000米". In the next
            // branch, 1500 m prints "1.50公里".
            return String.format("%.0f米", distance);
        } else {
            return String.format("%.2f公里", distance / 1000);
        }
    }

    /**
     * 判断字符串是否是数字
     *
     * @param str 需要判断的字符串
     * @return true为数字，false为非数字
     */
    public static boolean isDoubleOrFloat(String str) {

        // Allows an optional sign, then digits with an optional point and fraction, or a point
        // followed by digits. "+3", "5." and ".5" pass, while "", "." and "1e3" fail. Null input
        // throws.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }

    public static boolean isInt(String str) {
        try {
            // Only values within int range pass, so "2147483648" and "1.0" return false. A leading
            // "+" or "-" is allowed.
            int num = Integer.parseInt(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The equatorial Earth radius in metres (WGS-84 semi-major axis), so getDistance returns
     * metres.
     */
    private static final double EARTH_RADIUS = 6378137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 计算两点间距离（米）
     *
     * @param longt1
     * @param lat1
     * @param longt2
     * @param lat2
     * @return
     */
    public static double getDistance(double longt1, double lat1, double longt2,
                                     double lat2) {
        // Haversine formula: a and b are the latitude and longitude differences in radians, and s
        // is the central angle. Note that longitude comes before latitude in the parameter list.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double radLongt1 = rad(longt1);
        double radLongt2 = rad(longt2);
        double a = radLat1 - radLat2;
        double b = radLongt1 - radLongt2;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds the metre distance to four decimal places.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * 将获取到的手机号中间四位设为*
     *
     * @param num
     * @return
     */
    public static String getFormatPhone(String num) {
        return getFormatOther(3, 4, num);
    }

    /**
     * Keeps numHead leading and numFoot trailing characters and stars out the rest, so (3, 4,
     * "13812345678") gives "138****5678". A string no longer than numHead + numFoot returns a
     * fixed six stars, which hides its length. Empty or null input returns "".
     */
    public static String getFormatOther(int numHead, int numFoot, String num) {
        String phoneFormat = "";
        if (TextUtils.isEmpty(num)) {
            return phoneFormat;
        }
        int length = numHead + numFoot;
        if (num.length() > length) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < num.length(); i++) {
                if (i < numHead || i >= num.length() - numFoot) {
                    sb.append(num.charAt(i));
                } else {
                    sb.append("*");
                }
            }
            return sb.toString();
        }
        return "******";
    }

    /**
     * 获取距离商家
     *
     * @param shopLongt
     * @param shopLat
     * @return
     */
    public static String getDistanceShop(String shopLongt, String shopLat) {
        try {
            // The user's getGitu value is passed as longitude and getTitu as latitude. Any
            // failure, such as a null user model or unparsable coordinates, returns "未知", the same
            // text formatDistance gives for negative distances.
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            double distance = getDistance(Double.parseDouble(userModel.getGitu()), Double.parseDouble(userModel.getTitu()), Double.parseDouble(shopLongt), Double.parseDouble(shopLat));
            return formatDistance(distance);
        } catch (Exception e) {
            return "未知";
        }
    }

    /**
     * 元转分，入参须为数字
     *
     * @param inDouble
     * @return long
     */
    public static long yuanToFen(String inDouble) {

        // Math.round rounds half up to the nearest fen, so "19.99" gives 1999. Null or non-numeric
        // input throws rather than defaulting.
        double number = Double.parseDouble(inDouble);
        double f = Math.round(number * 100);
        Double d = new Double(f);
        return d.longValue();
    }

    /**
     * 元转化成 分
     *
     * @return
     */
    public static long yuanFormatFen(String val) {
        long fen = 0;
        if (TextUtils.isEmpty(val)) {
            return fen;
        }
        try {
            // Multiplies exactly in decimal, but intValue drops the fraction, so "12.349" gives
            // 1234, not 1235. Invalid text logs the error and returns 0.
            BigDecimal bigDecimal = new BigDecimal(val);
            BigDecimal bigDecimalHundred = new BigDecimal(100);
            fen = bigDecimal.multiply(bigDecimalHundred).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fen;
    }

    /**
     * Non-positive values and null or empty input give 0. Positive values round half up to two
     * decimals, e.g. "8.456" gives 8.46. Non-numeric text throws NumberFormatException.
     */
    public static double getMinDiscount(String inDouble) {
        double result = 0;
        if (inDouble != null && inDouble.length() >= 1) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(inDouble));
            if (bigDecimal.doubleValue() <= 0) {
                result = 0;
            } else {
                BigDecimal bigDecimal1 = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
                result = bigDecimal1.doubleValue();
            }

        } else {
            result = 0;
        }
        return result;
    }

    /**
     * 对数字格式话输出格式
     *
     * @param d
     * @return
     */
    public static String formatDoubleCount(Double d) {

        // Prints up to three fraction digits: 1.23456 prints "1.235" and 2.0 prints "2".
        return threeFormatter.format(d);
    }

    public static String formatOneCount(double d) {
        // Prints one fraction digit plus a percent sign: 12.34 gives "12.3%".
        return oneFormatter.format(d) + "%";
    }


    /**
     * 日期字符串转成yyyy-MM-dd HH:mm:ss格式
     *
     * @param mss
     * @return
     */
    public static String formatDateAndTime(String mss) {

        if (TextUtils.isEmpty(mss))
            return "";

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Relies on the Date(String) constructor's own parsing, which throws
        // IllegalArgumentException for text it cannot read.
        String date = formatter.format(new Date(mss));
        return date;
    }

    /**
     * yyyyMMdd 转成 yyyy-MM-dd
     *
     * @param date
     * @return
     */
    public static String formatDateAndTime2(String date) {

        if (TextUtils.isEmpty(date))
            return "";
        String date2 = null;
        try {
            // Eight-digit yyyyMMdd text is printed again with dashes. Unparsable input logs the
            // error and returns null, not "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date dateA = sdf.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            date2 = formatter.format(dateA);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2;
    }

    /**
     * 获取当前的日期时间
     */
    public static String currentDateAndTime() {

        // Formats the current moment in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = formatter.format(System.currentTimeMillis());

        return date;
    }


    /**
     * 隐藏手机号中间4位
     *
     * @param phone
     */
    public static String keepPhoneScreat(String phone) {
        // Keeps the first three and last four characters, with one star for each character in
        // between, so an 11-digit number gets four stars. Null and strings shorter than four
        // characters throw inside the try and come back unchanged.
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(phone.substring(0, 3));
            for (int i = 0; i < phone.length() - 7; i++) {
                builder.append("*");
            }
            builder.append(phone.substring(phone.length() - 4));
            phone = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return phone;
    }


    /**
     * 跳转到拨打号码界面
     *
     * @param phoneNum
     */
    public static void callPhoneDial(Context context, String phoneNum) {

        if (context == null)
            return;
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * MM/dd
     *
     * @param strDate
     * @return
     */
    public static String getPushDateMMdd(String strDate) {
        // Today's MM/dd is the fallback. If strToDate returns null, dateToStrMMdd throws, the
        // exception is caught and this default stays.
        Date date = new Date();
        String time = StringHelp.dateToStrMMdd(date);
        try {
            //字符串转成Date类型的数据
            date = StringHelp.strToDate(strDate);
            //格式转换,date转成String类型数据
            time = StringHelp.dateToStrMMdd(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * HH:mm:ss
     *
     * @param strDate
     * @return
     */
    public static String getPushDateHHmm(String strDate) {
        // Falls back to the input text itself. The output is HH:mm:ss despite the method name.
        String time = strDate;
        try {
            //字符串转成Date类型的数据
            Date date = StringHelp.strToDate(strDate);
            //格式转换,date转成String类型数据
            time = StringHelp.dateToStrHHmmdd(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    public static Date strToDate(String strTime) {

        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Returns null instead of throwing when the text does not parse as "yyyy-MM-dd
            // HH:mm:ss", so callers must handle null.
            date = formatter.parse(strTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    //MM/dd
    public static String dateToStrMMdd(Date dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
        return formatter.format(dateTime);
    }

    //HH:mm:ss
    public static String dateToStrHHmmdd(Date dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(dateTime);
    }

    /**
     * 保留银行卡号前6位和后4位的字符串
     *
     * @param cardNo
     * @return
     */
    public static String keepCardScreat(String cardNo) {

        // The literal string "null" is treated like empty input. The trimmed number needs at least
        // 10 characters to keep six in front and four at the end with stars between, so 19 digits
        // get 9 stars. Fewer than six characters throws.
        if (TextUtils.isEmpty(cardNo) || "null".equals(cardNo)) {
            return "";
        }
        cardNo = cardNo.trim();
        StringBuilder sb = new StringBuilder();
        sb.append(cardNo.substring(0, 6));
        for (int i = 0; i < cardNo.length() - 10; i++) {
            sb.append("*");
        }
        sb.append(cardNo.substring(cardNo.length() - 4));
        cardNo = sb.toString();

        return cardNo;
    }

    /**
     * 转换文件大小
     *
     * @return
     */
    public static String getFormatSize(long size) {

        // Zero is handled here. Every other size starts in the KB branch, so 512 bytes prints
        // "0.50KB".
        if (size == 0) {
            return "0B";
        }
        double kiloByte = size / 1024.0;
        double megaByte = kiloByte / 1024;
        double gigaByte = megaByte / 1024;
        if (megaByte < 1) {
            // Each unit is rounded half up to two places: 1536 bytes gives "1.50KB" and 1048576
            // bytes falls through to "1.00MB".
            BigDecimal result1 = new BigDecimal(kiloByte+"");
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(megaByte+"");
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";

        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(gigaByte+"");
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    public static String getPadRealSerialNo() {

        return "";

    }

    public static String getUnitName(String unitCode) {
        return "";
    }

    private static final int SERAIL_NUMBER_MAX_COUNT = 20;

}
