/*
 * Receives a string reply sent back across the web bridge.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);

}
