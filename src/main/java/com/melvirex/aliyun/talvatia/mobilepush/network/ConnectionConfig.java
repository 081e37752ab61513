/*
 * Shared network constants: timeouts in milliseconds, the what codes ConnectTask posts and
 * NetworkHandler switches on, and the mutable savedCookie attached to POST requests.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network;

public class ConnectionConfig {
    /** 连接网络超时 */
    public static final int CONNECTION_TIMEOUT = 60000;

    /** 读取数据超时 */
    public static final int SOCKET_TIMEOUT = 60000;

    /** 建立网络连接异常 */
    public static final int CONNECT_FAILURE = 0x1000;

    /** 连接超时 */
    public static final int CONNECT_TIME_OUT = 0x1001;

    /** 数据返回正常 */
    public static final int RETURN_SUCCESS = 0;

    /** 数据返回异常 */
    public static final int RETURN_FAILURE = 0x1002;

    /** 手机设备未识别 */
    public static final int CONNECT_NO_DEVICEID = 0x1003;

    /** 列表已到最后一页 */
    public static final int LIST_LASTPAGE = 0x2001;

    /**
     * Process-wide and mutable; ConnectTask reads it for each request, so any non-null value
     * stored here goes out with every later POST.
     */
    public static String savedCookie = "";

    /** 用户登录超时 */
    public static final int LOGIN_TIMEOUT = -400;

    public static final String REQUEST_METHOD = "POST";

    public static final String CONTENT_CHARSET = "UTF-8";

    public static final String USER_AGENT = "Android";
}
