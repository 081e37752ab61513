/*
 * Binds to an external device service over Android binder and hands out printer and device-info
 * helpers that wrap remote interfaces taken from that binding. init stores the callback and
 * context, then binds; when the system reports the connection, the proxy is stored in
 * serviceProvider and the callback fires. Every getter and lock call checks serviceProvider first
 * and returns null or does nothing until it is set, and again after a disconnect clears it.
 * Locking and unlocking also toggle the home key through a fresh device-info helper.
 */
package com.talvatia.pay.a8device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.talvatia.pay.a8device.deviceinfo.DeviceInfoHelper;
import com.talvatia.pay.a8device.printer.A8PrinterHelper;
import com.talvatia.pay.basedevice.BaseDeviceManager;
import com.talvatia.pay.basedevice.callback.BaseConnectCallback;
import com.talvatia.pay.basedevice.printer.PrinterErrorMsg;
import com.talvatia.pay.basedevice.util.SystemUtil;
import com.peldarex.deviceservice.aidl.IDeviceService;
import com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.peldarex.deviceservice.aidl.printer.IPrinter;

public class A8DeviceManager extends BaseDeviceManager {
    /**
     * Lazily created by getInstance; the synchronized method keeps two threads from each building
     * an instance.
     */
    private static volatile A8DeviceManager manager;
    BaseConnectCallback connectCallback;
    private Context context;
    private IDeviceService serviceProvider;
    private boolean bound;

    private A8DeviceManager() {
    }

    public static synchronized A8DeviceManager getInstance() {
        if (manager == null) {
            manager = new A8DeviceManager();
        }
        return manager;
    }

    @Override
    public void init(Context context, BaseConnectCallback callback) {
        // The callback is stored before binding because onServiceConnected calls it without a null
        // check.
        this.connectCallback = callback;
        this.context = context;
        bind(context);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean isServiceExist() {
        // Only checks that the service package is installed, whether or not it is bound.
        return SystemUtil.appExist(context, "com.peldarex.deviceservice");
    }

    @Override
    public String getServiceName() {
        return "示例服务";
    }


    /**
     * 绑定服务
     *
     * @param context 上下文
     */
    @Override
    public void bind(Context context) {
        Intent intent = new Intent("com.peldarex.device_service");
        // Setting the package makes the intent explicit, so the action resolves only within that
        // one package.
        intent.setPackage("com.peldarex.deviceservice");
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // Set as soon as bindService is called; unBindService relies on it to decide whether to
        // unbind.
        bound = true;
    }

    /**
     * 检查设备服务是否已连接
     *
     * @return 已连接返回 true
     */
    @Override
    public boolean checkConnection() {
        // Connected means a proxy is held; it is cleared in onServiceDisconnected.
        if (serviceProvider != null) {
            return true;
        }
        return false;
    }

    /**
     * The same instance is passed to unbindService, so it must not be replaced after binding.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceProvider = IDeviceService.Stub.asInterface(iBinder);
            //服务连接成功后回调
            connectCallback.onConnect(null);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After this, helper getters return null and lock calls return early until the service
            // connects again.
            serviceProvider = null;
        }
    };

    /**
     * 解绑服务
     *
     * @param context 上下文
     */
    @Override
    public void unBindService(Context context) {
        if (bound) {
            context.unbindService(connection);
            // Clearing the flag keeps a second call from unbinding again, since unbindService
            // throws for a connection that is not registered.
            bound = false;
        }
    }

    /**
     * Returns null when not connected or when the remote call throws; params go to the service
     * unchanged.
     */
    public DeviceInfoHelper getDeviceInfoHelper(Bundle params) {
        if (serviceProvider == null) {
            return null;
        }
        try {
            return new DeviceInfoHelper(IDeviceInfo.Stub.asInterface(serviceProvider.getDeviceInfo(params)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取打印设备接口
     *
     * @return 服务未连接或出错时返回 null
     */
    @Override
    public A8PrinterHelper getPrinterHelper() {
        if (serviceProvider == null) {
            return null;
        }
        try {
            // The printer is requested with a null bundle, unlike the device-info call.
            return new A8PrinterHelper(IPrinter.Stub.asInterface(serviceProvider.getPrinter(null)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void lockDevice() {
        if (serviceProvider == null) {
            return;
        }
        // Exceptions are swallowed, so the home key is still disabled even if the remote lock
        // fails.
        try {
            serviceProvider.lockDevice(new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        enableHomeKey(false);
    }

    @Override
    public void unLockDevice() {
        if (serviceProvider == null) {
            return;
        }
        try {
            serviceProvider.unlockDevice(new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        enableHomeKey(true);
    }

    /**
     * 启用或禁用Home键
     *
     * @param enable true 启用，false 禁用
     */
    @Override
    public void enableHomeKey(boolean enable) {

        Log.i("enableHomeKey", "enableHomeKey()-" + enable);
        try {
            // Goes through the singleton and builds a new helper each call; when not connected the
            // helper is null and nothing changes.
            DeviceInfoHelper helper = A8DeviceManager.getInstance().getDeviceInfoHelper(new Bundle());
            if (helper != null) {
                helper.enableHomeKey(enable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getErrorMsg(int code) {
        // The printer helper also calls this to turn remote print error codes into messages.
        return PrinterErrorMsg.getErrorMsgA8(code);
    }
}
