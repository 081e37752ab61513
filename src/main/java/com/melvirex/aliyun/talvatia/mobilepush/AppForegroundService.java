/*
 * Runs as a foreground service that shows a non-clearable, high-priority notification; tapping it
 * opens one of two main activities, chosen by a stored preference. Each start rebuilds the
 * notification and posts it again under foreground id 1. START_STICKY asks the system to recreate
 * the service if it is killed. onDestroy leaves the foreground state and removes the notification.
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.melvirex.aliyun.talvatia.mobilepush.activity.Main2020Activity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

public class AppForegroundService extends Service {

    private final String TAG = "AppForegroundServiceNew";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; returning null means clients can only start the service.
        return null;
    }

    //启动服务
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Intent intent1 = new Intent();
        // The preference picks the activity the notification opens; FLAG_ACTIVITY_CLEAR_TOP brings
        // an existing instance forward by closing activities above it instead of stacking another
        // copy.
        if(PreferencesUtils.getIsNewView(this)){
            intent1.setClass(this, MainNewActivity.class);
        }else{
            intent1.setClass(this, Main2020Activity.class);
        }
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE meets the platform rule, from API 31, that every PendingIntent must
        // declare its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent1,
                PendingIntent.FLAG_IMMUTABLE);

        // The notification goes to the channel whose id is this literal string; on Android 8 and
        // later that channel has to exist for the notification to be valid.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.huawei.android.pushagent");
        Notification notification = builder.setContentTitle(getString(R.string.app_name) + getString(R.string.notify_content_title)).setContentText(getString(R.string.notify_content_text)).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).setSmallIcon(R.mipmap.alicloud_notification_small_icon).setDefaults(Notification.DEFAULT_VIBRATE).setPriority(NotificationCompat.PRIORITY_MAX).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setContentIntent(pendingIntent).setOngoing(true).build();

        /**
         * 设置服务为前台服务
         */
        notification.flags = NotificationCompat.FLAG_NO_CLEAR;
        // startForeground must be called soon after a foreground start or the system stops the
        // app; reusing id 1 on every start updates the same notification in place.
        startForeground(1, notification);

        // 如果Service被终止
        // 当资源再次可用时会自动重启
        return START_STICKY;
    }

    /**
     * 监听app任务被移除
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e(TAG, "AppForegroundServiceNew---->onTaskRemoved,停止服务");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        // Passing true removes the notification as the service leaves the foreground state.
        stopForeground(true);
        stopPlayMusic();
        Log.e(TAG, "AppForegroundServiceNew---->onDestroy,停止服务");
        super.onDestroy();
    }


    private void startPlayMusic() {
    }

    private void stopPlayMusic() {
    }

    private void playOrderSound(final Context context) {
    }
}
