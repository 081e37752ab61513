/*
 * Turns abstract print items into calls on a remote printer interface, packing each item's options
 * into a Bundle and queuing it. startPrint walks a PrinterMessage, queues every item it
 * recognises, and clears the list. It then starts the printer with a listener that reports
 * completion or failure through the caller's DeviceCallback. The add methods log remote failures
 * and swallow them, so an item that failed to queue is simply missing from the printout. Integer
 * alignment and font codes are mapped to strings, and unknown codes fall back to left alignment
 * and the small font.
 */
package com.talvatia.pay.paxdevice.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.chinapnr.aidl.printer.AidlPrinter;
import com.chinapnr.aidl.printer.AidlPrinterListener;
import com.talvatia.pay.basedevice.callback.DeviceCallback;
import com.talvatia.pay.basedevice.printer.BasePrinterHelper;
import com.talvatia.pay.basedevice.printer.PrinterMessage;

public class PaxPrinterHelper implements BasePrinterHelper {

    private AidlPrinter iPrinter;

    public PaxPrinterHelper(AidlPrinter printer){
        this.iPrinter = printer;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public int getStatus() {
        try {
            return iPrinter.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 is returned when the remote status call throws any exception.
        return -1;
    }

    @Override
    public void addText(int fontSize,  int align,  boolean underline, boolean autoTrunc, String text) {
        try {
            // Null or empty text queues nothing; underline and autoTrunc are accepted but never
            // sent to the printer.
            if(TextUtils.isEmpty(text))return;
            Bundle bundle = new Bundle();
            bundle.putString("font", transformFont(fontSize));
            bundle.putString("align", transformAlign(align));
            iPrinter.addText(bundle, text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addBarCode(int align, int height, String code) {
        try {
            if(TextUtils.isEmpty(code))return;
            Bundle bundle = new Bundle();
            bundle.putString("align",transformAlign(align));
            bundle.putInt("height", height);
            // The bar width is fixed at 60 whatever the caller wants; only alignment and height
            // vary.
            bundle.putInt("width", 60);
            iPrinter.addBarCode(bundle,code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addQrCode(int indent, int width, String code) {
        try {
//          indent  这个参数不支持
            if(TextUtils.isEmpty(code))return;
            Bundle bundle = new Bundle();
            // QR codes are always centred, and the caller's width is sent as the height option.
            bundle.putString("align", "center");
            bundle.putInt("height", width);
            iPrinter.addQrCode(bundle,code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addImage(int indent, int width, int height, byte[] bmp) {
        // The width and height arguments are ignored, because the size is computed from the
        // decoded bitmap.
        if(bmp == null)return;
        try {
            Bundle bundle = new Bundle();
            Bitmap sendBmp = bytes2Bimap(bmp);
            // Empty or undecodable bytes give a null bitmap, and then nothing is queued.
            if (sendBmp == null) return;
            // Scale the image to the 384-dot print width, keeping its aspect ratio
            double target_width = 384.0;
            // Scale factor to reach 384 dots; for example, a 768×200 bitmap gives 0.5, so the
            // height becomes 100. Fractions are truncated by the int cast.
            double dwidth = target_width / ((double) sendBmp.getWidth() * 1.0);
            int new_height = (int) ((double) sendBmp.getHeight() * dwidth);
            bundle.putInt("height", new_height);
            bundle.putInt("width", ((int) target_width));
            bundle.putInt("offset", indent);
            bundle.putString("align", "center");
            iPrinter.addPicture(bundle,sendBmp);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public Bitmap bytes2Bimap(byte[] b) {
        // Empty input returns null without decoding; decodeByteArray also returns null for bytes
        // it cannot decode.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    @Override
    public void feedLine(int count) {
        // Each line is queued as its own newline in the normal font, centred. The first failure
        // stops the loop, so fewer lines than requested may be queued.
        if (count <= 0) return;
        int i = 0;
        while (i < count){
            try {
                Bundle bundle = new Bundle();
                bundle.putString("font", transformFont(1));
                bundle.putString("align", transformAlign(1));
                iPrinter.addText(bundle, "\n");

                i++;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    @Override
    public synchronized void startPrint(final DeviceCallback<String> printerCallback, PrinterMessage message) {

        // A null or empty message returns at once, and the callback is never invoked.
        if(message==null||message.list==null||message.list.isEmpty())return;
        // Items of unrecognised types are skipped. Image items pass 0 for width and height, since
        // addImage works out its own size.
        for (PrinterMessage.PrinterItem l:
                message.list) {
            if(l instanceof PrinterMessage.Text){
                PrinterMessage.Text text = (PrinterMessage.Text) l;
                 addText(text.font,text.align,text.underline,text.autoTrunc,text.text);
            }else if(l instanceof PrinterMessage.Image){
                PrinterMessage.Image image = (PrinterMessage.Image) l;
                 addImage(image.offest,0,0,image.image);
            }else if(l instanceof PrinterMessage.Qrcode){
                PrinterMessage.Qrcode qrcode = (PrinterMessage.Qrcode) l;
                 addQrCode(qrcode.offest,qrcode.height,qrcode.qrcode);
            }else if(l instanceof PrinterMessage.BarCode){
                PrinterMessage.BarCode barCode = (PrinterMessage.BarCode) l;
                 addBarCode(barCode.align,barCode.height,barCode.barcode);
            }else if(l instanceof PrinterMessage.Feedline){
                PrinterMessage.Feedline feedLine = (PrinterMessage.Feedline) l;
                 feedLine(feedLine.line);
            }
        }
        // Gray is applied only within 0 to 10, and setGray itself does nothing.
        if(message.gray >= 0 && message.gray <=10)setGray(message.gray);
        // Clearing happens before printing starts, so the caller's list is emptied even if
        // starting the printer fails.
        message.list.clear();
        try {
            // The listener is called asynchronously by the remote service once the queued job
            // finishes or fails.
            iPrinter.startPrinter(new AidlPrinterListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    StringBuilder sb = new StringBuilder();
                    sb.append("success");
                    Log.e("iPrinter","onFinish");
                    // Success is always reported with the fixed string "success".
                    if(printerCallback != null)printerCallback.onResult(sb.toString());
                }

                @Override
                public void onError(int errCode, String errMsg) throws RemoteException {
                    Log.e("iPrinter","onError-errCode:" + errCode);
                    Log.e("iPrinter","onError-errMsg:" + errMsg);
                    if(printerCallback != null)printerCallback.onError(errCode,errMsg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // -10 marks a local failure to start printing, as opposed to error codes reported by
            // the printer.
            if(printerCallback != null)printerCallback.onError(-10,e.getMessage());;
        }
    }

    @Override
    public void setGray(int gray) {
    }

    /**
     * Codes 0, 1 and 2 map to left, center and right; any other code, such as 3, stays "left".
     */
    private String transformAlign(int align) {
        String ret = "left";
        switch (align) {
            case 0:
                ret = "left";
                break;
            case 1:
                ret = "center";
                break;
            case 2:
                ret = "right";
                break;
        }
        return ret;
    }

    /**
     * Codes 0, 1 and 2 map to small, normal and large; any other code stays "small".
     */
    private String transformFont(int fontSize) {
        String ret = "small";
        switch (fontSize) {
            case 0:
                ret = "small";
                break;
            case 1:
                ret = "normal";
                break;
            case 2:
                ret = "large";
                break;
        }
        return ret;
    }

}
