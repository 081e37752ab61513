/*
 * Base for ticket printers. doPrints hands each ticket in a collection to doPrint, which calls the
 * subclass's workPrint once per unit of ticketBuild.size(). A callback set through
 * setActionCallback receives results from notifyAction and notifyOpen; each of these logs first
 * and does nothing when no callback is set.
 */
package com.talvatia.pay.busiorder.posprint.ticket;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.posprint.action.BaseAction;
import com.talvatia.pay.busiorder.posprint.listener.OnActionCallback;
import com.fy.printlibrary.printer.TicketPrintBean;

import java.util.Collection;

public abstract class AbsTicketAction implements BaseAction<OnActionCallback> {

    private OnActionCallback callback;
    protected Context context;

    public AbsTicketAction(Context context) {
        this();
        this.context = context;
    }

    public AbsTicketAction() {

    }

    public void doPrint(Context context, TicketPrintBean ticketBuild) throws Exception {
        // The same ticket object goes to workPrint on every pass, so a size of 3 means three calls
        // and a size of 0 means none.
        for (int i = 0; i < ticketBuild.size(); i++) {
            workPrint(context, ticketBuild);
        }
    }

    public void doPrints(Context context, Collection<TicketPrintBean> ticketBuilds) throws Exception {
        for (TicketPrintBean ticketBuild : ticketBuilds) {
            doPrint(context, ticketBuild);
        }
    }

    abstract public void workPrint(Context context, TicketPrintBean ticket) throws Exception;

    @Override
    public boolean isCanTask() {
        // False here; PosTicketPrint overrides it to return true.
        return false;
    }

    @Override
    public void setActionCallback(OnActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    protected void notifyAction(int repeatCount, String errMsg) {
        if (callback != null) {
            XLog.i(getClass().getSimpleName() + "：notifyAction" + repeatCount + " " + errMsg);
            callback.onActionResult(repeatCount, errMsg);
        }
    }

    protected void notifyOpen(boolean open, String result) {
        if (callback != null) {
            XLog.i(getClass().getSimpleName() + "：notifyOpen" + open + " " + result);
            callback.onOpenResult(open, result);
        }
    }

}
