// Stand-in for the Aliyun mobile push SDK's HonorRegister (the Honor vendor channel): this host has no vendor push channel.
package com.alibaba.sdk.android.push;

import android.app.Application;
import android.util.Log;

public class HonorRegister {

    public static void register(Application application) {
        Log.i("HonorRegister", "no Honor push channel on this host; pushes come through CloudPushService");
    }
}
