package com.talvatia.pay.busiorder.mqtt;

public interface OnConnectListener {
	/**
	 * 连接回调
	 * 
	 * @param success
	 * @param str
	 *            如果成功，则是成功消息，如果失败则是错误的描述
	 */
	void onMqttConnect(boolean success, String str);

	/**
	 * 触发订阅
	 * @param success
	 * @param description
	 */
	void onMqttSubscribe(boolean success,String description);
}
