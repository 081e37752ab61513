package com.talvatia.pay.basedevice;

import android.content.Context;

import com.talvatia.pay.basedevice.callback.BaseConnectCallback;
import com.talvatia.pay.basedevice.printer.BasePrinterHelper;

/**
 * 设备基本交互规范
 */
public interface DeviceManagerInterface {

    // 初始化
    void init(Context context,BaseConnectCallback callback);

    // 跟设备发起绑定
    void bind(Context context);

    //解绑
    void unBindService(Context context);

    // 获得打印机模块
    BasePrinterHelper getPrinterHelper();

    // 启用/禁用Home按键
    void enableHomeKey(boolean enable);

    // 当前的Context获得
    Context getContext();

    // 获得服务名称
    String getServiceName();

    // 服务是否存在
    boolean isServiceExist();

    // 是否兼容此设备
    boolean isSupportDevice();

    // 获取设备类型
    String getDeviceType();

    // 获得错误信息
    String getErrorMsg(int errorId);

    // 远程连接检查
    boolean checkConnection();

    // 锁定设备连接
    void lockDevice();

    // 解锁设备链接
    void unLockDevice();
}
