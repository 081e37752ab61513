package com.talvatia.pay.labelprint;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the USB printers attached to this device and asks for access to them.
 */
public class UsbPrinterUtil {

    private static final String ACTION_USB_PERMISSION = "com.talvatia.pay.labelprint.USB_PERMISSION";

    private final Context context;
    private final UsbManager usbManager;

    public UsbPrinterUtil(Context context) {
        this.context = context;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * The attached devices with a printer-class interface.
     */
    public List<UsbDevice> getUsbPrinterList() {
        List<UsbDevice> printers = new ArrayList<>();
        if (usbManager == null) {
            return printers;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    printers.add(device);
                    break;
                }
            }
        }
        return printers;
    }

    /**
     * Asks the user for access to the device unless it is granted already. The answer is
     * broadcast to permissionIntent, or to ACTION_USB_PERMISSION within this app when that is
     * null.
     */
    public void requestPermission(UsbDevice device, PendingIntent permissionIntent) {
        if (usbManager == null || usbManager.hasPermission(device)) {
            return;
        }
        if (permissionIntent == null) {
            Intent intent = new Intent(ACTION_USB_PERMISSION);
            intent.setPackage(context.getPackageName());
            permissionIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        usbManager.requestPermission(device, permissionIntent);
    }
}
