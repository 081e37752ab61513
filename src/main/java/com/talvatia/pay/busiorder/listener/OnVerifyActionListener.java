/*
 * Receives whether a verify action succeeded, along with a message.
 */
package com.talvatia.pay.busiorder.listener;

public interface OnVerifyActionListener {
    void onVerifyAction(boolean isSuccess,String msg);
}
