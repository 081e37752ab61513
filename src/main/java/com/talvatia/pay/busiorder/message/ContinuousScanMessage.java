/*
 * Carries a scanned barcode tagged SCAN_CODE_ADD_CART. The field starts as "" and the constructor
 * overwrites it.
 */
package com.talvatia.pay.busiorder.message;

/**
 * 连续扫码点菜
 */

public class ContinuousScanMessage extends BaseMessage {
    public String barcode = "";

    public ContinuousScanMessage(String barcode) {
        this.what = MessageType.SCAN_CODE_ADD_CART;
        this.barcode = barcode;
    }
}
