/*
 * Sends string data across the bridge, optionally with a reply callback.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.jsbridge;

public interface WebViewJavascriptBridge {

    void send(String data);

    void send(String data, CallBackFunction responseCallback);

}
