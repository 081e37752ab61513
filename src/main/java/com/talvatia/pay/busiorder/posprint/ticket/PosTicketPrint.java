/*
 * Singleton printer action that sends a ticket to PrinterManager on behalf of a live Activity. The
 * volatile isCanContinue flag records whether the current print has ended. workPrint clears the
 * flag and starts the PosPrinterSwitchTimerManager timer before printing. The finish and
 * error-dialog callbacks set the flag back to true and cancel the timer. finish, noPrint and the
 * error-dialog path each forward printFinish to the optional PosPrinterResultCallBack.
 */
package com.talvatia.pay.busiorder.posprint.ticket;

import android.app.Activity;
import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.posprint.PosPrinterSwitchTimerManager;
import com.talvatia.pay.busiorder.posprint.PrinterManager;
import com.talvatia.pay.busiorder.posprint.listener.PosPrinterResultCallBack;
import com.talvatia.pay.busiorder.posprint.listener.PrinterResultCallBack;
import com.fy.printlibrary.printer.TicketPrintBean;

public class PosTicketPrint extends AbsTicketAction {
    public static final String TAG = "PosTicketPrint";
    /**
     * Written by the print callbacks and by setCanContinue without the lock, so it is volatile to
     * keep reads current.
     */
    private volatile boolean isCanContinue = false;
    private static PosTicketPrint mInstance;
    private PosPrinterResultCallBack posPrinterResultCallBack;

    private PosTicketPrint() {
    }

    /**
     * Lazy singleton; synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static PosTicketPrint getInstance() {
        if (mInstance == null) {
            mInstance = new PosTicketPrint();
        }
        return mInstance;
    }

    @Override
    public synchronized boolean isCanTask() {
        return true;
    }

    @Override
    public synchronized boolean isCanContinue() {
        return isCanContinue;
    }

    @Override
    public void setCanContinue(boolean canContinue) {
        isCanContinue = canContinue;
    }

    @Override
    public synchronized void workPrint(Context context, TicketPrintBean ticket) throws Exception {
        XLog.i("LiandiTicketPrint-workPrint()");
        // A context that is not an Activity makes the cast throw ClassCastException, which is
        // caught, so activity stays null and the ticket is dropped below.
        Activity activity = null;
        try {
            activity = (Activity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns without firing any callback and without touching the flag or the timer.
        if (activity == null || activity.isFinishing()) {
            XLog.i("LiandiTicketPrint-当前应用不在前台，丢弃消息");
            return;
        }
        // Reset before the print starts, so the flag turns true only through this print's finish
        // or error-dialog callback.
        isCanContinue = false;
        PosPrinterSwitchTimerManager.getInstance().startTimer(this);
        PrinterManager.getInstance().print(ticket, new PrinterResultCallBack(activity) {
            @Override
            public void startPrint() {
                super.startPrint();
                if (posPrinterResultCallBack != null) {
                    posPrinterResultCallBack.startPrint();
                }
            }

            @Override
            public boolean isNeedPrintingDialog() {
                // No progress dialog is shown for these prints.
                return false;
            }

            // Unlike finish, this path leaves isCanContinue false and does not cancel the timer.
            @Override
            public void noPrint() {
                if (posPrinterResultCallBack != null) {
                    posPrinterResultCallBack.printFinish();
                }
            }

            @Override
            public void finish() {
                isCanContinue = true;
                PosPrinterSwitchTimerManager.getInstance().cancelTimer();
                if (posPrinterResultCallBack != null) {
                    posPrinterResultCallBack.printFinish();
                }
            }

            @Override
            public void onErrorDialogNoClick() {
                isCanContinue = true;
                PosPrinterSwitchTimerManager.getInstance().cancelTimer();
                if (posPrinterResultCallBack != null) {
                    posPrinterResultCallBack.printFinish();
                }
            }
        });
    }

    public PosPrinterResultCallBack getPrinterResultCallBack() {
        return posPrinterResultCallBack;
    }

    public void setPrinterResultCallBack(PosPrinterResultCallBack posPrinterResultCallBack) {
        this.posPrinterResultCallBack = posPrinterResultCallBack;
    }
}
