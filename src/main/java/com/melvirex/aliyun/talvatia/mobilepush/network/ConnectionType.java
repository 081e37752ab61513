/*
 * Endpoint and action-name constants. Request URLs append a path to LMAppConfig.MAIN_URL, page
 * URLs append one to HTML_BASE_URL or HTML_WX_BASE_URL, and most page URLs end in a query key such
 * as appId= so the caller concatenates the value after it. Every value is computed once when the
 * class initializes.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network;

import com.talvatia.pay.busiorder.LMAppConfig;

public class ConnectionType {

    public static final String URL = LMAppConfig.MAIN_URL;

     /**
      * Ends with an empty uvid= parameter that the caller completes.
      */
     public static final String URL_BAIDU = "https://jin.baidu.com/cloan/apply/userguide?CH=lexin&nocache=1632310252104&uvid=";

    /** 获取apk下载站点*/
    public static final String BaseDownloadApkUrl = "https://download.example";




    /**
     * These are not final and are built once at class load, so changing URL afterwards does not
     * change them; they append straight to URL with no slash, so the separator must come from
     * MAIN_URL.
     */
    public static String URL_LOGIN = URL + "login";
    public static String URL_LOGOUT = URL + "logout";
    public static String URL_APPVERUPDATE = URL + "appVerUpdate";
    /**
     * Ends in a slash so the caller appends one more path segment.
     */
    public static String URL_CHECKCODE_IMAGE = URL + "getVerifyCode/";

    /**
     * Absolute address, independent of LMAppConfig.
     */
    public static String SEND_CHECK_URL_CHECKCODE_IMAGE = "https://verify.example/getVerifyCode/";

    public static String URL_CHECKTOKEN = URL + "checkToken";
    /**
     * Declared before the page URLs that concatenate them, so static initialization in textual
     * order sees them assigned.
     */
    private static final String HTML_BASE_URL = LMAppConfig.HTML_BASE_URL;
    private static final String HTML_WX_BASE_URL =  LMAppConfig.HTML_WX_BASE_URL;

    public final static String URL_NROMAL_HELPS = HTML_BASE_URL + "/static/androidHelp.html";
    public static final String URL_FEE = HTML_BASE_URL + "/t/fee?appId=";// 商户费率明细查询
    public static final String URL_ACCOUNT_ST = HTML_BASE_URL + "/t/account_st?appId=";// 对账单
    public static final  String URL_MCHNT_INF = HTML_BASE_URL + "/mchnt/mchntInf?appId=";// 商户信息
    public static final  String URL_CASHIER = HTML_BASE_URL + "/cashier/get?appId=";// 收银员管理
    public static final  String URL_TERM = HTML_BASE_URL + "/term/getTermList?appId=";// 终端管理
    public static final  String URL_STORE = HTML_BASE_URL + "/store/getStoreList?appId=";// 店铺管理
    public static final  String URL_FORGET_PWD = HTML_BASE_URL + "/retrieve/quick/view?appId=";// 快捷忘记密码
    public static final  String URL_FORGET_USERNAME_PWD = HTML_BASE_URL + "/retrieve/view?appId=";// 其他方式忘记密码

    /**
     * Built from MAIN_URL with a leading slash, unlike the request URLs above, and ends in appId=
     * for the caller to complete.
     */
    public static final  String URL_TRADE_STATIC = LMAppConfig.MAIN_URL + "/getBusinessTotal?appId=";// 交易统计
    public static final String URL_INSTANT_ACC = HTML_BASE_URL + "/instant_acc/view?appId=";   //实时到账查询
    public static final String URL_INSTANT_ACC_RECORD = HTML_BASE_URL + "/instant_acc/withdrawRecord?appId=";// 实时到账提现记录
    public static final String URL_SET_MANAGER_PWD = HTML_BASE_URL + "/mchnt/toManagePwd?appId=";// 设置管理密码
    public static final String URL_CREDIT_PRODUCT_LIST = HTML_BASE_URL + "/credit/productList?appId=";
    public static final String URL_CREDIT_BAIDU = HTML_BASE_URL + "/baidu/loan/showAdvert?appId=";
    public static final String URL_PRO_CENTER = HTML_BASE_URL + "/proCenter/mng?appId=";// 产品服务中心
    public static final String URL_SUGGEST = HTML_BASE_URL + "/proAdvise/feedbackFrom?appId=";// 意见反馈

    public static final String URL_SPECIALLY_ENGAGED_AGREEMENT = HTML_BASE_URL + "/static/html/merchants-agreement-text.html";    // 特约商户使用协议
    public static final String URL_User_USE_AGREEMENT = HTML_BASE_URL + "/static/html/user-agreement-text.html";   //用户使用协议
    public static final String URL_Personal_Information_AGREEMENT = HTML_BASE_URL + "/static/html/personal-info-policy-text.html";   //通用版隐私协议
    public static final String URL_XY_LOGIN_AGREEMENT  = HTML_BASE_URL + "/static/html/fy_login_agreement.html";   //登录隐私协议
    public static final String URL_QUERY_TRANS_DOC = HTML_BASE_URL + "/t/appTxnDetail?appId=";   //交易查询
    public static final String URL_SHOP_MANAGER = HTML_BASE_URL + "/scte_mng/view?appId=";   //店铺管理
    public static final String URL_APP_FAIL_TXN_QUERY = HTML_BASE_URL + "/t/appFailTxnQuery?appId=";
    public static final String URL_FUCAI_QUERY = HTML_BASE_URL + "/fucai/queryMenu?appId=";
    public static final String URL_SELF_SERVICE = HTML_BASE_URL + "/selfService/get?appId=";
    /**
     * Ends in mchntCd= so the caller appends that value.
     */
    public static final String URL_WX_AUTH = HTML_WX_BASE_URL + "/mchntWxAuth.talvatia?method=getQrcodeInfo&mchntCd=";

    /**
     * Intent actions match only on the exact string, so senders and receivers must share these
     * same constants.
     */
    public static final String SERVICE_DOWNLOAD_SERVICE = "com.talvatia.mobilepush.action.DOWNLOAD_SERVICE";
    public static final String SERVICE_SOFTWARE_UPDATE = "com.talvatia.mobilepush.action.SOFTWARE_UPDATE_SERVICE";
    public static final String BROADCAST_UPDATE_SOFTWARE = "com.talvatia.mobilepush.action.UPDATE_SOFTWARE";
    public static final String BROADCAST_UPDATE_SOFTWARE_STRONGLY = "com.talvatia.mobilepush.action.UPDATE_SOFTWARE_STRONGLY";
    public static final String BROADCAST_STOP_DOWNLOAD = "com.talvatia.mobilepush.action.STOP_DOWNLOAD";
    public static final String BROADCAST_LOCATION_UPDATE = "com.talvatia.mobilepush.action.BROADCAST_LOCATION_UPDATE";


}
