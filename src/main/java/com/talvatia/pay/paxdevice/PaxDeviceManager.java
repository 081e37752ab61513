/*
 * Binds to a remote device service over an AIDL interface and hands out printer helpers that wrap
 * the service's remote printer. init stores the context and callback, then binds. When the
 * connection comes up, onServiceConnected stores the service proxy and notifies the callback.
 * Until that happens, or after a disconnect, getPrinterHelper and checkConnection report no
 * printer. The single instance shares its context, so getContext and isServiceExist need init to
 * have run first.
 */
package com.talvatia.pay.paxdevice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.chinapnr.aidl.deviceService.AidlDeviceService;
import com.chinapnr.aidl.printer.AidlPrinter;
import com.talvatia.pay.basedevice.BaseDeviceManager;
import com.talvatia.pay.basedevice.callback.BaseConnectCallback;
import com.talvatia.pay.basedevice.printer.PrinterErrorMsg;
import com.talvatia.pay.basedevice.util.SystemUtil;
import com.talvatia.pay.paxdevice.printer.PaxPrinterHelper;

public class PaxDeviceManager extends BaseDeviceManager {

    /**
     * Set when the service connects and cleared when it disconnects; null means no usable
     * connection.
     */
    private AidlDeviceService deviceService;

    BaseConnectCallback connectCallback;

    private Context context;

    private static volatile PaxDeviceManager manager;

    /**
     * Set as soon as bindService is called, whatever it returns, so unBindService unbinds after
     * any bind call.
     */
    private boolean bound;

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized PaxDeviceManager getInstance() {
        if (manager == null) {
            manager = new PaxDeviceManager();
        }
        return manager;
    }

    private PaxDeviceManager() {

    }

    @Override
    public void init(Context context,BaseConnectCallback callback) {
        // The callback must be stored before binding, because onServiceConnected calls it.
        connectCallback = callback;
        this.context = context;
        bind(context);
    }

    @Override
    public Context getContext(){
        return context;
    }

    @Override
    public String getServiceName(){
        return "ChinaPnrPayService";
    }

    @Override
    public boolean isServiceExist() {
       return SystemUtil.appExist(context,"com.chinapnr.npos.service");
    }

    @Override
    public void bind(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.chinapnr.DeviceService");
        intent.setPackage("com.chinapnr.npos.service");
        // BIND_AUTO_CREATE starts the service if needed; the proxy arrives later and
        // asynchronously through the connection below.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        bound = true;
    }

    @Override
    public boolean checkConnection() {
        // True only once connected and once the remote getPrinter call succeeds; each call builds
        // a new helper.
        return getPrinterHelper() != null;
    }

    @Override
    public void unBindService(Context context) {
        if (bound) {
            context.unbindService(connection);
            // Clearing the flag makes a repeated unbind call do nothing.
            bound = false;
        }
    }

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("onServiceConnected", "name=" + name);
            deviceService = AidlDeviceService.Stub.asInterface(service);
            connectCallback.onConnect(null);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("onServiceDisconnected", "name=" + name);
            // No callback runs on disconnect; printer lookups return null until the service
            // connects again.
            deviceService = null;
        }
    };


    @Override
    public PaxPrinterHelper getPrinterHelper() {
        // Reads the field once, so a disconnect that nulls it between the check and the remote
        // call cannot cause a null dereference.
        AidlDeviceService deviceService = this.deviceService;
        if (deviceService == null) {
            return null;
        }
        try {
            return new PaxPrinterHelper(AidlPrinter.Stub.asInterface(deviceService.getPrinter()));
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void lockDevice() {
        // Locking and unlocking only toggle the home key, and enableHomeKey below only logs.
        enableHomeKey(false);
    }

    @Override
    public void unLockDevice() {
        enableHomeKey(true);
    }


    @Override
    public void enableHomeKey(boolean enable) {
        Log.i("enableHomeKey", "enableHomeKey()-" + enable);
    }

    @Override
    public String getErrorMsg(int code) {
        return PrinterErrorMsg.getErrorMsgPax(code);
    }

}
