// Stand-in for the peldarex POS device service (bound by A8DeviceManager): its printer records what it is told to print in PRINTED and reports finish, or its error state.
package com.peldarex.deviceservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.peldarex.deviceservice.aidl.IDeviceService;
import com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.peldarex.deviceservice.aidl.printer.IPrinter;
import com.peldarex.deviceservice.aidl.printer.OnPrintListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceService extends Service {

    /** Every printed line in order: text as given, codes and images as "[barcode] ...", "[qrcode] ...", "[image N bytes]", "[feed N]". */
    public static final List<String> PRINTED = Collections.synchronizedList(new ArrayList<>());

    public static volatile boolean locked;
    public static volatile boolean homeKeyEnabled = true;
    /** The printer's state as the device reports it: 0 normal, else an error code such as 240 (out of paper). */
    public static volatile int status;

    private final Printer printer = new Printer();

    private final IDeviceInfo.Stub deviceInfo = new IDeviceInfo.Stub() {
        @Override
        public void enableHomeKey(boolean enable) {
            homeKeyEnabled = enable;
        }
    };

    private final IDeviceService.Stub binder = new IDeviceService.Stub() {
        @Override
        public IBinder getDeviceInfo(Bundle params) {
            return deviceInfo;
        }

        @Override
        public IBinder getPrinter(Bundle params) {
            return printer;
        }

        @Override
        public void lockDevice(Bundle params) {
            locked = true;
        }

        @Override
        public void unlockDevice(Bundle params) {
            locked = false;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Lines are queued by the add calls and printed (moved to PRINTED) by startPrint; in an error state dropped. */
    static class Printer extends IPrinter.Stub {

        private final List<String> queue = new ArrayList<>();

        @Override
        public int getStatus() {
            return status;
        }

        /** The stand-in prints no darkness. */
        @Override
        public void setGray(int gray) {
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
        public synchronized void addImage(Bundle format, byte[] image) {
            queue.add("[image " + image.length + " bytes]");
        }

        @Override
        public synchronized void feedLine(int lines) {
            queue.add("[feed " + lines + "]");
        }

        @Override
        public void startPrint(OnPrintListener listener) throws RemoteException {
            int error = status;
            synchronized (this) {
                if (error == 0) {
                    PRINTED.addAll(queue);
                }
                queue.clear();
            }
            if (error != 0) {
                listener.onError(error);
            } else {
                listener.onFinish();
            }
        }
    }
}
