/*
 * Handler that intercepts timeout codes before normal handling: subclasses override
 * onConnectTimeOut or onLoginTimeOut, and every other code goes through super.dispatchMessage to
 * the usual handleMessage path.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class NetworkHandler extends Handler {
    public NetworkHandler() {
        super();
    }

    public NetworkHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case ConnectionConfig.CONNECT_TIME_OUT:
            // Messages whose what equals SOCKET_TIMEOUT, 60000, take the same connect-timeout path
            // as CONNECT_TIME_OUT.
            case ConnectionConfig.SOCKET_TIMEOUT:
                onConnectTimeOut();
                break;
            case ConnectionConfig.LOGIN_TIMEOUT:
                onLoginTimeOut();
                break;
            default:
                super.dispatchMessage(msg);
                break;
        }
    }

    public void onConnectTimeOut() {
    }

    public void onLoginTimeOut() {
    }
}
