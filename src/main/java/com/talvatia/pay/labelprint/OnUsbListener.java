/*
 * Receives USB attach and detach events forwarded by LabelPrintManager's broadcast receiver.
 */
package com.talvatia.pay.labelprint;

import android.hardware.usb.UsbDevice;

/**
 * Describe: USB设备连接变化
 *
 */
public interface OnUsbListener {

    public abstract void onUsbAttached(UsbDevice device);

    public abstract void onUsbDetached(UsbDevice device);

}
