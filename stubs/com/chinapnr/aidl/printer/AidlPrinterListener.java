// Stand-in for the ChinaPNR device service AIDL interface AidlPrinterListener (in-process binder only).
package com.chinapnr.aidl.printer;

import android.os.Binder;
import android.os.RemoteException;

public interface AidlPrinterListener {

    void onFinish() throws RemoteException;

    void onError(int errCode, String errMsg) throws RemoteException;

    abstract class Stub extends Binder implements AidlPrinterListener {
    }
}
