// Stand-in for the peldarex device service AIDL interface IPrinter (in-process binder only).
package com.peldarex.deviceservice.aidl.printer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IPrinter {

    int getStatus() throws RemoteException;

    void setGray(int gray) throws RemoteException;

    void addText(Bundle format, String text) throws RemoteException;

    void addBarCode(Bundle format, String code) throws RemoteException;

    void addQrCode(Bundle format, String code) throws RemoteException;

    void addImage(Bundle format, byte[] image) throws RemoteException;

    void feedLine(int lines) throws RemoteException;

    void startPrint(OnPrintListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IPrinter {

        /** The binder itself when it is a local Stub, else null (no remote proxy). */
        public static IPrinter asInterface(IBinder binder) {
            return binder instanceof IPrinter ? (IPrinter) binder : null;
        }
    }
}
