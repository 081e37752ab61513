/*
 * Callback contract for a print job: start, success with an error code, failure, finish, or
 * nothing to print.
 */
package com.fy.printlibrary.printer;

public interface OnPrinterResultCallBack {

    void printFinish();

    void startPrint();

    /**
     * 打印成功回调
     */
    void printSuccess(TicketPrintBean ticketPrintBean, int error);

    /**
     * 打印失败回调
     */
    void printFail(TicketPrintBean ticketPrintBean);

    /**
     * 本次POS不需要打印
     */
    void noPrint();
}
