/*
 * Callbacks for a tips popup: confirm receives the popup, and cancel receives nothing.
 */
package com.talvatia.pay.busiorder.listener;

import com.talvatia.pay.busiorder.views.CustomPopWindow;

public interface TipsListener {
    void onCancel();
    void onConfirm(CustomPopWindow popWindow);
}
