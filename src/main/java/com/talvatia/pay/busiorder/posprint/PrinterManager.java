/*
 * Prints a TicketPrintBean one printer run at a time and reports progress through
 * OnPrinterResultCallBack. print works out the bean's pages once, through totalPage and addPages.
 * It sends noPrint when there is no bean or the bean has no pages, and otherwise calls startPrint.
 * startPrint fills a template for the bean's type and starts the printer on an io thread. The
 * printer's answer is handled on the Android main thread. A "success" answer moves the bean to its
 * next page and sends printFinish once the bean reports it is finished. Any other answer, or a
 * stream error, writes errorCode and errorMsg into the bean and calls printFail.
 */
package com.talvatia.pay.busiorder.posprint;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.basedevice.callback.DeviceCallback;
import com.talvatia.pay.busiorder.posprint.template.PayTicketTemplate;
import com.talvatia.pay.busiorder.util.Logger;
import com.fy.printlibrary.printer.OnPrinterResultCallBack;
import com.fy.printlibrary.printer.PrinterUtils;
import com.fy.printlibrary.printer.TicketPrintBean;
import com.fy.printlibrary.printer.template.BasePrinterTemplate;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class PrinterManager {

    private static PrinterManager mInstance;

    private PrinterManager() {

    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized PrinterManager getInstance() {
        if (mInstance == null) {
            mInstance = new PrinterManager();
        }
        return mInstance;
    }

    public void print(TicketPrintBean bean, OnPrinterResultCallBack callBack) {
        // A null bean gets noPrint only when a callback exists; with both null, the check below
        // returns silently.
        if (bean == null && callBack != null) {
            callBack.noPrint();
            return;
        }
        if (callBack == null) {
            return;
        }
        XLog.i("print status:" + PrinterUtils.getStatus());
        // Pages are added only on the bean's first pass, guarded by initPage, so calling print
        // again with the same bean keeps its page list.
        totalPage(bean);
        XLog.i("print 开始打印总页数：" + bean.size() + "当前页码：" + bean.currentPage());
        // An empty page list, for example a bean that is not a reprint and so got no pages from
        // totalPage, ends here with noPrint.
        if (bean.size() == 0) {
            callBack.noPrint();
            return;
        }
        startPrint(bean, callBack);
    }

    /**
     * Type 2 gets a PayTicketTemplate; every other type gets null.
     */
    private BasePrinterTemplate template(int printType) {
        // 仅支付小票有打印模板
        if (printType == 2) {
            return new PayTicketTemplate();
        }
        return null;
    }

    private void startPrint(final TicketPrintBean printModel, final OnPrinterResultCallBack mCallBack) {
        // startPrint is reported on the calling thread, before the printer work is scheduled.
        mCallBack.startPrint();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                BasePrinterTemplate template = template(printModel.type);
                PrinterUtils.Printer printer = PrinterUtils.getPrinter();
                template.makePrintInfo(printer, printModel);
                // Both outcomes become a single string: a result passes through unchanged, while
                // an error is encoded as "ERROR:code,msg" for onNext to parse.
                printer.start(new DeviceCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        e.onNext("ERROR:" + code + "," + msg);
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String errorMsg) {
                        // Only the exact string "success" counts as a printed page.
                        if ("success".equals(errorMsg)) {
                            Logger.i("print", "打印成功总页数：" + printModel.size() + "当前页码：" + printModel.currentPage());
                            printModel.nextPage();
                            // nextPage runs before isFinish, so printFinish fires on the success
                            // that completes the last page.
                            if (printModel.isFinish()) {
                                mCallBack.printFinish();
                            }
                        } else if (errorMsg != null && errorMsg.contains("ERROR:")) {
                            // substring(6) removes the six-character "ERROR:" prefix: "ERROR:-3,no
                            // paper" becomes "-3,no paper", giving code -3 and message "no paper".
                            String deMsg = errorMsg.substring(6);
                            String[] errorArray = deMsg.split(",");
                            // split drops trailing empty strings, so "ERROR:65282," leaves
                            // ["65282"], which has one element and takes the 65282 branch with
                            // code -10.
                            if (errorArray == null || errorArray.length < 2) {
                                if (deMsg.startsWith("65282")) {
                                    printModel.errorCode = -10;
                                    printModel.errorMsg = "打印失败，请卸载富掌柜并重启后重试";
                                } else {
                                    printModel.errorCode = -10;
                                    printModel.errorMsg = deMsg;
                                }
                            } else {
                                printModel.errorCode = Integer.parseInt(errorArray[0]);
                                // Only the text between the first and second comma becomes the
                                // message: "5,a,b" yields "a".
                                printModel.errorMsg = errorArray[1];
                            }
                            logPrintFail(printModel);
                            mCallBack.printFail(printModel);
                        } else if (errorMsg == null) {
                            printModel.errorCode = -10;
                            printModel.errorMsg = "未知错误";
                            logPrintFail(printModel);
                            mCallBack.printFail(printModel);
                        } else {
                            // Any other non-success answer is kept whole as the message, with code
                            // -10.
                            printModel.errorCode = -10;
                            printModel.errorMsg = errorMsg;
                            logPrintFail(printModel);
                            mCallBack.printFail(printModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown inside subscribe arrive here and are reported as code
                        // -10 with the exception's message.
                        e.printStackTrace();
                        printModel.errorCode = -10;
                        printModel.errorMsg = e.getMessage();
                        logPrintFail(printModel);
                        mCallBack.printFail(printModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void logPrintFail(TicketPrintBean printModel) {
        Logger.i("print", "打印错误总页数：" + printModel.size() + "当前页码：" + printModel.currentPage() + "错误码:" + printModel.errorCode + "错误消息：" + printModel.errorMsg);
    }

    private void totalPage(TicketPrintBean printModel) {
        if (printModel == null || printModel.initPage) {
            return;
        }
        // The flag is set before any pages are added, so this bean is never counted again.
        printModel.initPage = true;
        int type = printModel.type;

        // Passes 1 or 0 as the type and 0 as isReprint. A reprint therefore adds one page through
        // case 1, and any other bean adds none through case 0.
        addPages(printModel, printModel.isRePrint ? 1 : 0, 0);
    }


    /**
     * 计算总页数
     */
    private void addPages(TicketPrintBean printModel, int type, int isReprint) {
        // Cases 2 and 3 add pages only when isReprint is 1 or 2. For example, type 3 with
        // isReprint 2 calls addPages(1, 1, 2). Any type outside 0–3 adds nothing.
        switch (type) {
            case 0:
                break;
            case 1://默认打印一份
                printModel.addPages(1);
                break;
            case 2:
                if (isReprint == 1 || isReprint == 2) {
                    printModel.addPages(1, 2);
                }
                break;
            case 3:
                if (isReprint == 1) {
                    printModel.addPages(1, 3, 2);
                } else if (isReprint == 2) {
                    printModel.addPages(1, 1, 2);
                }
                break;
        }
    }

}
