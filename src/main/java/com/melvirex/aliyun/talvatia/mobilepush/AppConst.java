/*
 * Holds shared string constants: top-level keys, plus nested interfaces that group menu codes, a
 * two-value switch and form field type codes. Interface fields are implicitly public static final
 * and are referenced as, for example, AppConst.CommonSwitch.ON. TextType maps field kinds to short
 * codes; three date granularities become "yearmonth", "date" and "year", and the amount kinds
 * become "selectamt", "optboxamt", "fixedamt" and "stamt".
 */
package com.melvirex.aliyun.talvatia.mobilepush;

public class AppConst {

    public static final String BIND_PHONE = "bindPhone";

    public static final String MONEY_SEE_FLAG = "MONEY_SEE_FLAG";

    public static final String ONLINE_CUSTOMER_URL = "https://YOUR_ACCOUNT.s2.udesk.cn/im_client/?web_plugin_id=YOUR_PLUGIN_ID&channel=wechat";

    public static final String IS_OPEN_PERMISSION = "IS_OPEN_PERMISSION";

    public static final String ANCILLARY_SERVICE = "ANCILLARY_SERVICE";

    public static final String IS_VOICE_QUICK_SPEED = "IS_VOICE_QUICK_SPEED";

    public static final String IS_TO_ZZSERVICE = "IS_TO_ZZSERVICE";

    /**
     * Some names differ from their values, such as businessGold holding "jump_loan" and zzService
     * holding "jump_addservice", so match on the value and not on the field name.
     */
    public interface MenuCode {

        //贷款-生意贷
        String businessGold = "jump_loan";
        //贷款-开通贷款表单
        String accountbook = "accountbook";

        String FzgReceiveSetViewController = "FzgReceiveSetViewController";
        String FzgMarketMainViewController = "FzgMarketMainViewController";
        String FzgReceiptMainViewController = "FzgReceiptMainViewController";
        // 绑卡-增加结算账户
        String FzgAccountMangeViewController = "FzgAccountMangeViewController";
        // 驾财通已开通-判断商圈状态
        String FzgJFTViewController = "FzgJFTViewController";

        String FzgAboutViewController = "FzgAboutViewController";
        String FzgSSMainViewController = "FzgSSMainViewController";

        //菜单权限控制
        String zzService = "jump_addservice"; //增值服务
        String FzgWalletPaySegmentViewController = "FzgWalletPaySegmentViewController";
        String FzgWalletPaySet = "FzgWalletPaySet";
        String FzgNReportSetViewController = "FzgNReportSetViewController";
        String jump_blank = "jump_blank";
        String businessAnalyse = "businessAnalyse";

    }


    public interface CommonSwitch {
        /**
         * The switch states are strings "1" and "0", not ints or booleans, so they must be
         * compared with equals against string data.
         */
        String ON = "1";
        String OFF = "0";
    }

    //字段类型
    public interface TextType {
        // 输入框类型
        String textField = "text";
        // 单选
        String singleOptionField = "select";
        // 多选
        String multipleOptionField = "checkbox";
        // 日期
        String yearMonthField = "yearmonth";
        // 日期
        String yearMonthDayField = "date";
        // 日期
        String yearField = "year";
        // 金额
        String singleAmtField = "selectamt";
        // 多选金额
        String multipleAmtField = "optboxamt";
        // 固定金额-手动加减
        String fixedAmtField = "fixedamt";
        // 定额金额-列表选择
        String standardAmtField = "stamt";
    }
}
