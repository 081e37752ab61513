// Stand-in for the ChinaPNR device service AIDL interface AidlDeviceService (in-process binder only).
package com.chinapnr.aidl.deviceService;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface AidlDeviceService {

    IBinder getPrinter() throws RemoteException;

    abstract class Stub extends Binder implements AidlDeviceService {

        /** The binder itself when it is a local Stub, else null (no remote proxy). */
        public static AidlDeviceService asInterface(IBinder binder) {
            return binder instanceof AidlDeviceService ? (AidlDeviceService) binder : null;
        }
    }
}
