/*
 * Downloads an update APK in the background, tracks progress in a custom notification, and then
 * turns that notification into an install shortcut. onStart opens the same URL in a browser and,
 * if no download thread is alive, starts a thread that posts the notification and spawns the
 * download thread. The download runnable reports through mHandler with message codes: 0 for
 * finished, 1 for progress with the percent in arg1, 2 for cancelled, and 3 for failed. A
 * broadcast with the STOP_DOWNLOAD action sets the shared canceled flag, and the read loop checks
 * it after each chunk.
 */
package com.melvirex.aliyun.talvatia.mobilepush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.talvatia.pay.baselibrary.FULog;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FileUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Service下载app
 */
public class DownloadService extends Service {

    /**
     * downloadApk reassigns this to the thread running mdownApkRunnable, so once the download
     * begins, the isAlive check in onStart tracks it.
     */
    private Thread downLoadThread;
    private int progress;
    /**
     * Set true by the stop broadcast or when the stream ends; the read loop exits at its next
     * check.
     */
    private boolean canceled;
    private String apkUrl = "";
    /**
     * The download thread fills this in once it creates the target file; message 0 reads it to
     * find the APK to install.
     */
    private String saveFileName = "";
    private String apkFileName = "MobilePush.apk";
    Notification mNotification;
    // 通知栏消息ID
    private static final int NOTIFY_ID = 0;
    private NotificationManager mNotificationManager;

    /**
     * The no-argument Handler constructor runs while the service is built on the main thread, so
     * these cases run on the main looper and can update the notification views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Completion turns the notification into an install shortcut that is removed
                    // when tapped.
                    mNotification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_AUTO_CANCEL;
                    RemoteViews rv = mNotification.contentView;
                    rv.setTextViewText(R.id.title, "下载完毕，点击安装");
                    rv.setProgressBar(R.id.progressBar, 100, 100, false);
                    rv.setViewVisibility(R.id.stop, View.GONE);
                    File apkfile = new File(saveFileName);
                    // If the file was never written, the handler returns early, so no install
                    // action is attached and the notification is not posted again.
                    if (!apkfile.exists())
                        return;
                    // 通过Intent安装APK文件
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.melvirex.aliyun.talvatia.mobilepush" + ".fileProvider", apkfile);
                        i.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    PendingIntent contentIntent = PendingIntent.getActivity(DownloadService.this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                    mNotification.contentIntent = contentIntent;
                    mNotificationManager.notify(NOTIFY_ID, mNotification);
                    break;
                case 1:
                    int rate = msg.arg1;
                    // Below 100, only the bar moves. At 100, the finished text shows and the
                    // service stops, and message 0 still follows to attach the install action.
                    if (rate < 100) {
                        RemoteViews contentview = mNotification.contentView;
                        contentview.setProgressBar(R.id.progressBar, 100, rate, false);
                    } else {
                        RemoteViews contentview = mNotification.contentView;
                        contentview.setTextViewText(R.id.title, "下载完毕，点击安装");
                        contentview.setProgressBar(R.id.progressBar, 100, 100, false);
                        contentview.setViewVisibility(R.id.stop, View.INVISIBLE);

                        stopSelf();// 停掉服务自身
                    }
                    mNotificationManager.notify(NOTIFY_ID, mNotification);
                    break;
                case 2:
                    // Cancel removes the notification entirely and stops the service.
                    mNotificationManager.cancel(NOTIFY_ID);
                    stopSelf();
                    break;
                case 3:
                    // Failure shows the error text and hides the stop control; the last
                    // setProgressBar call leaves the bar at 0.
                    mNotification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                    RemoteViews rtv = mNotification.contentView;
                    rtv.setTextViewText(R.id.title, "软件更新失败");
                    rtv.setProgressBar(R.id.progressBar, 100, 100, false);
                    rtv.setViewVisibility(R.id.stop, View.GONE);
                    rtv.setProgressBar(R.id.progressBar, 100, 0, false);
                    mNotificationManager.notify(NOTIFY_ID, mNotification);
                    stopSelf();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate so the receiver does not outlive the service.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
        Log.v("downloadsvc", "download onDestroy");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.v("downloadsvc", "download onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        Log.v("downloadsvc", "download onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        IntentFilter filter = new IntentFilter("com.talvatia.mobilepush.action.STOP_DOWNLOAD");
        registerReceiver(mBroadcastReceiver, filter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Setting canceled ends the read loop after its current chunk; message 2 then removes
            // the notification and stops the service.
            if (intent.getAction().equals("com.talvatia.mobilepush.action.STOP_DOWNLOAD")) {
                canceled = true;
                mHandler.sendEmptyMessage(2);
            }
        }
    };

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            apkUrl = intent.getStringExtra("url");
            Log.v("apkdl", "apkUrl =" + apkUrl);
            // The url extra is a path appended to ConnectionType.URL, the same base the download
            // runnable uses, so the browser and the in-app download fetch the same address.
            Uri uri = Uri.parse(ConnectionType.URL + apkUrl);
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(uri);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(webIntent);

            // Clears any notification left from an earlier run before the new download posts its
            // own.
            mNotificationManager.cancel(NOTIFY_ID);
            // A second start while a download thread is alive only opens the browser again and
            // starts no new download.
            if (downLoadThread == null || !downLoadThread.isAlive()) {
                progress = 0;
                downLoadThread = new Thread() {
                    @Override
                    public void run() {
                        setUpNotification();
                        startDownload();
                    }
                };
                downLoadThread.start();
            }
        }
    }

    /**
     * Resets canceled so a stop from an earlier run does not end this download at once.
     */
    private void startDownload() {
        canceled = false;
        downloadApk();
    }

    // 初始化通知栏
    private void setUpNotification() {
        // Uses the download_remoteview layout as the content view, which the handler later updates
        // by view id (title, progressBar, stop).
        mNotification = new NotificationCompat.Builder(this, "1").setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).setSmallIcon(R.mipmap.alicloud_notification_small_icon).setContentTitle("富掌柜商户版有新版本了").setContentText("点击更新").setContent(new RemoteViews(getPackageName(), R.layout.download_remoteview)).build();

        // Until the download finishes, a tap opens LauncherActivity; message 0 replaces this with
        // the install intent.
        PendingIntent pd = PendingIntent.getActivity(this, 0, new Intent(this, LauncherActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        mNotification.contentIntent = pd;
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    private void downloadApk() {
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    private int lastRate = 0;

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(ConnectionType.URL + apkUrl);
                FyLog.i("apkdl", "apk下载路径： " + url);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();

                // The content length drives the percentage. For example, with a length of 2048 and
                // 1024-byte reads, progress is 50 after the first read and 100 after the second.
                int length = conn.getContentLength();
                is = conn.getInputStream();

                File rootPath = new File(FULog.DOWN_APK_PATH);
                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                }

                // Any old APK at the same path is deleted first, so each download writes a fresh
                // file.
                File apkFile = new File(rootPath, apkFileName);
                if (rootPath.exists()) {
                    apkFile.delete();
                }
                apkFile.createNewFile();
                saveFileName = apkFile.getAbsolutePath();
                FyLog.i("apkdl", "saveFileName = " + saveFileName);
                fos = new FileOutputStream(apkFile);
                int count = 0;
                byte[] buf = new byte[1024];
                do {
                    int numRead = is.read(buf);
                    count += numRead;
                    progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = progress;
                    // Only rises of at least one percent are posted, which caps updates at about
                    // 100 per download; with lastRate at 49, a progress of 49 is dropped and 50 is
                    // sent.
                    if (progress >= lastRate + 1) {
                        mHandler.sendMessage(msg);
                        lastRate = progress;
                    }
                    // read returns -1 at end of stream. This counts as completion: it sends
                    // message 0 and sets canceled to end the loop. The check comes before write,
                    // so a negative length is never written.
                    if (numRead <= 0) {

                        // 下载完成通知安装
                        mHandler.sendEmptyMessage(0);
                        canceled = true;
                        break;
                    }
                    fos.write(buf, 0, numRead);
                } while (!canceled);// 点击取消就停止下载.

                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(3);
                return;
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(3);
                return;
            } finally {
                // Runs on every exit path, including after the explicit close calls in the normal
                // path.
                FileUtils.closeQuietly(fos);
                FileUtils.closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }
    };


}
