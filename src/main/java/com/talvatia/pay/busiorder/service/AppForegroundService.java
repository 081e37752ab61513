/*
 * Foreground service that keeps the print socket connection open. Each start posts a notification
 * the user cannot clear, whose tap brings MainActivity forward. It then calls startForeground, and
 * only after that opens PrintSocketManager. onDestroy removes the notification and closes the
 * connection. START_STICKY makes the system recreate the service after it is killed, and the
 * socket reopens through onStartCommand.
 */
package com.talvatia.pay.busiorder.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.mqtt.PrintSocketManager;

public class AppForegroundService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(this, MainActivity.class);
        //设置通知的Flags是Intent.FLAG_ACTIVITY_SINGLE_TOP，避免多次拉起主Activity
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE stops the receiver from changing the intent, and Android 12 and later
        // require either this flag or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        // On Android 8 and later, the notification appears only if a channel with this id has been
        // created.
        Notification notification = new NotificationCompat.Builder(this, "com.huawei.android.pushagent")
                .setContentTitle(getString(R.string.app_name) + getString(R.string.notify_content_title))
                .setContentText(getString(R.string.notify_content_text))
                //大图标，使用应用的ICON
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.od_ic_launcher))
                //小图标，显示在状态栏
                .setSmallIcon(R.mipmap.od_alicloud_notification_small_icon)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent).build();
        notification.flags = Notification.FLAG_NO_CLEAR;
        // Id 1 is reused, so repeated start commands replace the same notification instead of
        // adding new ones.
        startForeground(1, notification);
        //在通知启动之后启动长连接
        PrintSocketManager.getInstance().open();
        // After the process is killed, the system restarts the service with a null intent; this
        // method does not read the intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification.
        stopForeground(true);
        //关闭长连接
        PrintSocketManager.getInstance().close();
        // The socket is closed before the superclass teardown runs.
        super.onDestroy();
    }
}
