/*
 * Defines the shared code tables for orders, delivery, printing, stock, discounts and payment as
 * string and int constants in nested interfaces, plus enums and code lists. Literals such as "00"
 * and "01" recur across groups, so a value means something only within its group, and string codes
 * must be compared with equals: "01" never equals "1". SSPayType values serve as switch labels in
 * DBConstHelps, so they must stay compile-time strings. Lists built as new ArrayList over
 * Arrays.asList are shared and mutable, so any add or remove is seen by every caller; bare
 * Arrays.asList lists are fixed-size and reject add or remove.
 */
package com.talvatia.pay.busiorder.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface DataConstants {

    int KEY_NO_DOUBLE_CLICK = 999;

    /**订单支付超时*/
    int ORDER_PAY_TIME_OUT = 15;

    /**字母表*/
    String[] LETTER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * 订单取消的类型
     */
    enum CancelType {
        /**
         * Declaration order fixes ordinal(); inserting a constant before the end shifts the
         * ordinals of those after it, so anything keyed on ordinal rather than name would change
         * with it.
         */
        OrderCancel,
        OrderRefund,
        ExpressCancel,
        CancelReject,
        CancelAgree
    }
    /**
     * Eight receive states as enum constants, separate from the string codes in OrderStatus;
     * WAIT_PAY here and OrderStatus.WAIT_PAY ("01") are unrelated types, so any mapping between
     * them has to be written out.
     */
    enum OrderReceiveType {WAIT_PAY, PENDING_ORDER, NEW_ORDER, EXPRESS_NOT_ORDER,EXPRESS_SENDING, FINISH, ERROR, CANCEL }

    /**
     * 查询商户订单类型
     */
    interface QueryFromType {
        /**
         * Only the ints 1 and 2 are defined; any other number falls outside this table.
         */
        int MQTT = 1;
        int QUERY = 2;
    }

    /**
     * 是否
     */
    interface OnOff {
        /**
         * One-character flags "1" and "0", unlike Support below.
         */
        String ON = "1";
        String OFF = "0";
    }

    /**
     * 是否
     */
    interface Support {
        /**
         * Two-character flags: Support.ON is "01" while OnOff.ON is "1", so "1".equals(Support.ON)
         * is false and the two groups cannot be mixed.
         */
        String ON = "01";
        String OFF = "00";
    }

    /**
     * 是否自动接单
     */
    interface AutoOrder {
        /**
         * Holds the same "1" and "0" literals as OnOff, in a separate group.
         */
        String ON = "1";
        String OFF = "0";
    }

    /**
     * 订单处理类型
     */
    interface OrderDealType {
        //订单取消
           String CANCEL = "00";
        //订单开单
          String GET_ORDER = "01";
        //呼叫快递小哥
          String CALL_SEND_CELL = "02";
        //制作完成
          String FINISH = "1001";
        //出餐完成
          String OUT_FOOD = "1002";
    }

    /**外卖订单状态*/
    interface OrderStatus{
        //0-未知或网络原因导致取消
        String CANCEL = "00";
        //1-买家已付款，商家未确认
        String WAIT_PAY = "01";
        //2-付款完成 待发货
        String PAY_FINISH = "02";
        //4-待收货
        String WAIT_RECEIVE = "04";
        //88
        String BEFORE_ORDER = "88";
        //5-已收货，待评价
        String RECEIVE_NOT_COMMENT = "05";
        //6-交易完成，已评价
        String RECEIVE_COMMENT = "06";
        //99-订单未知或异常
        String ERROR = "99";

        //3-已发货，待收货
        String WAIT_SEND = "03";

        //三方退款成功后订单状态
        List<String> thirdRefundStates =  Arrays.asList(CANCEL, ERROR);
    }

    /***品牌*/
    interface ChannelType {
        //01-SAAS
        String CHANNEL_SAAS = "01";
        //02-饿了么
        String CHANNEL_ELE = "02";
        //03-美团
        String CHANNEL_MEITUAN = "03";
        //04
        String CHANNEL_JBP = "04";
        //00-微信小程序
        String CHANNEL_WX_APP = "00";
    }

    /**支持退款*/
    interface RefundSupport {
        /**
         * UNSUPPORT is "00" and SUPPORT is "01", the same literals as Support.OFF and Support.ON.
         */
        String UNSUPPORT = "00";
        String SUPPORT = "01";
    }

    /**打印指令状态*/
    interface CmdPrintState {
        //下发指令失败
        int SEND_FAILED = 0;
        //下发指令成功
        int SEND_SUCCESS = 1;
        //打印小票失败
        int PRINT_FAILED = 2;
        //打印小票成功
        int PRINT_SUCCESS = 3;
        //未收到小票回执或回执失败
        int RSP_FAILED = 4;
        //收到小票回复
        int RSP_SUCCESS = 5;
    }

    /***订单类型*/
    interface OrderType {
        //01-订单
        String SHOP = "01";
        //02-外卖
        String CELL = "02";
        //分享引流
        String SAAS = "03";
    }

    interface PayMethodType {

//      支付类型
          //支付类型 L01:个人支付宝 L02:支付宝 L03:个人微信 L04:微信 L05: 闪惠 L06:富掌柜 L07:京东支付
          //L08:云闪付 L09:悟空 L10:拉卡拉 L11:苹果支付 L12:翼支付 L13:非小号 L14:虹卡支付
          //L15:快乐付 L17:美团  L18:百度  L19:抖音支付  L20:银联扫码  L21:福建银联移动支付
          //L22:银行卡支付  L25:微信悠收银  L26:银联移动闪付  L27:福建盈收（微信） L28:福建盈收（支付宝）
          //S01:支付宝原生支付  S02:全民付 S99:盈收（系统别名） G01:系统挂账支付
    }


    /***设置项key*/
    interface SettingKey {
        /**订单监听开关*/
        String ORDER_LISTENER = "order_listener";
        /**订单声音开关*/
        String ORDER_SOUND = "order_sound";
        /**app版本*/
        String APP_VERSION = "app_version";
        /**print版本*/
        String PRINT_VERSION = "print_version";
        /**打印方式*/
        String PRINT_MODE = "print_mode";
        /**标签打印方式*/
        String LABEL_PRINT_MODE = "label_mode";

        /**微信小程序订单设置*/
        String WX_APP_SHOP = "WX_APP_SHOP";

        /**打印状态*/
        String PRINT_STATUS = "print_status";

        /**微信小程序订单设置*/
        String WX_APP_CELL = "WX_APP_CELL";

        /**自动标记制作完成*/
        String ORDER_AUTPO_COMPLETE = "ORDER_AUTPO_COMPLETE";

        /**呼叫达达*/
        String ORDER_CALL_CELL = "ORDER_CALL_CELL";
        /**自动接单*/
        String ORDER_AUTO_GET = "ORDER_AUTO_GET";
    }

    /***商品评价等级*/
    interface CommentLevel {
        //好评
        String GOOD = "01";
        //中评
        String MIDDLE = "02";
        //差评
        String BAD = "03";
    }

    /***订单评价状态*/
    interface CommentState {
        //反结账成功            后台对订单中的菜总数减
        String ANTI_CHECKOUT = "7";
        //订单合并              后台处理
        String ORDER_MERGE = "8";
        //金额错误
        String ERROR_AMT = "9";

    }

    /***快递状态*/
    interface CellStatus {
        //配送中
        String SENDING = "3";
        //接单中
        String WAIT_ORDER = "1";
        //待接单
        String WAIT_RECEIVE = "2";
        //配送完成
        String FINISH = "4";
        //用户撤单
        String CUSTOMER_CANCEL = "8";
        //配送异常
        String ERROR = "9";
        //有商家筛选开关控制最终返回给前端的状态
        String DEFAULT = "0";
    }

    /**
     * 商品采购类型
     */
    interface GoodPurchaseType {
        String STOCK = "01";
        String PURCHASE = "02";
    }

    /**
     * 优惠类型
     */
    interface DiscountType {
        /**
         * Discount codes run "00" to "04"; NONE is the code "00", a real value rather than null.
         */
        String NONE = "00";
        String INTEGRAL = "01";
        String COUPON = "02";
        String MEMBER_LEVEL = "03";
        String MEMBER_DISCOUNT = "04";
    }

    /**
     * Unlike DiscountType, these are ints 0 to 3, so they cannot be compared against the string
     * discount codes.
     */
    interface OrderDiscountType {
        // 过账
        int ODT_KEY = 0;
        //消费券
        int ODT_GROUP_COUPAN = 1;
        //抹零
        int ODT_CLEAR_ZERO = 2;
        //收银员
        int ODT_CASHIER = 3;
    }

    /***点餐归零类型*/
    interface ZeroClearType {
        //下单清空
        String CLEAR_POINT = "00";
        //抹零清空
        String CLEAR_ROUNDING = "01";
        //扫码有单加一
        String CLEAR_ADD = "02";
    }

    /*充值订单*/
    interface SupportRechargePay {
        //不支持
        String NOT_SUPPORT = "00";
        //支持充值结账
        String SUPPORT = "01";
    }

    /*开发票*/
    interface InvoiceState {
        //未开票
        String NONE = "0";
        //开票成功
        String INVOICE_SUC = "1";
        //开票处理中
        String INVOICE_PROGRESS = "8";
        //开票错误
        String INVOICE_FAILED = "9";
    }

    /***打印状态*/
    interface PrintState {
        //未打印
        String NONE = "0";
        //打印中
        String PRINTING = "1";
        //已打印
        String DONE = "2";
    }

    /***查询订单范围*/
    interface QueryShopOrder {
        String SHOP = "01";
        String Cashier = "";
    }

    /*桌位的状态   00-无人 01-开单 02-开台 03-锁定中**/
    interface DeskState {
        //正常
        String NORMAL = "00";
        //开单
        String WORK_ORDER = "01";
        //开台
        String WORK_EAT = "02";
        //锁定中
        String ERROR = "03";
        //待清台
        String WAIT_CLEAR = "04";
    }


    /***MQTT发送状态*/
    interface MqttState {
        //0-未发送
        String NO_SEND = "0";
        //1-发送未成功
        String SEND_NO_SUC = "1";
        //2-发送完成
        String SEND_SUC = "2";
    }

    /**类型 1:小票*/
    interface PhoneMqttType {
        //小票
        int Ticket = 1;
    }



    /***打印类型*/
    interface PrintType {
        //小票打印
        int ORDER_TICKET = 0;
        //取餐标签
        int ORDER_LABEL = 2;
        //订单小票
        int ORDER_EAT_TICKET = 1;
        //打印退货单
        int ORDER_TICKET_REFUND = 3;
    }

    /***播报语音类型*/
    interface SpeakType {
        //收款方式
        int PAY_SPEAK = 0;
        //退款
        int REFUND_SPEAK = 1;
    }

    /**
     * LOCAL_QUERY is null rather than a literal, so it is not a compile-time constant and cannot
     * be a switch case label; compare with Objects.equals or ==, since LOCAL_QUERY.equals(x) would
     * throw NullPointerException.
     */
    interface ShiftChangeType {
        //本地
        String LOCAL_QUERY = null;
        //云端
        String SHOP_QUERY = "01";
    }


    /**
     * 切单的模式
     */
    interface PrintCutType {
        //一单一切
        String ONE_ORDER_CUT = "00";
        //一品一切
        String ONE_PRODUCT_CUT = "01";
        //一组一切
        String ONE_GRUOP_CUT = "02";
        //一份一切
        String ONE_UNIT_CUT = "03";
    }

    /***打印字号*/
    interface PrintFontSize {
        //隐藏
        String HIDE = "";
        //标准
        String NORMAL = "01";
        //倍高倍宽
        String BIG = "02";
        //倍高倍宽加粗
        String MAX_BIG = "03";
        //倍宽
        String WIDHT_2X = "04";
        //倍高
        String HEIGHT_2X = "05";
    }

    /**
     * 小票类的打印机类型--进销存
     */
    interface TicketDeviceType {
        //通过SDK直连的打印机(网口，USB口)
        int IN_TICKET = 0;
        //通过USB连接的小票
        int USB_TICKET = 1;
        //网络打印机 (只通过http)
        int NETWORK_TICKET = 2;
    }

    /**
     * 小票类型
     */
    interface TicketType {
        //全部
        int ALL = 0;
        //购物单
        int SP_LIST = 1;
        //小票
        int TICKET = 2;
        //后厨部分
        int BACK_KITCHEN = 3;

    }

    /**
     * 后厨单--排序模式
     */
    interface DishTicketSortType {
        /**
         * Two sort modes, the strings "00" and "01".
         */
        String SORT_BY_ORDER = "00";
        String SORT_BY_GOODS = "01";
    }

    /**小票数据库操作类型*/
    interface DBTicketAction {
        /**
         * Action ints 1 to 3; there is no 0.
         */
        int MAKE_UP = 1;
        int PRINT_LIST = 2;
        int CENTER_RSP_STATE = 3;
    }

    /**满减折扣类型*/
    interface FavbType {
        /**
         * Three rule codes "00" to "02", separate from DiscountType even though both start at
         * "00".
         */
        String FULL_REDUCTION = "00";
        String DISCONET = "01";
        String SINGLE_DISCONENT = "02";
    }


    interface ErrorOrderType {
        //多结账
        String MORE_PAY = "01";
        //多结账有找零
        String OVER_PAY_AMT = "02";
        //结账失败
        String LESS_PAY_AMT = "03";
    }

    /**
     * Device types here are strings "0" to "2", while TicketDeviceType and TicketInternetType use
     * ints 0 to 2, so the groups are not interchangeable.
     */
    interface PrintDeviceType {
        String TYPE_GOODS = "0";
        String TYPE_DESK = "1";
        String TYPE_CELL = "2";
    }

    /**
     * NONE is 0, so an int field left at its default already reads as NONE.
     */
    interface TicketInternetType {
        int NONE = 0;
        //BUletooth放在服务器
        int SERVER = 1;
        //Bluetooth放在客户端
        int CLIENT = 2 ;
    }

    /**
     * 门票类型
     */
    enum AdmissionTicketType {
        //枚举值
        STUDENNT_TICKET("学生票","student_ticket"),
        SENIOR_TICKET("老人票","senior_ticket"),
        ADULT_TICKET("成人票","adult_ticket"),
        CHILDREN_TICKET("儿童票","children_ticket");
        /**票名称*/
        public String ticketName;
        /**语音名称*/
        public String voiceName;
        /**
         * Runs once per constant when the enum is initialized, storing its two names; both fields
         * are public and not final, so an assignment anywhere changes what every user of that
         * constant sees.
         */
        AdmissionTicketType(String ticketName, String voiceName) {
            this.ticketName = ticketName;
            this.voiceName = voiceName;
        }
    }

    interface WarningType {
        String ExpressNoOrder = "01"; //外卖外单单号问题
    }

    /**快递公司*/
    interface ExpressCompany {
        /**
         * SUPPORT_MCHNT_EXPRESS_COST below contains only DADA ("01"); it is a fixed-size
         * Arrays.asList list, so add or remove throws UnsupportedOperationException, and
         * contains("02") for SELF is false.
         */
        String DADA = "01";
        String SELF = "02";
        String CANDAO = "03";
        String PSB = "04";

        /**支持商户承担配送费的快递*/
        List<String> SUPPORT_MCHNT_EXPRESS_COST = Arrays.asList(DADA);
    }

    /**入库方式*/
    interface InStockMethod {
        /**
         * Stock-in methods are the one-character strings "0" and "1".
         */
        String IN_STORE = "0";
        String APPLY_STORE = "1";
    }

    /**物流单据状态*/
    interface LogistiscManageOrderState {
        /**
         * Two-digit codes from "01" to "17" with no "16"; compare them as strings, since "01" and
         * "1" differ.
         */
        String WAIT_TRADER_CHECK = "01";
        String WAIT_CHECK_IN_STOCK = "02";
        String REJECT_DISPATCH = "03";
        String COMPLETE_FINISH = "04";
        String REJECT_STOCK = "05";
        String RETURN_FINISH = "06";
        String WAIT_SHIFT = "07";
        String COMPLETE_SHIFT = "08";
        String REJECT_OUT_TO_SHOP = "09";
        String CANCEL = "10";
        String WAIT_CHECK_SHIFT = "11";
        String WAIT_CHECK_BOOK_PRODUCT = "12";
        String COMPLETE_BOOK_PRODUCT = "13";
        String REJECT_BOOK_PRODUCT = "14";
        String WAIT_SHOP_CHECK_BOOK_PRODUCT = "15";
        String WAIT_STORE_CHECK_RETURN_PRODUCT = "17";
    }

    /**改价类型*/
    interface DisPriceType {
        /**
         * Price-change modes are ints 0 to 4; DISPRICE_NONE is 0, so an unset int field reads as
         * DISPRICE_NONE.
         */
        int DISPRICE_NONE = 0;
        int DISPRICE_FREE = 1;
        int DISPRICE_DISCOUNT = 2;
        int DISPRICE_HIGH = 3;
        int DELETE = 4;
    }

    /**
     * NO_SPEC_NAME holds both "X" and "x" because String.equals is case-sensitive; as a public
     * array its elements can be overwritten by any caller, which would change the match for every
     * lookup.
     */
    interface Texts {
        /**表示无规格的名称*/
        String[] NO_SPEC_NAME = {"无", "X", "x"};
    }


    /***订单支付方式*/
    interface SSPayType {
        //微信被扫-服务商BD
        String SCAN_WX_PAY = "WECHAT";
        //微信主扫-服务商集点宝
        String SCAN_WX_JS_PAY = "JSAPI";
        //支付宝被扫-服务商BD
        String SCAN_ALIPAY_PAY = "ALIPAY";
        //支付宝主动扫服务商集点宝
        String SCAN_ALIPAY_JS_PAY = "FWC";
        //会员卡
        String SCAN_SCAN_TALVATIA = "YFK";
        //苹果支付
        String APPLE_PAY = "APPLEPAY";
        //现金支付
        String CASH_PAY = "CASH";
        //微信支付
        String Wachat = "LETPAY";
        //微信支付
        String Wechat_SHOP = "WXTSLET";
        //微信支付
        String Wechat_EXPRESS = "WXWMLET";
        //人脸支付
        String FACE_PAY = "FACE";

        //翼支付
        String BEST_PAY = "BESTPAY";
        //云闪付
        String UPAY_PAY = "UNIONPAY";
        //银联pos刷卡
        String POS_PAY = "YMSS";
        //授信结账
        String CREDIT_PAY = "account";

        /**
         * 智能收银添加二维码扫码（扫吗）
         * */
        String SCAN_PAY ="SCAN";

        /**
         * 不支持反结账的支付方式
         * */
        List<String> NOT_ANTI_CHECKOUT = new ArrayList<>(Arrays.asList(POS_PAY));

        /**
         * 查询结果列表
         * */
        List<String> PAY_LOOP_RESULT_LIST = new ArrayList<>(Arrays.asList(SCAN_PAY, POS_PAY));

        /**
         * 防止重复结账
         * */
        List<String> FAST_PAY_LIST = new ArrayList<>(Arrays.asList(CASH_PAY, SCAN_PAY));

        /**
         * 等待用户付款二维码 或 蓝牙信用卡
         * */
        List<String> ONLINE_WAIT_PAY_LIST = Arrays.asList(SCAN_PAY, POS_PAY);

        /**
         * 判断是不是扫一扫的支付方式
         * */
        List<String> SCAN_PAY_LIST = new ArrayList<>(Arrays.asList(SCAN_WX_PAY, SCAN_WX_JS_PAY, SCAN_ALIPAY_PAY, SCAN_ALIPAY_JS_PAY,
                SCAN_SCAN_TALVATIA, Wachat, Wechat_SHOP, Wechat_EXPRESS, UPAY_PAY, APPLE_PAY,BEST_PAY));

    }
}
