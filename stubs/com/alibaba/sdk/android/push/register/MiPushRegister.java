// Stand-in for the Aliyun mobile push SDK's MiPushRegister (the Xiaomi vendor channel): this host has no vendor push channel.
package com.alibaba.sdk.android.push.register;

import android.app.Application;
import android.util.Log;

public class MiPushRegister {

    public static void register(Application application, String appId, String appKey) {
        Log.i("MiPushRegister", "no Xiaomi push channel on this host; pushes come through CloudPushService");
    }
}
