/*
 * Turns CommonDialog into a countdown notice between printed copies of a ticket. show() writes the
 * starting seconds into the message and starts a one-second RxTimer, and each tick rewrites the
 * remaining seconds. At zero, the timeout listener fires and the dialog closes itself. Pressing
 * either button cancels the timer after the base class has dismissed the dialog and notified its
 * listener.
 */
package com.fy.printlibrary.dialog;

import android.content.Context;
import android.view.View;

import com.fy.printlibrary.utils.RxTimer;

public class PrintRxTimeDialog extends CommonDialog {
    private int timeSecond = 0;
    private OntimeOutlistener onDialogTimeOutListener;
    private RxTimer rxTimer;

    public interface OntimeOutlistener {
        public void onPrintTimeOut();
    }


    public PrintRxTimeDialog(Context context) {
        super(context);
    }

    @Override
    public PrintRxTimeDialog builder() {
        // The timer exists only after builder(), so without builder() show() displays the message
        // but never counts down.
        super.builder();
        rxTimer = new RxTimer();
        return this;
    }

    @Override
    protected void onOkPressed(View view, View.OnClickListener listener) {
        super.onOkPressed(view, listener);
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }

    public PrintRxTimeDialog setTimeSecond(int time) {
        this.timeSecond = time;
        return this;
    }

    @Override
    protected void onCancelPressed(View v, View.OnClickListener listener) {
        super.onCancelPressed(v, listener);
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }

    public PrintRxTimeDialog setTimeOutListener(OntimeOutlistener listener) {
        this.onDialogTimeOutListener = listener;
        return this;
    }

    @Override
    public void show() {
        this.setMsg("请妥善保管您的票据\n" + (timeSecond) + "秒后打印下一联");
        super.show();
        if (rxTimer != null) {
            rxTimer.intervalfor1sec(new RxTimer.RxAction() {
                @Override
                public void action(long number) {
                    // Remaining seconds are timeSecond - number - 1. With timeSecond 3, number 0
                    // shows 2, number 1 shows 1, and number 2 gives 0, which ends the countdown.
                    // With the default timeSecond of 0, the first tick times out.
                    int spaceTime = (int) (timeSecond - number - 1);
                    if (spaceTime <= 0) {
                        if (onDialogTimeOutListener != null) {
                            onDialogTimeOutListener.onPrintTimeOut();
                        }
                        rxTimer.cancel();
                        PrintRxTimeDialog.this.dismiss();
                        return;
                    }
                    PrintRxTimeDialog.this.setMsg("请妥善保管您的票据\n" + (spaceTime) + "秒后打印下一联");
                }
            });
        }
    }
}
