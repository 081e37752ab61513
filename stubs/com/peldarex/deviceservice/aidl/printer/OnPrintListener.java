// Stand-in for the peldarex device service AIDL interface OnPrintListener (in-process binder only).
package com.peldarex.deviceservice.aidl.printer;

import android.os.Binder;
import android.os.RemoteException;

public interface OnPrintListener {

    void onFinish() throws RemoteException;

    void onError(int error) throws RemoteException;

    abstract class Stub extends Binder implements OnPrintListener {
    }
}
