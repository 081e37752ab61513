/*
 * Drives the on-screen flow around a print job. The print library reports start, success, failure
 * and finish through the callback methods, and each of these only posts a message code to a
 * main-looper handler. The handler builds, shows and dismisses the dialogs and starts printing on
 * the UI thread. Both dialogs are built by the first message, which the constructor queues, so
 * every later message finds them in place. A print request goes through PrinterManager with this
 * object as its callback, so its outcome comes back into the same methods; subclasses supply
 * finish, the error-dialog cancel action and noPrint.
 */
package com.talvatia.pay.busiorder.posprint.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.talvatia.pay.busiorder.posprint.PrinterManager;
import com.fy.printlibrary.dialog.CommonDialog;
import com.fy.printlibrary.dialog.PrintRxTimeDialog;
import com.fy.printlibrary.printer.OnPrinterResultCallBack;
import com.fy.printlibrary.printer.TicketPrintBean;
import com.fy.printlibrary.utils.RxTimer;

public abstract class PrinterResultCallBack implements OnPrinterResultCallBack {
    //创建打印弹窗
    private final static int MSG_TYPE_CREATE_DIALOG = 301;
    //标签打印 异常弹窗
    private final static int MSG_TYPE_SHOW_ERROR_DIALOG = 302;
    //标签打印 定时时间弹窗
    private final static int MSG_TYPE_SHOW_TIME_DIALOG = 303;
    //标签打印任务
    private final static int MSG_TYPE_PRINT = 304;
    //标签打印弹窗消失
    private final static int MSG_TYPE_CANCEL_ERROR_DIALOG = 305;
    //标签创建打印中弹窗
    private final static int MSG_TYPE_SHOW_PRINTING_DIALOG = 306;
    //打印完成
    private final static int MSG_TYPE_FINISH = 307;
    //标签打印 没有小票 错误
    private final static int MSG_TYPE_ERROR = 308;

    private Activity activity;
    private CommonDialog normalDialog;
    private PrintRxTimeDialog printTimeDialog;
    /**
     * Last bean handed in by printSuccess or printFail; MSG_TYPE_PRINT and the error dialogs read
     * it, so it must be set before those messages are posted.
     */
    private TicketPrintBean printModel;
    private RxTimer rxTimer;


    public PrinterResultCallBack(Activity activity) {
        this.activity = activity;
        // The handler field initializer runs before this body, so posting here is valid; creating
        // the dialogs through the handler keeps them on the main thread.
        sendMsg(MSG_TYPE_CREATE_DIALOG);
        rxTimer = new RxTimer();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_CREATE_DIALOG:
                    normalDialog = new CommonDialog(activity)
                            .builder()
                            .setTitle("提示")
                            .setMsg("")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setContentHeight(200)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onErrorDialogOkClick();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onErrorDialogNoClick();
                                }
                            });
                    printTimeDialog = new PrintRxTimeDialog(activity).builder();
                    printTimeDialog.setTitle("提示")
                            .setMsg("")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setContentHeight(200)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    printFinish();
                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sendMsg(MSG_TYPE_PRINT);
                                }
                            });
                    // When the countdown runs out it acts like pressing confirm and posts a print
                    // of the saved bean; cancel instead ends the job through printFinish.
                    printTimeDialog.setTimeOutListener(new PrintRxTimeDialog.OntimeOutlistener() {
                        @Override
                        public void onPrintTimeOut() {
                            sendMsg(MSG_TYPE_PRINT);
                        }
                    });
                    break;
                case MSG_TYPE_SHOW_ERROR_DIALOG:
                    // Skipped once the activity is finishing; otherwise it shows the failure text
                    // with both buttons, so confirm retries via onErrorDialogOkClick and cancel
                    // goes to onErrorDialogNoClick.
                    if (!activity.isFinishing()) {
                        normalDialog.setMsg(printModel.errorMsg)
                                .setPositiveButton(true)
                                .setNegativeButton(true);
                        showCommonDialog();
                    }
                    break;
                case MSG_TYPE_SHOW_TIME_DIALOG:
                    // Shown only if not already visible, so a repeated success report does not
                    // restart it; msg.obj carries the countdown seconds from printSuccess.
                    if (!printTimeDialog.isShowing()&&!activity.isFinishing()) {
                        printTimeDialog.setTimeSecond((int) msg.obj);
                        printTimeDialog.show();
                    }
                    break;
                case MSG_TYPE_PRINT:
                    print(printModel);
                    break;
                case MSG_TYPE_CANCEL_ERROR_DIALOG:
                    if (normalDialog.isShowing() && !activity.isFinishing()) {
                        normalDialog.dismiss();
                    }
                    break;
                case MSG_TYPE_SHOW_PRINTING_DIALOG:
                    if (!activity.isFinishing()) {
                        // Both buttons are hidden, so the user cannot act while the job runs.
                        normalDialog.setMsg("正在打印,请稍候...")
                                .setPositiveButton(false)
                                .setNegativeButton(false);
                        showCommonDialog();
                    }
                    break;
                case MSG_TYPE_FINISH:
                    finish();
                    break;
                case MSG_TYPE_ERROR:
                    if (!activity.isFinishing()) {
                        // Same as the error dialog but without confirm, so this state offers no
                        // retry.
                        normalDialog.setMsg(printModel.errorMsg)
                                .setPositiveButton(false)
                                .setNegativeButton(true);
                        showCommonDialog();
                    }
                    break;
            }
        }
    };

    private void showCommonDialog() {
        // The shared dialog is closed and then reopened with its new message and button settings
        // rather than shown twice.
        dismissCommomDialog();
        if (!activity.isFinishing()) {
            normalDialog.show();
        }
    }

    private void dismissCommomDialog() {
        if (normalDialog.isShowing() && !activity.isFinishing()) {
            normalDialog.dismiss();
        }
    }


    private void sendMsg(int code) {
        handler.sendEmptyMessage(code);
    }

    private void sendMsg(int code, Object object) {
        // Carries a payload in obj; used for the countdown seconds.
        Message message = handler.obtainMessage();
        message.what = code;
        message.obj = object;
        handler.sendMessage(message);
    }


    @Override
    public void printFinish() {
        // Posted in this order, so the dialog closes before the subclass's finish runs.
        sendMsg(MSG_TYPE_CANCEL_ERROR_DIALOG);
        sendMsg(MSG_TYPE_FINISH);
    }

    @Override
    public void printSuccess(TicketPrintBean model, int second) {
        sendMsg(MSG_TYPE_CANCEL_ERROR_DIALOG);
        printModel = model;
        // Zero or less prints at once. Exactly one waits for the timer tick whose count reaches
        // second - 1 = 0, then prints. Two or more open the countdown dialog with that many
        // seconds; for example, 5 starts it at 5.
        if (second <= 0) {
            sendMsg(MSG_TYPE_PRINT);
        } else if (second > 0 && second <= 1) {
            rxTimer.intervalfor1sec(new RxTimer.RxAction() {
                @Override
                public void action(long number) {
                    if (number >= second - 1) {
                        // Cancelling on the matching tick posts the print only once.
                        rxTimer.cancel();
                        sendMsg(MSG_TYPE_PRINT);
                    }
                }
            });
        } else {
            sendMsg(MSG_TYPE_SHOW_TIME_DIALOG, second);
        }
    }


    @Override
    public void printFail(TicketPrintBean printModel) {
        this.printModel = printModel;
        // Error code -10 gets the cancel-only dialog; any other code gets the dialog with retry.
        if (printModel.errorCode == -10) {
            sendMsg(MSG_TYPE_ERROR);
        } else {
            sendMsg(MSG_TYPE_SHOW_ERROR_DIALOG);
        }
    }

    /**
     * 打印
     *
     * @param TicketPrintBean 打印数据
     */
    public void print(TicketPrintBean TicketPrintBean) {
        // This callback is passed along, so start, success, failure and finish for the new attempt
        // come back here.
        PrinterManager.getInstance().print(TicketPrintBean,this);
    }

    /**
     * 打印机异常 确定按钮
     */
    public void onErrorDialogOkClick() {
        // Retries with the bean saved by the last success or failure report.
        sendMsg(MSG_TYPE_PRINT);
    }

    /**
     * 打印机异常 取消按钮
     */
    public abstract void onErrorDialogNoClick();


    @Override
    public void startPrint() {
        // A subclass returning false from isNeedPrintingDialog skips the blocking dialog.
        if (isNeedPrintingDialog()) {
            sendMsg(MSG_TYPE_SHOW_PRINTING_DIALOG);
        }
    }

    public abstract void finish();

    /**
     * 处理控件不支持
     */
    @Override
    public abstract void noPrint();

    /**
     * 是否需要  正在打印弹窗 用来防止重复快速点击
     */
    public boolean isNeedPrintingDialog() {
        return true;
    }

}
