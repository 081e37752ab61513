package com.talvatia.pay.a8device.deviceinfo;

import android.os.RemoteException;
import android.util.Log;

import com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo;

/**
 * Device settings through the device service's device-info interface.
 */
public class DeviceInfoHelper {
    private static final String TAG = "DeviceInfoHelper";
    private final IDeviceInfo deviceInfo;

    public DeviceInfoHelper(IDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void enableHomeKey(boolean enable) {
        try {
            deviceInfo.enableHomeKey(enable);
        } catch (RemoteException e) {
            Log.e(TAG, "enableHomeKey failed", e);
        }
    }
}
