/*
 * Receives the code string produced by a scan.
 */
package com.talvatia.pay.busiorder.listener;

public interface OnScannerListener {
    void onScannerResult(String code);
}
