// Stand-in for the Aliyun mobile push SDK's PushControlService: the state of the (in-process) push channel.
package com.alibaba.sdk.android.push;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushControlService {

    public interface ConnectionChangeListener {

        void onConnect();

        void onDisconnect(String code, String msg);
    }

    private boolean connected;
    private ConnectionChangeListener listener;

    public void setConnectionChangeListener(ConnectionChangeListener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The channel comes up again once the device has registered. */
    public void reconnect() {
        setConnected(!android.text.TextUtils.isEmpty(PushServiceFactory.getCloudPushService().getDeviceId()));
    }

    /** Drops the channel; register or reconnect brings it up again. */
    public void reset() {
        connected = false;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
        if (connected && listener != null) {
            listener.onConnect();
        }
    }
}
