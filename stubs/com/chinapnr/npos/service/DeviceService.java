// Stand-in for the ChinaPNR POS device service (bound by PaxDeviceManager): its printer records what it is told to print in PRINTED and reports finish.
package com.chinapnr.npos.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.chinapnr.aidl.deviceService.AidlDeviceService;
import com.chinapnr.aidl.printer.AidlPrinter;
import com.chinapnr.aidl.printer.AidlPrinterListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceService extends Service {

    /** Every printed line in order: text as given, codes and pictures as "[barcode] ...", "[qrcode] ...", "[picture WxH]". */
    public static final List<String> PRINTED = Collections.synchronizedList(new ArrayList<>());

    private final Printer printer = new Printer();

    private final AidlDeviceService.Stub binder = new AidlDeviceService.Stub() {
        @Override
        public IBinder getPrinter() {
            return printer;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Lines are queued by the add calls and printed (moved to PRINTED) by startPrinter. */
    static class Printer extends AidlPrinter.Stub {

        private final List<String> queue = new ArrayList<>();

        /** 1: normal. */
        @Override
        public int getStatus() {
            return 1;
        }

        @Override
        public synchronized void addText(Bundle format, String text) {
            queue.add(text);
        }

        @Override
        public synchronized void addBarCode(Bundle format, String code) {
            queue.add("[barcode] " + code);
        }

        @Override
        public synchronized void addQrCode(Bundle format, String code) {
            queue.add("[qrcode] " + code);
        }

        @Override
        public synchronized void addPicture(Bundle format, Bitmap bitmap) {
            queue.add("[picture " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        }

        @Override
        public void startPrinter(AidlPrinterListener listener) throws RemoteException {
            synchronized (this) {
                PRINTED.addAll(queue);
                queue.clear();
            }
            listener.onFinish();
        }
    }
}
