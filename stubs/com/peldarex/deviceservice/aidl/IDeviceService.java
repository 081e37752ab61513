// Stand-in for the peldarex device service AIDL interface IDeviceService (in-process binder only).
package com.peldarex.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IDeviceService {

    IBinder getDeviceInfo(Bundle params) throws RemoteException;

    IBinder getPrinter(Bundle params) throws RemoteException;

    void lockDevice(Bundle params) throws RemoteException;

    void unlockDevice(Bundle params) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceService {

        /** The binder itself when it is a local Stub, else null (no remote proxy). */
        public static IDeviceService asInterface(IBinder binder) {
            return binder instanceof IDeviceService ? (IDeviceService) binder : null;
        }
    }
}
