/*
 * Picks the printer device manager from the manufacturer string reported by SystemUtil: two listed
 * values and any unlisted value give A8DeviceManager, and one value gives PaxDeviceManager.
 */
package com.fy.printlibrary;

import com.talvatia.pay.a8device.A8DeviceManager;
import com.talvatia.pay.basedevice.BaseDeviceManager;
import com.talvatia.pay.basedevice.util.SystemUtil;
import com.talvatia.pay.paxdevice.PaxDeviceManager;

public class DeviceManager {

    public static BaseDeviceManager getInstance() {
        // This preset value is the fallback for any manufacturer the switch does not list.
        BaseDeviceManager deviceManager = A8DeviceManager.getInstance();
        switch (SystemUtil.getManufacturer()) {
            case "topwise":
            case "LANDI":
                deviceManager = A8DeviceManager.getInstance();
                break;
            case "PAX":
                deviceManager = PaxDeviceManager.getInstance();
                break;
        }
        return deviceManager;
    }

}
