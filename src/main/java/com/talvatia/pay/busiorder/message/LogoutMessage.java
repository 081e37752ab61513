/*
 * A message with no payload, tagged with the LOGOUT type.
 */
package com.talvatia.pay.busiorder.message;

public class LogoutMessage extends BaseMessage {
    public LogoutMessage() {
        this.what = MessageType.LOGOUT;
    }
}
