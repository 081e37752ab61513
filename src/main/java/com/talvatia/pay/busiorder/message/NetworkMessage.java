/*
 * Reports network connectivity in connect, tagged NETWORK_STATUS.
 */
package com.talvatia.pay.busiorder.message;

/**
 * 网络变化消息
 */
public class NetworkMessage extends BaseMessage{
    public boolean connect;

    public NetworkMessage(boolean connect) {
        this.connect = connect;
        this.what = MessageType.NETWORK_STATUS;
    }
}
