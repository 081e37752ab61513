/*
 * Reports a device operation's typed result, or an error code with message.
 */
package com.talvatia.pay.basedevice.callback;

// 返回
public interface DeviceCallback<T>
{
	void onResult(T t);

	void onError(int errorCode,String error);
}
