package com.talvatia.pay.busiorder.listener;

import com.talvatia.pay.busiorder.views.CustomPopWindow;

/**
 * Callbacks for a navigation choice popup: the two map options receive the popup, and cancel
 * receives nothing.
 */
public interface MapNavListener {
    void onClickBaidu(CustomPopWindow popWindow);
    void onClickGaode(CustomPopWindow popWindow);
    void onClickCancel();
}
