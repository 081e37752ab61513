/*
 * Carries a notification count in num, tagged NOTIFY_NUM.
 */
package com.talvatia.pay.busiorder.message;

public class NotifyNumMessage extends BaseMessage {
    public int num;

    public NotifyNumMessage(int num) {
        this.num = num;
        this.what = MessageType.NOTIFY_NUM;
    }
}
