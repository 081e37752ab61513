/*
 * Adapts the printing library's DeviceManager to BasePosDeviceManager as a lazily created single
 * instance. init stores the context and version strings, asks the library to connect (locking the
 * device once it connects), and then builds the ticket action list that the shared TicketTask
 * runs. lockDevice locks only after confirming that the remote service is installed and connected.
 * When the connection is down, it reruns init with the stored values and leaves the locking to the
 * connect callback. init, lockDevice and unLockDevice do nothing on hardware the library does not
 * support.
 */
package com.talvatia.pay.busiorder.posprint;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.basedevice.callback.BaseConnectCallback;
import com.talvatia.pay.basedevice.util.SystemUtil;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.posprint.task.TicketTask;
import com.talvatia.pay.busiorder.posprint.ticket.AbsTicketAction;
import com.talvatia.pay.busiorder.posprint.ticket.PosTicketPrint;
import com.fy.printlibrary.DeviceManager;
import com.fy.printlibrary.utils.BitmapUtils;

import java.util.Vector;

public class PosDeviceManager extends BasePosDeviceManager {
    private static final String TAG = "PosDeviceManager";
    private static PosDeviceManager manager;
    private Context context;
    /**
     * Default until init replaces it; lockDevice passes the stored pair back into init when it has
     * to reconnect.
     */
    private String versionName = "1.2.2";
    private String versionCode = "";
    /**
     * The same Vector object is handed to ticketTask through setActions, so later changes to this
     * list concern the task's actions too.
     */
    Vector<AbsTicketAction> ticketActions = new Vector<>();
    private TicketTask ticketTask = new TicketTask();

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static PosDeviceManager getInstance() {
        if (manager == null) {
            synchronized (PosDeviceManager.class) {
                if (manager == null) {
                    manager = new PosDeviceManager();
                }
            }
        }
        return manager;
    }

    private PosDeviceManager() {

    }

    @Override
    public void init(Context context, String version_name, String version_code) {
        // Returning here skips storing the context and versions, so on unsupported hardware they
        // keep their defaults.
        if (!isSupportDevice()) {
            return;
        }
        this.context = context;
        this.versionName = version_name;
        this.versionCode = version_code;
        // The device is locked from the connect callback, so locking waits until the library
        // reports a connection.
        DeviceManager.getInstance()
                .init(context, new BaseConnectCallback() {
                    @Override
                    public void onConnect(Object o) {
                        //连接成功
                        DeviceManager.getInstance().lockDevice();
                    }
                });
        // Runs right after the connect request is made, without waiting for onConnect.
        loadTicketPrint();
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * 初始化票据打印
     */
    private void loadTicketPrint() {
        PosTicketPrint posTicketPrint = null;
        // Only supported devices get a PosTicketPrint action; otherwise the list is left as it
        // was, which is empty before any earlier load, and is still passed to the task.
        if (DeviceManager.getInstance().isSupportDevice()) {
            posTicketPrint = PosTicketPrint.getInstance();
        }
        if (posTicketPrint != null) {
            /*清空之前的action*/
            ticketActions.clear();
            addTicketAction(posTicketPrint);
        }

        ticketTask.setActions(ticketActions);
    }


    private void addTicketAction(AbsTicketAction action) {
        XLog.i("addTicketAction() " + action);
        // contains compares with equals, so adding an action already in the list is ignored.
        if (ticketActions.contains(action)) {
            return;
        }
        XLog.i("addTicketAction()成功 " + action);
        ticketActions.add(action);
    }

    public TicketTask getTicketTask() {
        return ticketTask;
    }

    public void clearTicketTask() {
        ticketTask.clearTasks();
    }

    @Override
    public void exit() {
        // Only the context is dropped; the version strings, the actions and the ticket task stay
        // as they were.
        this.context = null;
    }

    @Override
    public void saveLogoBitmap(String path) {
        XLog.i(TAG + "->saveLogoBitmap():" + path);
        BitmapUtils.saveLogoBitmap(path);
    }

    @Override
    public void lockDevice() {
        if (!isSupportDevice()) {
            return;
        }
        // Without the remote service, the user gets a toast naming it and no lock is attempted.
        if (!DeviceManager.getInstance().isServiceExist()) {
            String serviceName = DeviceManager.getInstance().getServiceName();
            CustomApplicaiton.applicaiton.showToast("远程服务未安装，请至应用市场下载“" + serviceName + "”，重启后即可正常打印");
            XLog.i(TAG + "远程服务未安装，请至应用市场下载“" + serviceName + "”，重启后即可正常打印");
            return;
        }
        // When disconnected, init starts a new connection and this call returns without locking;
        // the onConnect callback in init does the lock.
        if (!DeviceManager.getInstance().checkConnection()) {
            init(context, versionName, versionCode);
            CustomApplicaiton.applicaiton.showToast("连接远程服务中");
            XLog.i(TAG + "连接远程服务中");
            return;
        }
        XLog.i(TAG + "->lockDevice()");
        DeviceManager.getInstance().lockDevice();
    }

    @Override
    public void unLockDevice() {
        if (!isSupportDevice()) {
            return;
        }
        XLog.i(TAG + "->unLockDevice()");
        DeviceManager.getInstance().unLockDevice();
    }

    @Override
    public boolean isSupportDevice() {
        return DeviceManager.getInstance().isSupportDevice();
    }

    public boolean isPAXDevice(){
        return SystemUtil.isPAXDevice();
    }
}
