/*
 * Ticket printing task that keeps two action lists: ticketActions, which doTask prints on, and the
 * inherited actions, which the readiness checks read; setActions keeps the two in step. execute
 * builds or takes a TicketPrintBean, drops it silently when no action is ready, and otherwise
 * queues it for the BaseTask worker.
 */
package com.talvatia.pay.busiorder.posprint.task;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.posprint.posconst.DeviceError;
import com.talvatia.pay.busiorder.posprint.ticket.AbsTicketAction;
import com.fy.printlibrary.printer.TicketPrintBean;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * 小票（内置/USB）打印线程
 */
public class TicketTask extends BaseTask<TicketPrintBean, AbsTicketAction> {
    public static final String TAG = "TicketTask";
    Vector<AbsTicketAction> ticketActions;

    public TicketTask() {
        super();
        this.ticketActions = new Vector<AbsTicketAction>();
    }

    public TicketTask(int threadCount) {
        super(threadCount);
        this.ticketActions = new Vector<AbsTicketAction>();
    }

    @Override
    public synchronized void execute(Context context, TicketPrintBean ticketPrintBean) {
        // Rejected before queueing, so an unready printer leaves no bean behind to be discarded
        // later.
        if (!isCanTask()) {
            return;
        }
        super.execute(context, ticketPrintBean);
    }

    public synchronized void execute(Context context, Object obj, int index) {
        execute(context, obj, index, 1);
    }

    public synchronized void execute(Context context, Object obj, int index, int pageNum) {
        TicketPrintBean ticketPrintBean = TicketPrintBean.create();
        ticketPrintBean.obj = obj;
        ticketPrintBean.type = index;
        ticketPrintBean.addPages(pageNum);
        execute(context, ticketPrintBean);
    }

    @Override
    public boolean canDoTask(boolean enableTip) {
        // An empty list reports ERROR_DEVICE_EMPTY and a list with no ready action reports
        // ERROR_SETTING; the tip is logged only when enableTip is set.
        if (actions.isEmpty()) {
            if (enableTip) {
                notifyMsg(DeviceError.ERROR_DEVICE_EMPTY, "小票（内置/USB）打印机未初始化");
            }
            return false;
        }

        if (!isCanTask()) {
            if (enableTip) {
                notifyMsg(DeviceError.ERROR_SETTING, "小票（内置/USB）打印机连接异常，暂时无法打印");
            }
            return false;
        }
        return true;
    }

    @Override
    protected synchronized void doTask(TicketPrintBean ticketPrintBean) throws Exception {
        List<TicketPrintBean> list = Arrays.asList(ticketPrintBean);
        XLog.i(TAG + " 发起小票（内置/USB）打印操作 " + ticketActions.size());
        // Each ready action gets the same one-bean list, so two ready printers both print the
        // ticket.
        for (AbsTicketAction ticketAction : ticketActions) {
            if (ticketAction != null && ticketAction.isCanTask()) {
                ticketAction.doPrints(context, list);
            }
        }
    }

    public void setActions(Vector<AbsTicketAction> ticketActions) {
        this.ticketActions = ticketActions;
        refreshUseAction();
    }

    public void refreshUseAction() {
        // Rebuilds actions from ticketActions, so isCanTask and canDoTask check the same printers
        // that doTask will use.
        this.actions.clear();
        for (AbsTicketAction action : ticketActions) {
            this.actions.add(action);
        }
    }


}
