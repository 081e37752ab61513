/*
 * Constant ids for 友盟 custom analytics events, so every statistics call uses the same agreed
 * strings and results can be grouped. UMEvent holds two sets of constants: EventName gives the
 * event id, prefixed by the screen module (home_, login_, menu_, my_, notify_), and EventKey gives
 * the attribute names, all prefixed click_, that tell apart different data within one event.
 * Fields of an interface are implicitly public static final, so these compile-time constants are
 * copied into the code that uses them, and a changed value only takes effect there after that code
 * is recompiled. The string value, not the constant name, is the event id. That matters where they
 * differ, as with PAGE_CUSTOMER_EVENT in upper case and TIXIN_CLICK, whose value is spelled
 * tixian_click.
 */
package com.melvirex.aliyun.talvatia.mobilepush.constants;

/**
 * 友盟数据统计事件常量,统计时都用此类中规范好的事件id,以便分类
 */

public class   UMengConst {



    /**
     * 友盟自定义事件
     */
    public interface UMEvent {
        /**
         * 事件属性,描述事件产生的不同数据,统计时根据这些属性区分同一事件的不同数据
         */
        public interface EventKey {
            /**
             * 商户id，即mchnt_cd字段
             */
            String CLICK_MCHNT = "click_mchnt";
            /**
             * 用户id，即login_id字段
             */
            String CLICK_USER = "click_user";
            /**
             * 时间
             */
            String CLICK_TIME = "click_time";
            /**
             * 点击的菜单
             */
            String CLICK_MENU_NAME = "click_menu_name";
            /**
             * 修改的名称
             */
            String CLICK_CHANGE_NAME = "click_change_name";
            /**
             * 设备id
             */
            String CLICK_DEVICE_ID = "click_device_id";

        }

        /**
         * 事件名称,按界面模块(首页、登录、菜单、我的、通知等)命名
         */
        public interface EventName {
            /**
             * 本地登陆切换账户
             */
            String CHANGE_PAGE_BUTTON = "change_page_button";
            /**
             * 本地登陆切换账户确认切换
             */
            String CONFIRM_CHANGE_ACCOUNT = "confirm_change_account";
            /**
             * 第一次认证打开统计
             */
            String FIRST_AUTH = "first_people_auth";
            /**
             * 打开app主页配置打开统计
             */
            String FIRST_BANNER = "first_banner";
            /**
             * 主页面用户点击查看所有账户
             */
            String HOME_ALL_ACCOUNT = "home_all_account";
            /**
             * 交易统计图表
             */
            String HOME_CHART = "home_chart";
            /**
             * 信用卡产品
             */
            String HOME_CREDIT_PRODUCT = "home_credit_product";
            /**
             * 主页面用户点击查看当前版本号
             */
            String HOME_CUR_VERSION = "home_cur_version";
            /**
             * 主页面用户点击查看手续费费率
             */
            String HOME_FEE_QUERY = "home_fee_query";
            /**
             * 主页面用户点击查看账户概览
             */
            String HOME_LIVE_ACCOUNT = "home_live_account";
            /**
             * 主页面用户点击查看到账查询
             */
            String HOME_MONEY_IN_QUERY = "home_money_in_query";
            /**
             * 公告消息
             */
            String HOME_NOTICE = "home_notice";
            /**
             * 未入账查询
             */
            String HOME_NOT_IN_TRADE_QUERY = "home_not_in_trade_query";
            /**
             * 主页面用户点击查看在线客服
             */
            String HOME_ONLINE_CUSTOMER = "home_online_customer";
            /**
             * This one has no description. Its value carries the home_ prefix that EventName uses
             * for the home-page module, so it groups with the events around it. Renaming the
             * constant leaves the statistics unchanged, but editing the string starts a new event
             * id, separate from the data already recorded.
             */
            String HOME_ORDER = "home_order";
            /**
             * 请求静态数据(title of the home top)
             */
            String HOME_STATIC_INFO = "home_static_info";
            /**
             * 主页面用户点击查看余额
             */
            String HOME_TOP_MONEY = "home_top_money";
            /**
             * 主页面用户点击查看交易查询
             */
            String HOME_TRADE_QUERY = "home_trade_query";

            /**
             * 语音播报设置
             */
            String HOME_VOICE_SET = "home_voice_set";
            /**
             * 实名卡包
             */
            String HOME_WX_AUTH = "home_wx_auth";
            /**
             * 通过用户手机号登录
             */
            String LOGIN_BY_PHONE = "login_by_phone";
            /**
             * 通过用户帐号密码登录
             */
            String LOGIN_BY_PWD = "login_by_pwd";
            /**
             * 忘记密码
             */
            String LOGIN_FORGET_PWD = "login_forget_pwd";
            /**
             * 忘记用户
             */
            String LOGIN_FORGET_USER = "login_forget_user";
            /**
             * 选择主页菜单
             */
            String MENU_HOME = "menu_home";

            /**
             * 选择我的菜单
             */
            String MENU_MY = "menu_my";
            /**
             * 选择通知消息菜单
             */
            String MENU_NOTIFY = "menu_notify";
            /**
             * 按系统默认提醒音响应一条消息节点
             */
            String MENU_SYSTEM_NOTIFY = "menu_system_notify";
            /**
             * 我的可提现金额
             */
            String MY_ALL_MONEY = "my_all_money";
            /**
             * 产品使用手册
             */
            String MY_CASHIER = "my_cashier";
            /**
             * 我的Logo
             */
            String MY_LOGO = "my_logo";
            /**
             * 我的商户信息
             */
            String MY_MCHNT_INFO = "my_mchnt_info";
            /**
             * 我的页面在线客服
             */
            String MY_ONLINE_CUSTOMER = "my_online_customer";

            /**
             * 选择主页用户从设置进入关于我们
             */
            String MY_SET_ABOUT_US = "my_set_about_us";
            /**
             * 设置中绑定手机号
             */
            String MY_SET_BIND_PHONE = "my_set_bind_phone";
            /**
             * 主页用户选择切换账户
             */
            String MY_SET_CHANGE_ACCOUNT = "my_set_change_account";
            /**
             * 我的设置注销
             */
            String MY_SET_LOGOUT = "my_set_logout";
            /**
             * 重置商户密码
             */
            String MY_SET_MCHNT_PWD = "my_set_mchnt_pwd";
            /**
             * 修改登录密码
             */
            String MY_SET_MODIFY_PWD = "my_set_modify_pwd";
            /**
             * 用户点击消息推送管理的点击
             */
            String MY_SET_PUSH_MANAGER = "my_set_push_manager";
            /**
             * 我的设置
             */
            String MY_SET = "my_set";
            /**
             * This one has no description and belongs to the my_ module, like MY_SET above it. No
             * other constant in EventName has the value my_shop, and values must stay distinct,
             * because two constants with the same string would be counted as one event.
             */
            String MY_SHOP = "my_shop";
            /**
             * 我的设备
             */
            String MY_TERM = "my_term";

            /**
             * 移除通知
             */
            String NOTIFY_CLEAR = "notify_clear";
            /**
             * 通知列表删除一条消息
             */
            String NOTIFY_DELETE = "notify_delete";

            /**
             * token过期,在线客服页面统计类
             */
            String PAGE_CUSTOMER_EVENT = "PAGE_CUSTOMER_EVENT";
            /**
             * 交易界面打开提现
             */
            String TIXIN_CLICK = "tixian_click";

        }
    }

}
