// Stand-in for the Aliyun mobile push SDK's MeizuRegister (the Meizu vendor channel): this host has no vendor push channel.
package com.alibaba.sdk.android.push.register;

import android.app.Application;
import android.util.Log;

public class MeizuRegister {

    public static void register(Application application, String appId, String appKey) {
        Log.i("MeizuRegister", "no Meizu push channel on this host; pushes come through CloudPushService");
    }
}
