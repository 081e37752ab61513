/*
 * Keeps one shared connection to a USB label printer and a queue of LabelPrintBean jobs, printed
 * one at a time on a single worker thread. init must run once with a Context. After that,
 * addUsbListener registers for USB attach and detach broadcasts and connects to the first printer
 * found, and removeUsbListener unregisters. Adding jobs calls startPrint, which either rescans for
 * a printer or hands doPrint to the executor. Status changes go straight to OnLabelPrintListener,
 * while print results are posted through the Handler.
 */
package com.talvatia.pay.labelprint;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Describe: 标签打印管理工具
 *
 */
public class LabelPrintManager {
    //启动后多久无操作自动关闭服务，释放连接
    private final static long WAIT_TIME_CLOSE = 3 * 1000;
    private static final String TAG = "LabelPrintManager";
    UsbPrinterUtil mUtil;
    Context context;
    UsbPrinter printer = null;
    UsbDevice device = null;
    private OnUsbListener onUsbListener;
    private OnLabelPrintListener onLabelPrintListener;
    private Activity mActivity;
    private boolean hasLabelPrint = false; //登录未退出前，有没有选择有效的打印标签机

    /**
     * Jobs in print order, head first. The list is synchronized because callers add jobs while the
     * worker thread reads and removes the head.
     */
    private List<LabelPrintBean> printBeanList = Collections.synchronizedList(new ArrayList<LabelPrintBean>());
    /**
     * A single worker thread means queued doPrint runs execute one after another, never in
     * parallel.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static final int MSG_PRINT_CALLBACK = 0x01;
    private static final int MSG_PRINT_CLOSE = 0x02;
    private static final int MSG_PRINT_CONNECTING = 0x03;
    private static final int MSG_PRINT_LABEL = 0x04;
    /**
     * MSG_PRINT_LABEL re-enters startPrint, e.g. one second after a connect finds queued jobs.
     * MSG_PRINT_CALLBACK hands a result to the listener on the Handler's thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PRINT_CALLBACK:
                    if (onLabelPrintListener != null) {
                        // arg1 is 1 for success and 0 for failure; obj is the message text set in
                        // doPrint.
                        onLabelPrintListener.onLabelPrint(msg.arg1 == 1, msg.obj.toString());
                    }
                    break;
                case MSG_PRINT_CLOSE:
                    closePrint();
                    break;
                case MSG_PRINT_LABEL:
                    startPrint();
                    break;
                case MSG_PRINT_CONNECTING:
                    break;
            }
            return false;
        }
    });
    //同一个printer只能有一个实例
    private static LabelPrintManager instance;

    private LabelPrintManager() {

    }

    /**
     * Lazily creates the single shared instance; synchronized so two threads cannot create two
     * instances.
     */
    public static synchronized LabelPrintManager getInstance() {
        if (instance == null) {
            instance = new LabelPrintManager();
        }
        return instance;
    }

    /**
     * 在自定义Application中调用init 即可；而设备的连接和接入监听在用到该服务时设置
     *
     * @param context
     */
    public void init(Context context) {
        // Must precede every other call, because the receiver, scan and device-list methods use
        // context and mUtil without null checks.
        this.context = context;
        mUtil = new UsbPrinterUtil(context);
    }
    /**
     * 设置当前页面Activity
     * @param activity
     */
    public void setActivity(Activity activity){
        this.mActivity = activity;
    }

    /**
     * 在Activity onResume时调用：
     *  LabelPrintManager.getInstance().addUsbListener(this);
     *
     **/
    public void addUsbListener(Activity mActivity) {
        this.mActivity = mActivity;
        bindUSBReceiver();
        autoScanConnect();
    }

    /**
     * 在Activity onPause时调用
     **/
    public void removeUsbListener(Activity mActivity) {
        // Only the broadcast receiver is dropped; an open printer connection stays open.
        unbindUSBReceiver();
    }

    private void unbindUSBReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, and
        // that is swallowed here, so repeated calls do nothing.
        try {
            context.unregisterReceiver(mUsbReceiver);
        } catch (Exception e) {
        }
    }

    private void bindUSBReceiver() {
        try {
            IntentFilter filterAtt = new IntentFilter();
            filterAtt.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filterAtt.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            context.registerReceiver(mUsbReceiver, filterAtt);
        } catch (Exception e) {
        }
    }

    public List<UsbDevice> getDeviceList() {
        return mUtil.getUsbPrinterList();
    }
    /**
     * 扫描可用标签打印机，并进行连接
     */
    private void autoScanConnect() {
        // Only the first listed printer is tried; any others attached are ignored.
        List<UsbDevice> lists = mUtil.getUsbPrinterList();
        if (lists != null && lists.size() > 0) {
            selectDevice(lists.get(0));
        } else {
            notifyStatus(LabelDeviceStatus.NO_DEVICE);
        }
    }


    public void deselectDevice(UsbDevice device) {
        // Only the connected device triggers a close; detaching any other USB device changes
        // nothing here.
        if (this.device != null && device.equals(this.device)) {
            // 接收到usb断开广播，只需要关闭usb连接  若此时能否关闭服务不影响
            closePrint();
        }
    }

    public void selectDevice(UsbDevice device) {
        // Selecting the already connected device is a no-op. Selecting a different one closes the
        // current connection first.
        if (this.device != null) {
            if (device.equals(this.device)) {
                return;
            } else {
                closePrint();
            }
        }
        mUtil.requestPermission(device, null);
        try {
            // The UsbPrinter constructor throws IOException when there is no OUT endpoint or the
            // device cannot be opened. In that case device, printer and hasLabelPrint are left
            // unset and only UNCONNECT is reported.
            printer = new UsbPrinter(context, device);
            this.device = device;
            hasLabelPrint = true;
            notifyStatus(LabelDeviceStatus.CONNECTED);
            if (printBeanList.size() > 0) {
                // Jobs that queued while disconnected resume one second later through
                // MSG_PRINT_LABEL.
                handler.sendEmptyMessageDelayed(MSG_PRINT_LABEL, 1000);
            }
        } catch (IOException e) {
            e.printStackTrace();
            notifyStatus(LabelDeviceStatus.UNCONNECT);
        }
    }

    public void closePrint() {
        // Closing also unregisters the receiver. After a detach, no attach broadcast arrives until
        // addUsbListener runs again.
        unbindUSBReceiver();
        if (printer != null) {
            printer.close();
            printer = null;
        }
        hasLabelPrint = false;
        device = null;
        Log.e(TAG, "关闭标签打印服务");
        notifyStatus(LabelDeviceStatus.UNCONNECT);
    }

    public boolean isHasLabelPrint() {
        return hasLabelPrint;
    }

    public boolean canPrint() {
        return hasLabelPrint && device != null && printer != null;
    }


    public void setOnUsbListener(OnUsbListener onUsbListener) {
        this.onUsbListener = onUsbListener;
    }

    public void setOnLabelPrintListener(OnLabelPrintListener onLabelPrintListener) {
        this.onLabelPrintListener = onLabelPrintListener;
    }

    public void addPrintBean(LabelPrintBean printBean) {
        if (printBean == null) return;
        printBeanList.add(printBean);
        // When no printer is ready, startPrint rescans instead of printing; the job stays queued
        // either way.
        startPrint();
    }

    public void addPrintBeans(List<LabelPrintBean> printBeans) {
        if (printBeans == null || printBeans.size() < 1) return;
        printBeanList.addAll(printBeans);
        startPrint();
    }

    public void insertPrintBean(LabelPrintBean printBean) {
        if (!canPrint()) return;
        // Index 0 makes this job print before everything already queued. Unlike addPrintBean, the
        // job is dropped when canPrint is false.
        printBeanList.add(0, printBean);
        startPrint();
    }

    public void insertPrintBeans(List<LabelPrintBean> printBeans) {
        if (printBeans == null || printBeans.size() < 1) return;
        // addAll at index 0 keeps the given list's order, ahead of existing jobs.
        printBeanList.addAll(0, printBeans);
        startPrint();
    }

    /**
     * 打印指令内容
     *
     * @param content jiabo指令内容
     */
    public void printString(String content) {
        try {
            Log.e(TAG,"socket cmd:\n"+content);
            // Sends immediately, bypassing the queue and executor. It needs a connected printer,
            // and a send failure is only logged.
            printer.printString(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            UsbDevice device = (UsbDevice) intent
                    .getParcelableExtra(UsbManager.EXTRA_DEVICE);
            String device_name = device.getDeviceName();
            Log.e(TAG, "--- 接收到广播， action: " + action);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                Log.e(TAG, "USB device is Attached: " + device_name);
                // An attach connects only while no printer is selected, so a second printer never
                // replaces the first.
                if (!hasLabelPrint) {
                    selectDevice(device);
                }
                if (onUsbListener != null) {
                    onUsbListener.onUsbAttached(device);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                Log.e(TAG, "USB device is Detached: " + device_name);
                deselectDevice(device);
                if (onUsbListener != null) {
                    onUsbListener.onUsbDetached(device);
                }
            }
        }
    };


    private int errorCount = 0;

    private void startPrint() {
        // Without a usable printer it rescans. If a printer connects and jobs are queued,
        // selectDevice schedules MSG_PRINT_LABEL to come back here.
        if (!canPrint()) {
            //重新连接
            notifyStatus(LabelDeviceStatus.CONNECT_SCAN);
            autoScanConnect();
            return;
        }
        // Cancels any pending close before printing starts.
        handler.removeMessages(MSG_PRINT_CLOSE);
        //可以打印
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                doPrint();
            }
        });
    }

    private void doPrint() {
        // An empty queue ends the chain; this is also where the recursive call below stops.
        if (printBeanList.size() < 1) return;
        LabelPrintBean printBean = printBeanList.get(0);
        String jiaboCommand = printBean.toString();
        Log.e("LabelPrintManager", jiaboCommand);

        boolean result = true;
        String msg = "打印成功";
        try {
            //Jiabo
            printer.printString(jiaboCommand);
            errorCount = 0;
            // The sent label is removed only after a successful send. On failure it stays queued and is
            // retried on the next startPrint.
            printBeanList.remove(printBean);
            // Each recursion prints the next head on the same thread. Callbacks are posted only as
            // the levels unwind, innermost first. For example, if job 1 prints and job 2 fails,
            // the failure is posted before job 1's success.
            doPrint();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            // errorCount counts consecutive failures and resets on any success.
            errorCount++;
            msg = "标签打印机异常或缺纸";
        }
        Log.e("LabelPrintManager", msg);
        Message callBackMsg = Message.obtain();
        callBackMsg.what = MSG_PRINT_CALLBACK;
        callBackMsg.obj = msg;
        callBackMsg.arg1 = result ? 1 : 0;
        handler.sendMessage(callBackMsg);
    }


    /**
     * Runs on whichever thread caused the change, not through the Handler.
     */
    private void notifyStatus(LabelDeviceStatus status) {
        if (onLabelPrintListener != null) {
            onLabelPrintListener.onLabelDeviceStatus(status);
        }
    }

    public String getDeviceName() {
        // The serial number is read only on API 21 (LOLLIPOP) and later; older systems get the
        // fixed name.
        if (canPrint()) {
            String deviceName = "佳博标签打印机";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                deviceName = "Jiabo_" + device.getSerialNumber();
            }
            return deviceName;
        } else {
            return "无";
        }
    }
}
