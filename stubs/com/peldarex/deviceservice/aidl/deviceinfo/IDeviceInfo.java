// Stand-in for the peldarex device service AIDL interface IDeviceInfo (in-process binder only).
package com.peldarex.deviceservice.aidl.deviceinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IDeviceInfo {

    void enableHomeKey(boolean enable) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceInfo {

        /** The binder itself when it is a local Stub, else null (no remote proxy). */
        public static IDeviceInfo asInterface(IBinder binder) {
            return binder instanceof IDeviceInfo ? (IDeviceInfo) binder : null;
        }
    }
}
