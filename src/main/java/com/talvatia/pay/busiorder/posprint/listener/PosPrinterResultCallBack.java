/*
 * Two notifications around a print job: one when printing starts and one when it ends.
 */
package com.talvatia.pay.busiorder.posprint.listener;

public interface PosPrinterResultCallBack {
    void startPrint();

    void printFinish();
}
