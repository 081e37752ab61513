package com.talvatia.pay.basedevice.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Which POS device this is, from the manufacturer name: "topwise" and "LANDI" devices are driven
 * through the A8 device service, "PAX" devices through the PAX one (see DeviceManager).
 */
public class SystemUtil {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean isPAXDevice() {
        return "PAX".equals(getManufacturer());
    }

    public static boolean isSupportDevice() {
        String manufacturer = getManufacturer();
        return "topwise".equals(manufacturer) || "LANDI".equals(manufacturer) || "PAX".equals(manufacturer);
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean appExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
