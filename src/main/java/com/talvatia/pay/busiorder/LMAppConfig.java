package com.talvatia.pay.busiorder;

import com.talvatia.pay.busiorder.util.SPUtil;

import java.net.URI;

/**
 * Base URLs, switches and the session values the requests carry.
 * <p>
 * The addresses follow the environment saved under SPUtil.ENVIR_TYPE (PRO 0, TEST 1, UAT 2; the
 * EnvDialog saves it and restarts the app), read when this class loads. The real hosts are not
 * part of the sources: each environment has a placeholder host, and every address is that host
 * plus the path part its callers append to (a trailing "/" where they append "main/getUserInf",
 * none where they append "/xw/...").
 * <p>
 * The system property {@value #SERVER_PROPERTY} (a base URL such as http://127.0.0.1:8080/), when
 * set, replaces the host of every address, so all requests go to that one server.
 */
public class LMAppConfig {

    public static final String SERVER_PROPERTY = "lm.server";

    /**
     * Placeholder hosts, indexed by SPUtil.PRO, TEST and UAT.
     */
    private static final String[] HOSTS = {"https://pro.invalid", "https://test.invalid", "https://uat.invalid"};
    private static final String[] MQTT_HOSTS = {"mqtt.pro.invalid", "mqtt.test.invalid", "mqtt.uat.invalid"};
    private static final int MQTT_PORT = 1883;

    // 主应用接口（路径直接拼接在后面，如 "main/getUserInf"）
    public static String MAIN_URL;
    public static String MAIN_URL_CLOUD;
    // H5及微进件接口（拼接 "/xw/..." 形式的路径）
    public static String HTML_BASE_URL;
    public static String HTML_WX_BASE_URL;
    public static String SHOU_BASE_URL;
    public static String ZZ_SERVICE_URL;
    public static String UNION_BASE_URL;

    private static String saasUrl;
    private static String scanAppUrl;
    private static String fybussessUrl;
    private static String offlineUrl;
    private static String ipFileUploadUrl;
    private static String mqttUrl;

    //离线请求开关
    public static boolean ENABLE_OFFLINE = false;
    public static boolean IS_TO_ZZSERVICE = false;
    public static boolean IS_TEMP_VERSION = false;

    /**
     * Placeholder MAC key (16 hex characters, see MacEcbUtils); the real key is not in the sources.
     */
    public static String signKey = "0123456789ABCDEF";
    public static String CURRENT_AES_PASSWORD = "";

    // 是否主订单APP / 通知栏APP，由 CustomApplicaiton 按包名设置
    public static boolean isMainOrderApp = false;
    public static boolean isNotificationOrder = true;

    // 订单模块登录信息
    public static String mchntCd = "";
    public static String shopId = "";
    public static String appSn = "";
    public static String appVersion = "";

    // 主应用请求头
    public static String mchntCdNew = "";
    public static String loginId = "";
    public static String deviceId = "";

    public static String onlineServiceNew = "";

    // 定位信息
    public static String latitude = "";
    public static String longtitude = "";
    public static String termAdress = "";

    static {
        setEnvironment(savedEnvironment());
    }

    /**
     * The saved environment, PRO when none is saved or SPUtil is not initialised yet.
     */
    private static int savedEnvironment() {
        try {
            return SPUtil.get(SPUtil.ENVIR_TYPE, SPUtil.PRO);
        } catch (Exception e) {
            return SPUtil.PRO;
        }
    }

    /**
     * Builds every address for the environment (an unknown value counts as PRO), with the host of
     * {@value #SERVER_PROPERTY} instead when that property is set.
     */
    public static void setEnvironment(int envir) {
        int envType = envir == SPUtil.TEST || envir == SPUtil.UAT ? envir : SPUtil.PRO;
        String host = HOSTS[envType];
        String mqttHost = MQTT_HOSTS[envType];
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && server.trim().length() > 0) {
            host = server.trim();
            while (host.endsWith("/")) {
                host = host.substring(0, host.length() - 1);
            }
            mqttHost = URI.create(host).getHost();
        }
        MAIN_URL = host + "/app/";
        MAIN_URL_CLOUD = host + "/cloud/";
        HTML_BASE_URL = host + "/h5";
        HTML_WX_BASE_URL = host + "/wx";
        SHOU_BASE_URL = host + "/shou";
        ZZ_SERVICE_URL = host + "/zz/";
        UNION_BASE_URL = host + "/union";
        saasUrl = host + "/saas/";
        scanAppUrl = host + "/scanapp/";
        fybussessUrl = host + "/fybussess/";
        offlineUrl = host + "/offline/";
        ipFileUploadUrl = host + "/upload/";
        mqttUrl = "tcp://" + mqttHost + ":" + MQTT_PORT;
    }

    // saas 收银接口
    public static String getSaasUrl() {
        return saasUrl;
    }

    // 扫码点餐（订单）接口
    public static String getScanAppUrl() {
        return scanAppUrl;
    }

    // 业务接口（上传、GET/POST 默认地址）
    public static String getFybussessUrl() {
        return fybussessUrl;
    }

    // 离线请求地址
    public static String getOfflineUrl() {
        return offlineUrl;
    }

    // 文件上传地址
    public static String getIpFileUploadUrl() {
        return ipFileUploadUrl;
    }

    // mqtt 服务地址
    public static String getMqttUrl() {
        return mqttUrl;
    }
}
