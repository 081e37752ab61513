// Stand-in for the Aliyun mobile push SDK's CloudPushService: register gives a device id kept for the process, and pushes handed in here reach the intent service the app set.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class CloudPushService {

    private static final String NOTIFICATION_ID_KEY = "_ALIYUN_NOTIFICATION_ID_";

    private final Context context;
    private String deviceId = "";
    private Class<? extends AliyunMessageIntentService> intentService;
    private int lastNotificationId;

    public CloudPushService(Context context) {
        this.context = context;
    }

    /** There is no push server: registering gives this process its device id and brings the channel up. */
    public void register(Context context, CommonCallback callback) {
        synchronized (this) {
            if (deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        PushServiceFactory.getPushControlService().setConnected(true);
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    /** Empty until register has run. */
    public String getDeviceId() {
        return deviceId;
    }

    public String getUTDeviceId() {
        return deviceId;
    }

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> intentService) {
        this.intentService = intentService;
    }

    /** The stand-in posts no system notifications (pushes go straight to the intent service), so icons are not used. */
    public void setNotificationLargeIcon(Bitmap icon) {
    }

    public void setNotificationSmallIcon(int iconId) {
    }

    /** The stand-in posts no system notifications, so there are none to clear. */
    public void clearNotifications() {
    }

    /** No server to report the dismissal to. */
    public void dismissMessage(CPushMessage message) {
    }

    /** A push message (no notification) arrives: the intent service's onMessage. */
    public boolean deliverMessage(String title, String content) {
        CPushMessage message = new CPushMessage(title, content);
        return deliver(service -> service.onMessage(context, message));
    }

    /**
     * A notification arrives: the intent service's onNotification. Like the SDK, each notification
     * gets an id in its extras under _ALIYUN_NOTIFICATION_ID_.
     */
    public boolean deliverNotification(String title, String summary, Map<String, String> extraMap) {
        Map<String, String> extras = withNotificationId(extraMap);
        return deliver(service -> service.onNotification(context, title, summary, extras));
    }

    /**
     * The user opens a notification: onNotificationOpened when it has an open action, else
     * onNotificationClickedWithNoAction. The extras reach the callback as a JSON object text.
     */
    public boolean openNotification(String title, String summary, Map<String, String> extraMap, boolean hasAction) {
        String extras = new JSONObject(extraMap).toString();
        return deliver(service -> {
            if (hasAction) {
                service.onNotificationOpened(context, title, summary, extras);
            } else {
                service.onNotificationClickedWithNoAction(context, title, summary, extras);
            }
        });
    }

    private synchronized Map<String, String> withNotificationId(Map<String, String> extraMap) {
        Map<String, String> extras = new HashMap<>(extraMap);
        if (!extras.containsKey(NOTIFICATION_ID_KEY)) {
            extras.put(NOTIFICATION_ID_KEY, String.valueOf(++lastNotificationId));
        }
        return extras;
    }

    /** Makes an instance of the app's intent service on the application context and calls it; false when not registered. */
    private boolean deliver(Consumer<AliyunMessageIntentService> callback) {
        if (deviceId.isEmpty() || intentService == null) {
            return false;
        }
        AliyunMessageIntentService service;
        try {
            service = intentService.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + intentService.getName(), e);
        }
        service.attach(context);
        callback.accept(service);
        return true;
    }
}
