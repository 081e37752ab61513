// Stand-in for the Aliyun mobile push SDK's OppoRegister (the OPPO vendor channel): this host has no vendor push channel.
package com.alibaba.sdk.android.push.register;

import android.app.Application;
import android.util.Log;

public class OppoRegister {

    public static void register(Application application, String appKey, String appSecret) {
        Log.i("OppoRegister", "no OPPO push channel on this host; pushes come through CloudPushService");
    }
}
