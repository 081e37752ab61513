// Stand-in for the Aliyun mobile push SDK's PushServiceFactory: there is no push server, the services live in this process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.PushControlService;

public class PushServiceFactory {

    private static CloudPushService cloudPushService;
    private static PushControlService pushControlService;

    private static Context application;

    /**
     * Must run before the getters; until then they return null. The services belong to one
     * application: a new one (a new process, or the next test's) gets new services.
     */
    public static synchronized void init(Context context) {
        if (cloudPushService == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            cloudPushService = new CloudPushService(application);
            pushControlService = new PushControlService();
        }
    }

    public static CloudPushService getCloudPushService() {
        return cloudPushService;
    }

    public static PushControlService getPushControlService() {
        return pushControlService;
    }
}
