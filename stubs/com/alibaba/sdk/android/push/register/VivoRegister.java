// Stand-in for the Aliyun mobile push SDK's VivoRegister (the vivo vendor channel): this host has no vendor push channel.
package com.alibaba.sdk.android.push.register;

import android.app.Application;
import android.util.Log;

public class VivoRegister {

    public static void register(Application application) {
        Log.i("VivoRegister", "no vivo push channel on this host; pushes come through CloudPushService");
    }
}
