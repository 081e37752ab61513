/*
 * Single callback that hands a connection result of type T back.
 */
package com.talvatia.pay.basedevice.callback;

public interface BaseConnectCallback<T> {
    void onConnect(T t);
}
