/*
 * Runs a one-minute watchdog around a print job, kept as a single lazily created instance.
 * startTimer locks the device and schedules one TimerTask. If cancelTimer is not called within
 * TIME_MAX, that task lets the given ticket action continue and reports printFinish to the
 * PosTicketPrint result callback. Only one timer is held at a time, so each start replaces the
 * previous schedule.
 */
package com.talvatia.pay.busiorder.posprint;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.posprint.listener.PosPrinterResultCallBack;
import com.talvatia.pay.busiorder.posprint.ticket.AbsTicketAction;
import com.talvatia.pay.busiorder.posprint.ticket.PosTicketPrint;

import java.util.Timer;
import java.util.TimerTask;

public class PosPrinterSwitchTimerManager {
    //打印机开启计时关闭一分钟
    private static final long TIME_MAX = 60 * 1000;
    private static final String TAG = "PosPrinterSwitchTimerManager";
    private Timer timer;
    private static PosPrinterSwitchTimerManager posPrinterSwitchTimerManager;

    private PosPrinterSwitchTimerManager() {
    }

    public static PosPrinterSwitchTimerManager getInstance() {
        if (posPrinterSwitchTimerManager == null) {
            synchronized (PosPrinterSwitchTimerManager.class) {
                if (posPrinterSwitchTimerManager == null) {
                    posPrinterSwitchTimerManager = new PosPrinterSwitchTimerManager();
                }
            }
        }
        return posPrinterSwitchTimerManager;
    }

    /**
     * 开启计时器，超时后重置打印机开关
     */
    public void startTimer(AbsTicketAction print) {
        XLog.e(TAG + " 开启定时器");
        PosDeviceManager.getInstance().lockDevice();
        // Cancelling the old timer ensures that only the most recent print's timeout can fire.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                XLog.e(TAG + " 定时器计时结束，执行补救措施,重置打印机开关");
                print.setCanContinue(true);
                PosPrinterResultCallBack printerResultCallBack = PosTicketPrint.getInstance().getPrinterResultCallBack();
                // The callback may be unset on PosTicketPrint; in that case only the action is
                // released.
                if(printerResultCallBack != null){
                    printerResultCallBack.printFinish();
                }
            }
        }, TIME_MAX);

    }


    /**
     * 取消计时器
     */
    public void cancelTimer() {
        XLog.e(TAG + " 取消定时器");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
