/*
 * Receives each MQTT message's topic and GBK-decoded text before order handling.
 */
package com.talvatia.pay.busiorder.mqtt;

public interface MessageHandlerCallBack {
	void messageSuccess(String topic, String msg);
}
