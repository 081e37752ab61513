/*
 * Each constant passes its literal path to the constructor, which stores it in value. toString
 * returns that same string, so the request tag that HttpUtils reads from value and the URL path it
 * gets from toString always come from one string. The comment headers group constants by business
 * area and have no runtime effect. Declaration order does fix ordinal() and the order of values().
 */
package com.talvatia.pay.busiorder.network;

/**
 * Maps each endpoint to the path that HttpUtils appends to a base URL by plain string
 * concatenation, with no separator added. The paths come in several shapes: bare names, names
 * ending in ".action" or ".talvatia", relative paths such as "v2/home/...", and paths that start with
 * "/" and end in ".do". Each shape has to fit the base URL its callers pass, so changing a leading
 * slash or a suffix changes the final URL. The value is also used as the request tag, so constants
 * that share a value also share a tag.
 */
public enum HttpUri {
    // saas 收银app
    LOGIN("cashierLoginParam.action"),
    /**
     * A second login path beside LOGIN; the two values differ, so their requests get different
     * URLs and tags.
     */
    LOGIN_PARAM("fzgLoginParam.action"),
    /**
     * Every request to this endpoint gets the same tag, because the tag is the fixed path and not
     * anything per order, so two queries in flight at once cannot be told apart by tag.
     */
    PAY_STATE_QUERY("queryPayState.action"),
    SAAS_ORDER_INFO("cashierOrderInfo.action"),
    SAAS_ORDER_LIST("cashierOrderList.action"),
    SCANAPP_ORDER_CANCEL("cashierOrdercancel.action"),
    /**
     * The finish constant is backed by a path named directReceive; callers find it by the
     * constant, and only the string reaches the server.
     */
    SCANAPP_ORDER_FINISH("directReceive.action"),
    /**
     * Same value as SAAS_ORDER_REFUND, so both constants build the same path and carry the same
     * request tag; only the base URL a caller passes can send them to different hosts.
     */
    SCANAPP_ORDER_REFUND("refund.action"),
    SCANAPP_ORDER_DEAL("cashierOrderDeal.action"),
    /**
     * The courier log, position and cancel paths all share the cashierExpress prefix, so only the
     * word after it tells the three requests and their tags apart.
     */
    SCANAPP_ORDER_COURIER_LOG("cashierExpressOrderLogs.action"),
    SCANAPP_COURIER_LOCATION("cashierExpressPosition.action"),
    SCANAPP_ORDER_COURIER_CANCEL("cashierExpresscancel.action"),


    // 饿了么订单
    ELE_ORDER_CANCEL("cancelOrderLite.action"),
    /**
     * Paths in this group follow two naming styles, names ending in Lite and names starting with
     * ele, so the constant name does not predict the path; read the string when matching a request
     * to an endpoint.
     */
    ELE_ORDER_CALL_COURIER("eleCallDelivery.action"),
    /**
     * Same value as ELE_ORDER_FINISH, so a request built from either constant has the same URL and
     * tag as one built from the other.
     */
    ELE_ORDER_SELF_FINFISH("eleCompleteDeliveryBySelf.action"),
    ELE_ORDER_DEAL("eleReceiptOrder.action"),
    /**
     * The reject and agree paths differ only by the dis prefix on the same RefundLite name.
     */
    ELE_CANCEL_REJECT("disagreeRefundLite.action"),
    ELE_CANCEL_AGREE("agreeRefundLite.action"),
    /**
     * Repeats the value of ELE_ORDER_SELF_FINFISH; changing one string without the other makes the
     * two constants point at different paths.
     */
    ELE_ORDER_FINISH("eleCompleteDeliveryBySelf.action"),
    ELE_ORDER_COURIER_LOG("eleExpressLogs.action"),
    /**
     * Each of the Ele and JBP groups has its own OUT_FOOD constant with a different path, here
     * eleSetOrderPrepared.
     */
    ELE_ORDER_OUT_FOOD("eleSetOrderPrepared.action"),


    //美团外卖订单
    MT_ORDER_DEAL("mtuanReceiptOrder.action"),
    /**
     * Every path in this group starts with mtuan while the constant names use MT, so a search by
     * path needs the longer prefix; CONFIRM_FINISH, for instance, maps to mtuanOrderArrived.
     */
    MT_ORDER_CONFIRM_FINISH("mtuanOrderArrived.action"),
    MT_ORDER_CANCEL("mtuanCancel.action"),
    MT_ORDER_CALL_COURIER("mtuanCallDelivery.action"),
    MT_ORDER_COURIER_LOG("mtuanExpLogs.action"),

    //jbp 外卖订单
    JBP_ORDER_CANCEL("jbpCanCelOrder.action"),
    /**
     * All five JBP paths start with jbp; the cancel path is spelled jbpCanCelOrder with an inner
     * capital and is sent with that exact casing.
     */
    JBP_ORDER_CONFIRM("jbpConfirmOrder.action"),
    JBP_ORDER_DISPATCH("jbpDispatchShip.action"),
    JBP_ORDER_COMPLETED("jbpSelfDeliveringCompleted.action"),
    JBP_ORDER_OUT_FOOD("jbpPreMealComplete.action"),

    /**
     * 小程序订单
     */

    SAAS_ORDER_CANCEL("cancelOrder.action"),
    /**
     * This cancel uses the bare cancelOrder name, unlike SCANAPP_ORDER_CANCEL's cashier-prefixed
     * path, so the two constants reach different URLs under the same base.
     */
    SAAS_ORDER_FINISH("completeOrder.action"),
    SAAS_ERROR_ORDER_REFUND("refundErrorOrder.action"),
    /**
     * Repeats SCANAPP_ORDER_REFUND's value, so both share one path and one tag.
     */
    SAAS_ORDER_REFUND("refund.action"),
    /**
     * The anti-checkout constant maps to a backToWaitPay path.
     */
    SAAS_ORDER_ANTI_CHECKOUT("backToWaitPay.action"),

    //云打印
    ORDER_CLOUD_PRINT("cashierPrint.action"),
    // 自动接单
    AUTO_ORDER_CHANGE("changeAutoOrder.action"),

    //日志上报
    APP_LOG_UPLOAD("autoComplete.talvatia/log/report"),

    //收银app注册添加的
    VERIFY_SHOP_PWD("verifyMenuInfo.action"),
    VERIFY_MENU_LIST("getVerifyMenuList.action"),
    /**
     * From here the group switches from .action names to bare names, so SHOP_LIST and
     * SET_SHOP_DEFAULT need a base URL shaped for bare names, not the one the two verify paths
     * above use.
     */
    SHOP_LIST("getShopList"),
    /**
     * The set-default constant is backed by a chooseShopId path.
     */
    SET_SHOP_DEFAULT("chooseShopId"),

    //主界面业务数据
    BUSI_OVER_VIEW("busiOverview"),
    /**
     * Bare names like this carry no folder or suffix, so the whole resulting URL rests on the base
     * the caller supplies.
     */
    BUSI_QUERY_AMT("queryAcntAmt"),

    //虚拟余额
    GET_MY_VIRAMT("v2/mycenter/getMyselfVirAmt"),

    //商户业务助手
    BUSI_BA_QUERY("home/getMenuUrls"),

    //版本升级
    URL_APPVERUPDATE("appVerUpdate"),

    //----------业务用户协议
    AGREE_PROTOCOL("agreeProtocol"),

    //----------------------消息设置
    //    推送开关配置
    GET_SWITCH_CONF("getSwitchConf"),
    //    设置推送开关
    SET_PUSH_SWITCH("setPushSwitch"),
    //    修改密码
    CHANGE_PWD("changePwd"),
    //    查询未读消息
    GET_PUSH_DATA("getPushData"),
    //    是否设置经理密码
    IS_SET_MANAGE_PWD("isSetManagePwd"),
    //    删除所有消息记录
    DEL_PUSH_RECORD("delPushRecord"),
    //获取app公告
    GET_APP_NOTICE("getAppNotice"),
    //    文件下载
    FILE_DOWNLOAD("file/download"),
    //    图片文件上传
    FILE_UPLOAD_MCHLOGO("file/upload"),
    //    商户属性查询
    GET_MCH_ATT_INF("getMchAttInf"),
    //    获取短信验证码
    SMS_SEND_CODE("sms/sendCode"),
    //    获取短信验证码
    SMS_SEND_CODE_CLOUD("comm/getSmsCode"),
    //    登出上报
    LOGIN_OUT("logout"),
    //    预登陆
    PRE_LOGIN("prelogin"),
    //    预登陆
    PRE_LOGIN_CLOUD("comm/prelogin4Phone"),
    //    预登陆4sass
    PRE_LOGIN_ZT("prelogin4Zt"),
    //    预登陆4蚂蚁
    PRE_LOGIN_ALI("prelogin4Alipay"),
    //    预登陆4蚂蚁
    PRE_LOGIN_ALI_CLOUD("comm/prelogin4Alipay"),
    //    主登录
    MAIN_LOGIN("login"),
    //    主登录
    MAIN_LOGIN_CLOUD("comm/login"),

    /**
     * 查询绑定的手机号
     */
    CHECK_BIND_MOBILE("getBindMobile"),

    /**
     * 绑定手机号
     */
    BIND_MOBILE("bindMobile"),


    /**
     * 广告查询
     */
    MARKET_QUERY_ADVERT("market/queryAdvert"),
    /**
     * 消息查询
     */

    MARKET_QUERY_MSG("market/queryMsg"),
    /**
     * 消息已读
     */
    MARKET_READ_MSG("market/readMsg"),
    /**
     * 记录访问信用贷广告
     */
    CREDIT_ADD_ACCESS_LOG("credit/addAccessLog"),
    /**
     * 上传异常上报
     */

    ADD_LOG("addLog"),
    /**
     * 闪码开通查询
     */
    QUERY_SN("querySN"),
    /**
     * 银联取token
     */
    UNION_OUT_LOGIN_GET_TOKEN("cashierOutput/outLoginGetToken"),
    /**
     * 银联取token
     */
    UNION_PAY_GET_TOKEN("unionPay/getToken"),

    /*--终端上送---begin*/
    /**
     *终端信息上送接口（新）
     */
    TERM_LOCAL_REPORT("termLocaReport"),
    /**
     *收银收款接口
     */
    TERM_COLLECTION("microPay/termCollection"),
    /**
     *扫一扫收款接口
     */
    TERM_SCAN_PAY("microPay/scanPay"),
    /**
     * 商品管理
     */
    QRY_GOODS_INFS("microPay/qryGoodsRemarkInfs"),
    /**
     * 支付结果查询接口
     */
    TERM_SCAN_QUERY("microPay/qryPayResult"),
    /*--终端上送相关--end*/

    /**
     * 可领取奖励数量
     */
    GET_AWARD_COUNT("market/award/canReceiveNum"),
    /**
     * 刮刮卡主界面
     */
    GET_ADVALBY_HOME("market/getAdvalByHome"),

    /*--小微钱包----------------start--------------------*/
    /**
     * 获取小微钱包权限
     */
    GET_WALLET_PERMISSION("wallet/permissions.talvatia"),
    /**
     * 获取小微钱包状态
     */
    GET_WALLET_STATUS("wallet/walletCodeContent.talvatia"),
    /**
     * 获取小微钱包待收款条数
     */
    FLUSH_WALLET_NOTICE_SM("wallet/flushWalletNoticeSm.talvatia"),
    /**
     * 获取小微钱包待支付条数
     */
    FLUSH_WALLET_NOTICE_PAY("wallet/flushWalletNoticePay.talvatia"),
    /**
     * 小微钱包待发起支付
     */
    WALLET_TO_PAY("wallet/walletCodeOrderToPay.talvatia"),
    /**
     *开启或关闭小微钱包
     */
    UPDATE_WALLET_STATUS("wallet/openOrCloseQrCode.talvatia"),

    /*--小微钱包----------------end--------------------*/

    /*
     *获取语音
     * */
    GET_VOICE("termvoice/getVoices"),

    /**
     * 升级中心接口
     */
    GET_ZZSERVICE_JUMPURL("adval/api/auth"),

    /**
     * 首页功能菜单
     */
    GET_HOME_TREE("v2/sys/menu/getHomeTree"),

    /**
     * 个人中心功能菜单
     */
    GET_MY_TREE("v2/sys/menu/getCenterTree"),

    /**
     * 业务功能列表
     */
    GET_USER_TREE("v2/sys/menu/getUserMenuTree"),


    /**
     * 业务功能列表
     */
    GET_USER_TREE_NEW("sys/menu/getBusinessMenuTree"),

    /**
     * 主页功能菜单 new
     */
    GET_HOME_TREE_NEW("sys/menu/getHomeMenuTree"),
    //    解绑手机号
    UNBIND_PHONE("unBindMobile"),
    /**
     * Like the other bare names, position in the list changes only ordinal(), not the URL.
     */
    DELETE_MCHLOGO("delMchlogo"),

    /*-------------------微进场---------------------------------------*/
    /**
     * 详情查询接口
     */
    GET_MICRO_UPDATE_MSG("/xw/modify/getInf.do"),
    /**
     * 获取商户类型 大小类
     */
    GET_MECHNT_RANGE("/comm/getMchntTypeInf.do"),
    /**
     * 获取省市区
     */
    GET_BANK_RANGE("/comm/getProAndCity.do"),
    /**
     * 银行信息
     */
    GET_BANK_INFO("/comm/getBankAndInter.do"),

    /**
     * 影像件信息
     */
    GET_UPLOAD_PIC("/xw/modify/attachView.do"),
    /**
     * 影像件上传
     */
    MICRO_UPLOAD_PIC("/xw/modify/attachUpload.do"),
    /**
     * 身份证识别
     */
    MICRO_IDCARD_OCR("/ocr/idCard.do"),
    /**
     * 营业执照
     */
    MICRO_BUSINESS_OCR("/ocr/businessLicense.do"),
    /**
     * 银行卡识别
     */
    MICRO_BANKCARD_OCR("/ocr/bankCard.do"),
    /**
     * 资质信息提交
     */
    MICRO_ADD_INF("/xw/modify/addInf.do"),

    /**
     * 添加页面及组件
     */
    ADD_PAGE_AND_COMPONENT("/remoteApi/wxJft/addPageAndComponent.do"),
    /**
     *获取SSO登录sid
     */
    APP_SSO_LOGIN("/ssoLogin/appSsoLogin.do"),
    /**
     *停用或启用业务
     */
    OPEN_OR_CLOSE_BUSI("/remoteApi/wxJft/openOrCloseBusi.do"),
    /**
     * 商户配置页分页查询
     */
    PAGE_MCHNT_CFG_PAGE("/remoteApi/wxJft/pageMchntCfgPage.do"),
    /**
     * 配置页终端全列表查询
     */
    LIST_CFG_TERM("/remoteApi/wxJft/listCfgTerm.do"),
    /**
     * 保存配置页终端
     */
    SAVE_PAGE_TERM("/remoteApi/wxJft/savePageTerm.do"),
    /**
     * 修改配置页信息
     */
    UPDATE_VALIATE("/remoteApi/wxJft/updateCfgPageInfo.do"),
    /**
     * 复制配置页
     */
    COPY_PAGE("/remoteApi/wxJft/copyCfgPageInfo.do"),
    /**
     * 删除配置页
     */
    DELETE_PAGE("/remoteApi/wxJft/delCfgPage.do"),
    /**
     * 关闭配置页
     */
    CLOSE_PAGE("/remoteApi/wxJft/closeCfgPage.do"),
    /**
     * 启用配置页
     */
    OPEN_PAGE("/remoteApi/wxJft/openCfgPage.do"),
    /**
     * 发布配置页
     */
    PUBLISH_PAGE("/remoteApi/wxJft/publishCfgPage.do"),
    /**
     * 上传JFT图片
     */
    UPLOAD_JFT_IMAGE("/remoteApi/wxJft/uploadJftImage.do"),
    /**
     * 查询已绑定配置页的终端列表
     */
    LIST_BING_CFG_PAGE("/remoteApi/wxJft/listBindCfgPageTerm.do"),

    /**
     * 查询终端绑定的配置页
     */
    FIND_BING_CFG_PAGE("/remoteApi/wxJft/findCfgPageTerm.do"),

    /**
     * 设置终端背景
     */
    SET_TERM_BG("/remoteApi/wxJft/setTermBackground.do"),

    /**
     * 配置页查询
     */
    FIND_SINGLE_CFG("/remoteApi/wxJft/findCfgPage.do"),


    /**
     * 修改页面及组件
     */
    EDIT_SINGLE_CFG("/remoteApi/wxJft/editPageAndComponent.do"),

    /**
     * 删除页面组件
     */
    DELETE_PAGE_CFG("/remoteApi/wxJft/delPageComponent.do"),


    /**
     * 活动列表查询
     */
    PAGE_TEACHACTIVITY("/remoteApi/wxJft/pageMchntTeachActivity.do"),

    /**
     * 删除活动
     */
    DELETE_TEACHACTIVITY("/remoteApi/wxJft/deleteTeachActivity.do"),

    /**
     * 设置活动状态
     */
    SET_TEACHACTIVITY("/remoteApi/wxJft/setTeachActivitySt.do"),

    /**
     * 获取活动编号
     */
    GET_HUOLDCD("/remoteApi/wxJft/getHuoldCd.do"),

    /**
     * 获取课程编号
     */
    GET_COURSECD("/remoteApi/wxJft/getCourseCd.do"),

    /**
     * 上传活动图片
     */
    UPLOAD_APP_HDIMAGE("/remoteApi/wxJft/uploadAppHuoldImage.do"),

    /**
     * 上传课程图片
     */
    UPLOAD_APP_COURSEIMAGE("/remoteApi/wxJft/uploadAppCourseImage.do"),

    /**
     * 商户终端查询
     */
    GET_MARKET_TERMINAL("/remoteApi/wxJft/listMchntTerm.do"),

    /**
     * 获取课程列表
     */
    GET_TEACH_COURSE("/remoteApi/wxJft/pageMchntTeachCourse.do"),

    /**
     * 课程保存
     */
    SAVE_TEACH_COURSE("/remoteApi/wxJft/saveTeachCourse.do"),

    /**
     * 活动保存接口
     */
    SAVE_TEACH_ACTIVITY("/remoteApi/wxJft/saveTeachActivity.do"),

    /**
     * 课程明细查询接口
     */
    QUERY_TEACH_COURSE("/remoteApi/wxJft/findCourseDetail.do"),

    /**
     * 活动明细查询接口
     */
    QUERY_ACTIVITY_DETAIL("/remoteApi/wxJft/findActivityDetail.do"),

    /**
     * 活动模版查询
     */
    QUERY_LIST_TEMPLATE("/remoteApi/wxJft/listActivityTemplate.do"),

    /**
     * 按业务类型添加课程
     */
    ADD_COURSE_BY_BUSITP("/remoteApi/wxJft/addCourseByBusiTp.do"),

    /**
     * 密码复杂度校验
     */
    CHECK_PWD_STRONG("checkPwdStrong"),

    /**
     * 获取手机短信
     */
    GET_PHONE_NOTE("getPhoneNote"),

    /**
     * 简单更新密码
     */
    UPD_SIM_PWD("updSimpPwd"),

    /**
     * 获取电子发票开关
     */
    INVOICE_GET_SWITCH("invoice/getSwitch"),

    /**
     * 电子发票修改
     */
    INVOICE_UPD_SWITCH("invoice/updSwitch"),

    /**
     * 查询所有弹窗
     */
    POP_EXIST_ALL("app/pop/getPopInf"),
    /**
     * 获取用户信息
     */
    MAIN_GET_USERINF("main/getUserInf"),
    /**
     * 更新弹窗状态
     */
    POP_UP_WHITE_STATE("app/pop/updPopState"),

    /**
     * 查询营销信息-医护专属
     */
    QUERY_GOV_ACTIVE_PRO_PAGE("gov/product/queryGovActiveProPage"),

    /**
     * 查询商户产品分页列表
     */
    QUERY_GOV_ACTIVE_MECHNT_PAGE("gov/product/queryMchntProductPage"),

    /**
     * 添加营销信息-医护专属
     */
    ADD_GOV_ACTIVE_PRO("gov/product/addGovActiveProduct"),

    /**
     * 修改营销信息-医护专属
     */
    UPDATE_GOV_ACTIVE_PRO("gov/product/updGovActiveProduct"),

    /**
     * 查询-支付宝营销活动数据分页列表
     */
    QUERY_ALI_MARKETING_DATA_BY_PAGE("gov/product/queryAliMarketingDataByPage"),

    /**
     * 图片上传CDN
     */
    UPLOAD_PIC("comm/cdn/fileUpload"),
    /**
     * 获取省市区信息
     */
    GET_REGION_INFO("gov/product/getRegionInfo"),

    /**
     * 保存证书生成的信息
     */
    SAVE_CERTIFICATE("gov/product/saveCertificate"),

    /**
     * 查询商户证书
     */
    QUERY_CERTIFICATE("gov/product/queryCertificateDetail"),

    /**
     *获取首页当日交易规模信息
     */
    GET_TODAY_SUMMARY("v2/home/getTodaySummary"),

    /**
     *获取首页近五笔交易信息
     */
    GET_FIVE_TXN("v2/home/getFiveTxnDetail"),

    /**
     *获取首页商户近两周交易数据列表
     */
    GET_TWO_TXN_LIST("v2/home/getTwoWeekTxnSummaryList"),

    /**
     *获取新版首页账户列表信息
     */
    GET_BUSINESS_INF("v2/home/getBusinessInf"),

    /**
     *获取新版我的账户信息
     */
    GET_MYCENTER_INF("v2/mycenter/getMyselfInf"),

    /**
     *获取我的功能菜单列表
     */
    GET_MYCENTER_MENU("sys/menu/getMyCenterMenuTree"),

    /**
     * 获取登录账号对应的商户可登录账号列表
     */
    GET_LOGIN_ACC_LIST("main/getLoginAccountList"),

    /**
     * 接口统一分发入口
     */
    ROUTER_DISPATCH("api/router/dispatch");

    /**
     * HttpUtils reads this field directly as the request tag, and toString returns it for the URL;
     * the shown code assigns it only in the constructor, once per constant.
     */
    String value;

    /**
     * Runs once per constant when the enum is initialized, in declaration order; enum constructors
     * are implicitly private, so no path outside this list can be created at runtime.
     */
    HttpUri(String strValue) {
        this.value = strValue;
    }

    /**
     * With this override, concatenation and toString give the path rather than the constant name,
     * while name() and valueOf still use the name; valueOf("refund.action") throws
     * IllegalArgumentException.
     */
    @Override
    public String toString() {
        // Returns the stored path unchanged; for example GET_HOME_TREE gives
        // v2/sys/menu/getHomeTree, which HttpUtils appends directly after the base URL.
        return value;
    }
}
