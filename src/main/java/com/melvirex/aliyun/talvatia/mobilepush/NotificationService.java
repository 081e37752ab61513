/*
 * Notification listener service whose start command dismisses a cloud push message when the
 * service is started with the app's notification delete action. The CPushMessage parcel in the
 * intent's message extra is passed to the push service's dismissMessage. The listener's own action
 * and any other action are only logged, and the super result is always returned.
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;

public class NotificationService extends NotificationListenerService {
    public static final String TAG = "NotificationService";

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service; action then stays null and
        // neither branch runs.
        String action = intent == null ? null : intent.getAction();
        FyLog.i("wyl", "action= " + action);
        if ("com.melvirex.aliyun.talvatia.mobilepush.NOTIFICATION_DELETE".equals(action)) {
            CPushMessage message = intent.getParcelableExtra("message");
            PushServiceFactory.getCloudPushService().dismissMessage(message);
        } else if ("android.service.notification.NotificationListenerService".equals(action)) {
            FyLog.i("wyl", "触发了通知监听服务");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FyLog.i("wyl", "onCreate");

        // new Handler() binds to the looper of the thread running onCreate; the posted task only
        // logs after one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FyLog.i("wyl", "NotificationService post");
            }
        }, 1000);
    }
}
