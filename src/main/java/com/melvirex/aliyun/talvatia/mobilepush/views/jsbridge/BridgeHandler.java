/*
 * Handles a bridged message and may reply through the callback.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

}
