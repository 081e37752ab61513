// Stand-in for the Aliyun mobile push SDK's HuaWeiRegister (the Huawei vendor channel): this host has no vendor push channel.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {

    public static void register(Application application) {
        Log.i("HuaWeiRegister", "no Huawei push channel on this host; pushes come through CloudPushService");
    }
}
