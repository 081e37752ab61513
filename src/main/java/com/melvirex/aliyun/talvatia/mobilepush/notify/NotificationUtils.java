/*
 * Registers the app's notification channels on Android 8.0 (API 26) and later, and does nothing on
 * older versions. Both channels join one group named after the app. CHANNEL_ID is a
 * high-importance channel with lights, vibration and Do Not Disturb bypass. CHANNEL_HUAWEI_ID is a
 * default-importance, non-vibrating channel that plays the bundled pay_notify sound.
 */
package com.melvirex.aliyun.talvatia.mobilepush.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * 通知栏相关类
 *
 */
public class NotificationUtils {
    public static final  String CHANNEL_HUAWEI_ID = "com.huawei.android.pushagent";
    public static final String CHANNEL_ID = "1";
    public static final String GROUP_ID = "group_1";

    public static void setNotificationChanl(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannelGroup notificationGroup = new NotificationChannelGroup(GROUP_ID,context.getString(R.string.app_name)+"易");
            notificationManager.createNotificationChannelGroup(notificationGroup);

            String description = context.getString(R.string.app_name)+"交易通知";
            // Once a channel with this ID exists on the device, creating it again does not change
            // its importance, lights, vibration or sound, so changing those settings needs a new
            // channel ID.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "交易通知", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setGroup(GROUP_ID);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setBypassDnd(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//允许锁屏通知
            mChannel.setShowBadge(true);//在桌面icon右侧角标
            // The pattern alternates wait and vibrate durations and starts with a wait: a 100 ms
            // pause, a 200 ms buzz, a 300 ms pause and so on, 2800 ms in all.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);

            Uri uri = null;
            try {
                // Refers to the raw resource by its numeric id; if building the Uri throws, uri
                // stays null and the channel below is given a null sound.
                uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.pay_notify);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NotificationChannel channelHuaWei = new NotificationChannel(
                    CHANNEL_HUAWEI_ID, "交易通知",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channelHuaWei.setGroup(GROUP_ID);
            channelHuaWei.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channelHuaWei.enableVibration(false);//关闭震动
            // USAGE_NOTIFICATION with CONTENT_TYPE_SPEECH marks the pay_notify sound as spoken
            // audio that is played as a notification.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            channelHuaWei.setSound(uri, audioAttributes);
            notificationManager.createNotificationChannel(channelHuaWei);
            Notification notify2 = new NotificationCompat.Builder(context, CHANNEL_HUAWEI_ID)
                    .setContentTitle(context.getString(R.string.app_name)+context.getString(R.string.notify_content_title))
                    .setContentText(context.getString(R.string.notify_content_text))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .build();
            // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all
            // action.
            notify2.flags = Notification.FLAG_NO_CLEAR;
        }
    }
}
