/*
 * Callbacks for a notification action popup: delete receives the popup, and cancel receives
 * nothing.
 */
package com.talvatia.pay.busiorder.listener;

import com.talvatia.pay.busiorder.views.CustomPopWindow;

/**
 * 通知消息操作
 */
public interface NotifyOptionListener {
    void onClickDelete(CustomPopWindow popWindow);
    void onClickCancel();
}
