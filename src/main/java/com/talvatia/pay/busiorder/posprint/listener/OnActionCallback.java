/*
 * Receives an action's integer result and message, and a success flag with a message when opening.
 */
package com.talvatia.pay.busiorder.posprint.listener;

public interface OnActionCallback {
    void onActionResult(int resultCode, String msg);

    void onOpenResult(boolean suc, String msg);
}
