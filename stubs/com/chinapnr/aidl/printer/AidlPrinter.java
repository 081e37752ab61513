// Stand-in for the ChinaPNR device service AIDL interface AidlPrinter (in-process binder only).
package com.chinapnr.aidl.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface AidlPrinter {

    int getStatus() throws RemoteException;

    void addText(Bundle format, String text) throws RemoteException;

    void addBarCode(Bundle format, String code) throws RemoteException;

    void addQrCode(Bundle format, String code) throws RemoteException;

    void addPicture(Bundle format, Bitmap bitmap) throws RemoteException;

    void startPrinter(AidlPrinterListener listener) throws RemoteException;

    abstract class Stub extends Binder implements AidlPrinter {

        /** The binder itself when it is a local Stub, else null (no remote proxy). */
        public static AidlPrinter asInterface(IBinder binder) {
            return binder instanceof AidlPrinter ? (AidlPrinter) binder : null;
        }
    }
}
