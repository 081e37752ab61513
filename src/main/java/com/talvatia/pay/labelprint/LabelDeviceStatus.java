package com.talvatia.pay.labelprint;

/**
 * Describe:标签设备连接状态
 */
public enum LabelDeviceStatus {
    //未连接
    UNCONNECT,
    //连接成功
    CONNECTED,
    //连接后未断开--查找可用设备中
    CONNECT_SCAN,
    //无可用打印设备
    NO_DEVICE,
}
