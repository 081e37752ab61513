/*
 * Base request entity that declares device fields with read-only getters and inherits JSON writing
 * and reading from FyBaseJsonDataInteractEntity.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import android.content.Context;

/**
 * 基础请求参数
 *
 */
public class BaseRequestEntity extends FyBaseJsonDataInteractEntity {
    private String mac;// 设备号
    private String version;// 版本号
    private String imei;
    private String model;
    private String os;
    private String osVersion;
    private String deviceId;

    /**
     * The context is not used and no field is assigned, so every getter returns null as shown;
     * deviceId also has no getter.
     */
    public BaseRequestEntity(Context context) {
    }

    public String getMac() {
        return mac;
    }

    public String getVersion() {
        return version;
    }

    public String getImei() {
        return imei;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
