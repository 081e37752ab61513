/*
 * Printer contract: set gray, add text, codes, images and paper feeds, read a status code, then
 * startPrint with a PrinterMessage, reporting back through a DeviceCallback of String.
 */
package com.talvatia.pay.basedevice.printer;

import android.content.Context;

import com.talvatia.pay.basedevice.callback.DeviceCallback;

public interface BasePrinterHelper {

    void init(Context activity);

    void setGray(int gray);

    // 文本
    void addText(int textFont, int align, boolean underline, boolean autoTrunc, String text);

    // 走纸
    void feedLine(int line);

    // 一维码
    void addBarCode(int offest, int height, String content);

    //二维码
    void addQrCode(int offest, int height, String content);

    // 图片
    void addImage(int offest, int height, int width, byte[] image);

    int getStatus();

    // 开始打印
    void startPrint(DeviceCallback<String> callback, PrinterMessage printerMsg);
}
