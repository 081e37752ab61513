/*
 * Holds shared constants for a points, coupon and payment integration: request and response field
 * names, Chinese operation labels, date-format patterns, single-letter flags, and maps from remote
 * result codes to Chinese messages. All members are static and final, so they are fixed once the
 * class loads. The three maps are filled by static initializer blocks, which run in source order
 * during class initialization, so any other class reading them sees them already populated.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils.union;

import java.util.HashMap;

/** 小微商常量 */
public class Constant {

	/**
	 * The string values below are exact key spellings, and lookups are case-sensitive, so "merid"
	 * would not match MERID.
	 */
	public static final String SIGN = "sign";

	public static final String ENCRYPT = "encrypt";
	public static final String DATA = "data";
	public static final String CASHIERID = "cashierId";  //收银员标识号
	public static final String MERID = "merId";  //商户号
	public static final String BNO = "bno";  //交易门店号码
	public static final String REQ_ID = "reqId";  //请求流水号
	public static final String BALANCE = "balance";  //余额
	public static final String STATUS = "status";  //状态
	public static final String AUTHCODE = "authCode";  //授权码/券码
	public static final String TOKEN = "token";  //请求唯一标识
	public static final String SUPPLIERURL = "supplierUrl";  //地址
	
	/**
	 * These are Chinese display labels, not keys; the first two differ only by the word 激励, so
	 * check the value before choosing one.
	 */
	public static final String CASHIERCONSUMPTION = "收银员积分消费"; //积分商城-收银员积分消费
	public static final String CASHIER_CONSUMPTION = "收银员激励积分消费"; //收银员激励积分消费
	
	
    public static final String CASHIERORDERPAYMENT = "收银员积分消费(H5支付)"; //积分商城-收银员积分消费(H5支付)
    public static final String EXCHANGE_RED_PACKET = "小微商户积分兑换红包"; //统一积分商城-小微商户积分兑换红包优惠券
	
	public static final String GETCASHIERBAL = "获取收银员余额信息";
	public static final String REFUNDAPPLICATION = "退款申请";
	public static final String TRANSACTIONVERIFICATION = "交易查证";
	public static final String GETMARKETACTINFO = "获取营销活动信息";
	
	public static final String REDIRECTURL = "redirectUrl";  //地址
	public static final String TRANSAMT = "transAmt";  //交易金额 
	public static final String ORDERMSG = "orderMsg";  //订单消息
	public static final String ORDERACTIVETIME = "orderActiveTime";  //订单有效时间 
	public static final String REFUNDMSG = "refundMsg";  //退款消息
	public static final String ORIREQUESTNUM = "oriRequestNum";  //原请求流水号
	public static final String ORIREQID = "oriReqId";  //原订单号
	
	public static final String RESP_CODE = "respCode";  //返回编码
	public static final String RESP_MSG = "respMsg";  //返回信息
	
	public static final String COUPON_SVC_KEY_MAP = "svcKeyMap";  //兑号查询请求报文
	/**
	 * COUPON_SUCCESS is the two-character string "00", so it must be compared with equals; "0" or
	 * the number 0 will not match.
	 */
	public static final String COUPON_MATCH_TYPE = "VFY-COUPON-MATCH";  //兑号查询请求类型
	public static final String COUPON_MESSAGE_VERSION = "1.0.0";  //报文版本
	public static final String COUPON_SUCCESS = "00";  //兑号成功              

	public static final String CHANNEL_ID = "channelId";  //渠道号
	public static final String CHANNEL_SOURCE = "channelSource";  //渠道号来源
	
	
	
	public static final String CONTENT_TYPE = "application/vnd.ms-excel"; // csv 格式的文件下载
	public static final String CONTENT_DISPOSITION = "Content-Disposition";
	public static final String UTF_8 = "utf-8";

	/**
	 * Patterns use SimpleDateFormat letters, where MM is month and mm is minute, HH is 24-hour and
	 * SSS is milliseconds, so swapping case changes the field silently.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
	public static final String LONG_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String LONG_DATE_TM_PART_FORMAT = "HH:mm:ss";
	public static final String MAIL_TIME_TM_PART_FORMAT = "HHmmss";
	public static final String MAIL_DATE_FORMAT = "yyyyMMddHHmmss";
	public static final String MAIL_DATE_DT_PART_FORMAT = "yyyyMMdd";
	public static final String MAIL_DATE_DT_PART_FORMAT_YM = "yyyyMM";
	public static final String MAIL_DATE_HHMM_FORMAT = "HH:mm";
	public static final String MAIL_DATA_DTM_PART_FORMAT = "MM月dd日HH:mm";
	public static final String POINT_DATA_DTM_PART_FORMAT = "yyyy.MM.dd";
	public static final String FULL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS";
	public static final String FULL_DATE_COMPACT_FORMAT = "yyyyMMddHHmmssSSS";
	public static final String SHORT_DATE_FORMAT = "yyyy-MM-dd";
	public static final String MONTH_FORMAT = "MM";
	/**
	 * The quoted 'Z' is a literal letter, not a zone field, so formatting with this pattern
	 * appends Z without converting the time to UTC.
	 */
	public static final String LDAP_DATE_FORMAT = "yyyyMMddHHmm'Z'";
	public static final String yyyyMMddHH_FORMAT = "yyyyMMddHH";
    public static final String YEAR_FORMAT = "yyyy";                   

	/**
	 * Both patterns are identical and match the layout of java.util.Date.toString(); EEE and MMM
	 * parse only under a locale whose day and month names match, such as Locale.US.
	 */
	public static final String DEFAULT_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";
	public static final String US_LOCALE_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";

    public static final String SHORT_DATE_GBK_FORMAT = "yyyy年MM月dd日";
    public static final String SHORT_DATE_GBK_FORMAT_YYYYMM = "yyyy年MM月";
    public static final String SHORT_DATE_GBK_FORMAT_MMDD = "MM月dd日";
    public static final String LONG_DATE_GBK_FORMAT = "yyyy年MM月dd日 HH时mm分ss秒";
    public static final String DATE_GBK_FORMAT = "yyyy年MM月dd日 HH时mm分";
    public static final String FULL_DATE_GBK_FORMAT = "yyyy年MM月dd日 HH时mm分ss秒SSS毫秒";
    public static final String Long_DATE_TM_PART_GBK_FORMAT = "HH时mm分ss秒";
    
	/**
	 * YES and NO hold the letters "Y" and "N", while Y and N below hold the Chinese words 是 and 否,
	 * so pick by value rather than by name.
	 */
	public static final String YES = "Y";

	public static final String NO = "N";

	public static final String Y = "是";

	public static final String N = "否";
	/**
	 * NULL is the four-letter text "null", not a null reference, so equals(NULL) matches only that
	 * literal string.
	 */
	public static final String NULL = "null";

	/**
	 * The single-letter codes from here to UPDATE are distinct, so each letter maps back to
	 * exactly one constant.
	 */
	public static final String ADD = "A";

	public static final String ENABLE = "E";

	public static final String SUSPEND = "S";

	public static final String DELETE = "D";

	public static final String PASS = "P";

	public static final String RECALL = "R";

	public static final String UPDATE = "U";
	
	public static final String FILE_TYPE_CSV = "CSV";
	
	public static final Integer COUNT_LIMIT = 100001;
	public static final String XLSX = ".xlsx";
	
	public static final String BLANK = " ";
	
	/**
	 * Keys are numeric strings, so get("1") finds an entry while get(1) or a missing key such as
	 * "3" returns null.
	 */
	public static final HashMap<String, String> EJF_STATE_MAP = new HashMap<>();
	static {
		EJF_STATE_MAP.put("0", "ZERO");
		EJF_STATE_MAP.put("1", "ONE");
		EJF_STATE_MAP.put("2", "TWO");
		EJF_STATE_MAP.put("8", "EIGHT");
	}
	
	/**
	 * EJF_SUCCESS and SYSTEM_ERROR equal the keys "0" and "9999", which are present in both code
	 * maps, so their messages can be looked up there.
	 */
	public static class EJiaoFei {
		public static final String EJF_SUCCESS = "0";
		public static final String SYSTEM_ERROR = "9999";
	}
	
	/**
	 * Both code maps hold the same 17 keys; EJF_QUERY_CODE_MAP differs only in adding the
	 * manual-handling note 需人工处理 to several messages, so a code absent from either map yields
	 * null.
	 */
	public static final HashMap<String, String> EJF_PAY_CODE_MAP = new HashMap<>();
	static {
		EJF_PAY_CODE_MAP.put("0", "无错误，请求已被后台接收");
		EJF_PAY_CODE_MAP.put("1003", "用户ID或接口密码错误");
		EJF_PAY_CODE_MAP.put("1004", "用户IP错误");
		EJF_PAY_CODE_MAP.put("1005", "用户接口已关闭");
		EJF_PAY_CODE_MAP.put("1006", "加密结果错误");
		EJF_PAY_CODE_MAP.put("1007", "订单号不存在，需在该订单提交2分钟后方可处理失败");
		EJF_PAY_CODE_MAP.put("1011", "号码归属地未知");
		EJF_PAY_CODE_MAP.put("1013", "手机对应的商品有误或者没有上架");
		EJF_PAY_CODE_MAP.put("1014", "无法找到手机归属地");
		EJF_PAY_CODE_MAP.put("1015", "余额不足");
		EJF_PAY_CODE_MAP.put("1016", "QQ号格式错误");
		EJF_PAY_CODE_MAP.put("1017", "产品未分配用户，联系商务");
		EJF_PAY_CODE_MAP.put("1018", "订单生成失败");
		EJF_PAY_CODE_MAP.put("1019", "充值号码与产品不匹配");
		EJF_PAY_CODE_MAP.put("1020", "号码运营商未知");
		EJF_PAY_CODE_MAP.put("9998", "参数有误");
		EJF_PAY_CODE_MAP.put("9999", "系统错误，人工处理");
	}
	
	public static final HashMap<String, String> EJF_QUERY_CODE_MAP = new HashMap<>();
	static {
		EJF_QUERY_CODE_MAP.put("0", "无错误，请求已被后台接收");
		EJF_QUERY_CODE_MAP.put("1003", "用户ID或接口密码错误，需人工处理");
		EJF_QUERY_CODE_MAP.put("1004", "用户IP错误，需人工处理");
		EJF_QUERY_CODE_MAP.put("1005", "用户接口已关闭，需人工处理");
		EJF_QUERY_CODE_MAP.put("1006", "加密结果错误，需人工处理");
		EJF_QUERY_CODE_MAP.put("1007", "订单号不存在，需在该订单提交2分钟后方可处理失败");
		EJF_QUERY_CODE_MAP.put("1011", "号码归属地未知，需人工处理");
		EJF_QUERY_CODE_MAP.put("1013", "手机对应的商品有误或者没有上架，需人工处理");
		EJF_QUERY_CODE_MAP.put("1014", "无法找到手机归属地，需人工处理");
		EJF_QUERY_CODE_MAP.put("1015", "余额不足，需人工处理");
		EJF_QUERY_CODE_MAP.put("1016", "QQ号格式错误");
		EJF_QUERY_CODE_MAP.put("1017", "产品未分配用户，联系商务");
		EJF_QUERY_CODE_MAP.put("1018", "订单生成失败");
		EJF_QUERY_CODE_MAP.put("1019", "充值号码与产品不匹配");
		EJF_QUERY_CODE_MAP.put("1020", "号码运营商未知");
		EJF_QUERY_CODE_MAP.put("9998", "参数有误");
		EJF_QUERY_CODE_MAP.put("9999", "系统错误，人工处理");
	}

}
