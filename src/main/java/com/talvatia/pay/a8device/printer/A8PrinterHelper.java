/*
 * Adapts a remote IPrinter proxy to BasePrinterHelper: the add and feed methods queue content on
 * the remote printer, and startPrint drives a whole PrinterMessage through them. startPrint walks
 * the message list in order, queues each item, optionally sets gray, clears the list, then starts
 * the remote job and reports the outcome through a DeviceCallback. Each remote call catches
 * RemoteException and only prints it, so a failed add leaves that item out of the job without
 * telling the caller; only startPrint's own failure reaches the callback.
 */
package com.talvatia.pay.a8device.printer;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.talvatia.pay.a8device.A8DeviceManager;
import com.talvatia.pay.basedevice.callback.DeviceCallback;
import com.talvatia.pay.basedevice.printer.BasePrinterHelper;
import com.talvatia.pay.basedevice.printer.PrinterMessage;
import com.peldarex.deviceservice.aidl.printer.IPrinter;
import com.peldarex.deviceservice.aidl.printer.OnPrintListener;

public class A8PrinterHelper implements BasePrinterHelper {
    private IPrinter iPrinter;

    public A8PrinterHelper(IPrinter printer) {
        iPrinter = printer;
    }


    /**
     * 获取打印状态。
     *
     * @return 打印机状态，出错时返回 -1
     */
    @Override
    public int getStatus() {
        // -1 is returned on a failed call so callers can tell it apart from a real status.
        try {
            return iPrinter.getStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置打印灰度
     *
     * @param color 灰度值
     */
    @Override
    public void setGray(int color) {
        try {
            iPrinter.setGray(color);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始打印。
     */
    @Override
    public synchronized void startPrint(final DeviceCallback<String> onPrintListener, PrinterMessage message) {
        // A null or empty message returns without calling the callback at all.
        if (message != null && message.list != null && !message.list.isEmpty()) {
            // Items are queued in list order, which sets their order on paper; item types not
            // listed here are skipped.
            for (PrinterMessage.PrinterItem item : message.list) {
                if (item instanceof PrinterMessage.Text) {
                    PrinterMessage.Text text = (PrinterMessage.Text) item;
                    addText(text.font, text.align, text.underline, text.autoTrunc, text.text);
                } else if (item instanceof PrinterMessage.Image) {
                    PrinterMessage.Image img = (PrinterMessage.Image) item;
                    // Align and height are passed as 0 because addImage does not use them.
                    addImage(img.offest, 0, 0, img.image);
                } else if (item instanceof PrinterMessage.Qrcode) {
                    PrinterMessage.Qrcode qrcode = (PrinterMessage.Qrcode) item;
                    addQrCode(qrcode.offest, qrcode.height, qrcode.qrcode);
                } else if (item instanceof PrinterMessage.BarCode) {
                    PrinterMessage.BarCode barcode = (PrinterMessage.BarCode) item;
                    addBarCode(barcode.align, barcode.height, barcode.barcode);
                } else if (item instanceof PrinterMessage.Feedline) {
                    PrinterMessage.Feedline line = (PrinterMessage.Feedline) item;
                    feedLine(line.line);
                }
            }
            // Gray is sent only for 0 to 10 inclusive; for example 11 or -1 leaves the printer's
            // current gray as it was.
            if (message.gray >= 0 && message.gray <= 10) {
                setGray(message.gray);
            }
            // Clearing means a second startPrint with the same message does nothing, since the
            // list is empty; this happens even when the remote start then fails.
            message.list.clear();
            try {
                // The listener is called back by the service over binder, not through this
                // method's return.
                iPrinter.startPrint(new OnPrintListener.Stub() {
                    @Override
                    public void onFinish() throws RemoteException {
                        if (onPrintListener != null) {
                            // Success is reported as the fixed string "success".
                            onPrintListener.onResult("success");
                        }
                    }

                    @Override
                    public void onError(int i) throws RemoteException {
                        if (onPrintListener != null) {
                            // The remote error code is passed on with its text from the manager's
                            // A8 error table.
                            onPrintListener.onError(i, A8DeviceManager.getInstance().getErrorMsg(i));
                        }
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
                if (onPrintListener != null) {
                    // -10 marks a failure of the start call itself, with the exception message as
                    // text.
                    onPrintListener.onError(-10, e.getMessage());
                }
            }
        }
    }

    /**
     * 打印一行文字。
     *
     * @param font      字体
     * @param align     对齐方式
     * @param underline 是否有下划线
     * @param autoTrunc 文字太长时的处理方式
     * @param text      文字内容
     */
    @Override
    public void addText(int font, int align, boolean underline, boolean autoTrunc, String text) {
        try {
            // Null or empty text is dropped, so no blank line is queued.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Layout options travel to the service in a bundle under these keys, beside the text.
            Bundle bundle = new Bundle();
            bundle.putInt("font", font);
            bundle.putInt("align", align);
            bundle.putBoolean("underline", underline);
            bundle.putBoolean("autoTrunc", autoTrunc);
            iPrinter.addText(bundle, text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印条码。
     *
     * @param align  对齐方式
     * @param height 条形码的高度
     * @param text   条码内容
     */
    @Override
    public void addBarCode(int align, int height, String text) {
        try {
            // Null or empty barcode content is dropped before any remote call.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Bundle params = new Bundle();
            params.putInt("align", align);
            params.putInt("height", height);
            iPrinter.addBarCode(params, text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印二维码。
     *
     * @param offset         头部偏移
     * @param expectedHeight 二维码的高度
     * @param text           二维码内容
     */
    @Override
    public void addQrCode(int offset, int expectedHeight, String text) {

        try {
            // Null or empty QR content is dropped before any remote call.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("offset", offset);
            bundle.putInt("expectedHeight", expectedHeight);
            iPrinter.addQrCode(bundle, text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印图片。
     *
     * @param offset 头部偏移
     * @param align  未使用
     * @param height 未使用
     * @param bytes  图片数据
     */
    @Override
    public void addImage(int offset, int align, int height, byte[] bytes) {
        // Only null is rejected; an empty array is still sent to the service.
        if (bytes == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("offset", offset);
            iPrinter.addImage(bundle, bytes);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 走纸。
     *
     * @param lineNum 走纸行数
     */
    @Override
    public void feedLine(int lineNum) {
        // Zero or negative counts are ignored, e.g. feedLine(0) sends nothing.
        if (lineNum <= 0) {
            return;
        }
        try {
            iPrinter.feedLine(lineNum);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to prepare, since the printer proxy arrives through the constructor.
     */
    @Override
    public void init(Context context) {

    }
}
