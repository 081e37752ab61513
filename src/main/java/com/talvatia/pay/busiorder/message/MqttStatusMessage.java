/*
 * Reports an MQTT connection state in connect, tagged MQTT_STATUS.
 */
package com.talvatia.pay.busiorder.message;

public class MqttStatusMessage extends BaseMessage {
    public boolean connect;

    public MqttStatusMessage(boolean connect) {
        this.connect = connect;
        this.what = MessageType.MQTT_STATUS;
    }
}
