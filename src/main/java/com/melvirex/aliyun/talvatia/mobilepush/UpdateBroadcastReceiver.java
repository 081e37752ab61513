/*
 * Does two jobs for the update flow. When a Wi-Fi state or supplicant connection broadcast reports
 * CONNECTED, it starts SoftwareUpdateService, but only if today's date (yyyy-MM-dd) differs from
 * the saved update date. When it receives one of the two update broadcasts sent by that service,
 * it marks the app as opened and posts a notification. Posting the notification saves today's
 * date, which blocks further connection-triggered checks that day. Tapping the notification opens
 * SoftwareUpdateActivity with the url, versionDesc, latestVersion and updateFlag extras copied
 * through.
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;
import android.os.Build;

import com.melvirex.aliyun.talvatia.mobilepush.activity.SoftwareUpdateActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 接收更新广播Receiver
 * 
 */
public class UpdateBroadcastReceiver extends BroadcastReceiver {
	public UpdateBroadcastReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Both branches below compare the action with equals, so a null action must stop here.
		if (action == null) {
			return;
		}
			//获取当前系统日期（年-月-日），如果与上次保存的不一样，则启动更新
			Date curDate = new Date(System.currentTimeMillis());
			// The date is only saved when a notification is shown. So a check that returns flag
			// "0" saves nothing, and the next Wi-Fi connect on the same day starts the service
			// again.
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			String nowDate = sf.format(curDate);
			String saveDate = PreferencesUtils.getUpdateDate(context);
			if (!nowDate.equals(saveDate)) {
				// Both Wi-Fi actions are handled the same way. A connected state from either one
				// starts the service, and a single event can match at most one of them.
				if(action.equals("android.net.wifi.STATE_CHANGE")){
					// Any state other than CONNECTED, or a missing extra, is ignored.
					NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
					if (networkInfo != null && networkInfo.getState() != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
						Intent updateService = new Intent(context, SoftwareUpdateService.class);
						context.startService(updateService);
					}
				}
				if(action.equals("android.net.wifi.supplicant.CONNECTION_CHANGE")){
					NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
					if (networkInfo != null && networkInfo.getState() != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
						Intent updateService = new Intent(context, SoftwareUpdateService.class);
						context.startService(updateService);
					}
				}
			}
			// Sits outside the date check, so an update broadcast always shows the notification,
			// even if a check already ran today.
			if(action.equals("com.talvatia.mobilepush.action.UPDATE_SOFTWARE") || action.equals("com.talvatia.mobilepush.action.UPDATE_SOFTWARE_STRONGLY")){
				PreferencesUtils.initAppOpened(context);
				//升级提示高版本时：通知栏显示更新提示
				showNotificationProgress(context, intent);
			}
	}

	/**
	 * Saves today's date first, then builds a notification whose tap opens the update screen with
	 * the four extras copied from the incoming broadcast.
	 */
	public void showNotificationProgress(Context context,Intent intent){
		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String nowDate = sf.format(curDate);
		PreferencesUtils.saveUpdateDate(context, nowDate);
		// Serves only to carry the four extras; buildClickContent copies them again into an
		// explicit intent for SoftwareUpdateActivity.
		Intent updateIntent = new Intent("");
		updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		updateIntent.putExtra("url", intent.getStringExtra("url"));
		updateIntent.putExtra("versionDesc", intent.getStringExtra("versionDesc"));
		updateIntent.putExtra("latestVersion", intent.getStringExtra("latestVersion"));
		updateIntent.putExtra("updateFlag", intent.getStringExtra("updateFlag"));

		Notification.Builder builder = null;
		// On Android O and later, a Notification.Builder must be given a channel id; older
		// releases use the constructor without one.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(context, "com.huawei.android.pushagent");
		} else {
			builder = new Notification.Builder(context);
		}
			builder.setContentTitle(context.getResources().getString(R.string.software_update_notice));
			builder.setSmallIcon(R.mipmap.alicloud_notification_small_icon);
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
			builder.setContentText(context.getResources().getString(R.string.software_update_content));



		// 获取通知
		Notification notification = builder.getNotification();
		notification.defaults = Notification.DEFAULT_SOUND;
		// Auto-cancel removes the notification when it is tapped, and no-clear keeps it through a
		// clear-all.
		notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
		notification.contentIntent = buildClickContent(context, updateIntent);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed id of 9999 makes each new update notification replace the previous one rather
		// than stack.
		notificationManager.notify(9999, notification);
	}

	/**
	 * Builds a notification with the legacy constructor (icon, ticker text, timestamp), posts it
	 * under id 100, and then saves today's date, like showNotificationProgress does.
	 */
	private void sendNotification(Context context, Intent intent) {
		// 定义Notification信息
		Notification notification = new Notification(R.mipmap.ic_launcher, context.getString(R.string.software_update_notice),
				System.currentTimeMillis());

		Intent updateIntent = new Intent("");
		updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		updateIntent.putExtra("url", intent.getStringExtra("url"));
		updateIntent.putExtra("versionDesc", intent.getStringExtra("versionDesc"));
		updateIntent.putExtra("latestVersion", intent.getStringExtra("latestVersion"));
		updateIntent.putExtra("updateFlag", intent.getStringExtra("updateFlag"));
		PendingIntent pm = PendingIntent.getActivity(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 通知默认值
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(100, notification);

		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String nowDate = sf.format(curDate);
		PreferencesUtils.saveUpdateDate(context, nowDate);

	}

	/**
	 * Request code 0 with FLAG_UPDATE_CURRENT means every call refers to the same PendingIntent.
	 * The extras from the latest broadcast overwrite earlier ones, so an older notification also
	 * opens with the newest URL.
	 */
	public PendingIntent buildClickContent(Context context,Intent intent) {
		Intent updateIntent = new Intent(context, SoftwareUpdateActivity.class);
		updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		updateIntent.putExtra("url", intent.getStringExtra("url"));
		updateIntent.putExtra("versionDesc", intent.getStringExtra("versionDesc"));
		updateIntent.putExtra("latestVersion", intent.getStringExtra("latestVersion"));
		updateIntent.putExtra("updateFlag", intent.getStringExtra("updateFlag"));
		PendingIntent pm = PendingIntent.getActivity(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pm;
	}

	/**
	 * Registers a channel with the given id, name and importance, shown fully on the lock screen.
	 */
	private void createNotificationChannel(Context context, String channelId, String channelName,int imp) {
		NotificationChannel channel = new NotificationChannel(channelId, channelName, imp);
		channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(channel);
	}

}
