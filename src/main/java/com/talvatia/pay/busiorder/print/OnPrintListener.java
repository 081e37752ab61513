/*
 * Reports whether a print succeeded, with an error message.
 */
package com.talvatia.pay.busiorder.print;

public interface OnPrintListener {
    void onPrintCallback(boolean printResult , String errMsg);
}
