/*
 * Receives the chosen cancel reason and the still-open dialog, which the receiver dismisses.
 */
package com.talvatia.pay.busiorder.dialog;

import android.content.DialogInterface;

public interface OnCancelReasonListener {
    void onDialogClick(String reason, DialogInterface dialog);
}
