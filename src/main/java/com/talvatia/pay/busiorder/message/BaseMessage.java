/*
 * Base of app messages. The public what field holds a MessageType code and defaults to 0, the same
 * value as LOGOUT.
 */
package com.talvatia.pay.busiorder.message;

public class BaseMessage {
    public int what;

    public BaseMessage() {
    }

    public BaseMessage(int what) {
        this.what = what;
    }

}
