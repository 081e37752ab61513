/*
 * Wraps one opened USB device for writing raw bytes. The constructor finds an output endpoint,
 * opens the device and claims the interface that endpoint belongs to. Each print helper converts
 * command text with CommandUtil and sends it through write as one bulk transfer. close releases
 * the interface and the connection, after which the instance must not be used.
 */
package com.talvatia.pay.labelprint;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.io.IOException;

public class UsbPrinter {
    private static final String TAG = "UsbPrinter";
    /**
     * Timeout in milliseconds for each bulkTransfer call.
     */
    private static final int TRANSFER_TIMEOUT = 200;

    private final UsbDevice mDevice;
    private final UsbInterface mInterface;
    private final UsbEndpoint mEndpoint;
    private final UsbDeviceConnection mConnection;

    public enum ALIGNMENT {
        LEFT, CENTER, RIGHT
    }

    public enum FONT {
        FONT_A, FONT_B
    }

    public UsbPrinter(Context context, UsbDevice device) throws IOException {
        UsbInterface iface = null;
        UsbEndpoint endpoint = null;
        // Interfaces are scanned in order and the scan stops at the first one with an OUT
        // endpoint, so iface ends up as that endpoint's interface.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            iface = device.getInterface(i);
            if (iface == null) {
                throw new IOException("failed to get interface " + i);
            }
            int endpoints = iface.getEndpointCount();
            for (int j = 0; j < endpoints; j++) {
                UsbEndpoint ep = iface.getEndpoint(j);
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    endpoint = ep;
                    break;
                }
            }
            if (endpoint != null) {
                break;
            }
        }

        if (endpoint == null) {
            throw new IOException("no output endpoint.");
        }

        mDevice = device;
        mInterface = iface;
        mEndpoint = endpoint;
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // openDevice returns null when the device cannot be opened; that case becomes an
        // IOException.
        mConnection = manager.openDevice(device);
        if (mConnection == null) {
            throw new IOException("failed to open usb device.");
        }
        // With force set to true, a bound kernel driver is detached. The result is only logged, so
        // construction succeeds even when claiming fails.
        boolean claimed = mConnection.claimInterface(mInterface, true);
        Log.e("USB", "claimInterface " + claimed);
    }

    /**
     * 打印并且将内容传入缓冲区
     *
     * @param data byte array to write.
     */
    public void write(byte[] data) throws IOException {
        // bulkTransfer returns the number of bytes sent, or a negative value. Any short or failed
        // transfer is turned into an IOException.
        int r = mConnection.bulkTransfer(mEndpoint, data, data.length, TRANSFER_TIMEOUT);
        if (r != data.length) {
            throw new IOException("failed to write usb endpoint.");
        }
    }

    /**
     * 关闭打印实例
     */
    public void close() {
        mConnection.releaseInterface(mInterface);
        mConnection.close();
    }

    /**
     * 设置对齐方式。
     * 参数0 为左边对齐，1为居中对齐，2为右边对齐
     */
    public void selectAlignment(ALIGNMENT align) throws IOException {
        // Maps the enum to the command argument, e.g. CENTER yields "ESC a 1"; any other value
        // falls back to 0.
        int n;
        switch (align) {
            case CENTER:
                n = 1;
                break;
            case RIGHT:
                n = 2;
                break;
            default:
                n = 0;
        }
        byte[] cmd = CommandUtil.convertEscposToBinary(String.format("ESC a %d", n));
        // A null conversion result is skipped without writing or throwing.
        if (cmd != null) {
            write(cmd);
        }
    }

    //打印字符串
    public void printString(String s) throws IOException {
        byte[] cmd = CommandUtil.convertEscposToBinary("");
        if (cmd != null) {
            write(cmd);
        }

        // The text is wrapped in single quotes followed by LF, e.g. abc becomes 'abc' LF before
        // conversion.
        byte[] cmd2 = CommandUtil.convertEscposToBinary(String.format("'%s' LF", s));
        if (cmd2 != null) {
            write(cmd2);
        }
    }

    /**
     * Performs the same two writes as printString called with an empty string.
     */
    public void cutPaper() throws IOException {
        byte[] cmd = CommandUtil.convertEscposToBinary("");
        if (cmd != null) {
            write(cmd);
        }

        byte[] cmd2 = CommandUtil.convertEscposToBinary(String.format("'%s' LF", ""));
        if (cmd2 != null) {
            write(cmd2);
        }
    }
}
