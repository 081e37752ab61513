package com.melvirex.aliyun.talvatia.mobilepush.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.DownloadService;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.SoftwareUpdateService;
import com.melvirex.aliyun.talvatia.mobilepush.activity.SoftwareUpdateActivity;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Main screen, two days after the last permission request: the optional update, its download and the install. */
    @Test
    public void mainScreenOffersUpdateDownloadsAndInstalls() throws Exception {
        MineFlow.server();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtil.put("isPermissionTime", System.currentTimeMillis() - 3 * 86400000L);
        FragmentActivity main = (FragmentActivity) AppRun.login("bjxg001", "Abc12345");
        DialogFragment dialog = updateDialog(main);
        View view = dialog.getView();
        assertTrue(((TextView) view.findViewById(R.id.tvVersionDesc)).getText().toString().contains("新增商户升级认证"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvCancel).getVisibility());
        AppRun.tap(view.findViewById(R.id.tvUpdate));
        AppRun.waitFor("the install screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.melvirex.aliyun.talvatia.mobilepush.fileProvider", install.getData().getAuthority());
        assertTrue(apkText(install).contains("version 4.3.0"));
    }

    /** About's check: nothing newer gives "暂无更新" and no dialog; below the minimum the dialog cannot be cancelled. */
    @Test
    public void updateFlagRules() {
        StubServer server = MineFlow.server();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject latest = server.state().find("appVersions", "appType", "Android");
        latest.addProperty("version", "4.2.4");
        FragmentActivity about = MineTest.about();
        AppRun.tap(about.findViewById(R.id.checkUpdateTv));
        AppRun.waitFor("the answer", () -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(about.getSupportFragmentManager().findFragmentByTag("VersionUpdateDialog"));
        latest.addProperty("version", "4.3.0");
        latest.addProperty("minVersion", "4.3.0");
        AppRun.tap(about.findViewById(R.id.checkUpdateTv));
        assertEquals(View.GONE, updateDialog(about).getView().findViewById(R.id.tvCancel).getVisibility());
    }

    static DialogFragment updateDialog(FragmentActivity activity) {
        AppRun.waitFor("the update dialog",
                () -> activity.getSupportFragmentManager().findFragmentByTag("VersionUpdateDialog") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("VersionUpdateDialog");
    }

    private static String apkText(Intent install) throws Exception {
        File apk = new File(FULog.DOWN_APK_PATH, install.getData().getLastPathSegment());
        try (ZipFile zip = new ZipFile(apk)) {
            return new String(zip.getInputStream(zip.getEntry("placeholder.txt")).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The system's part: hands a broadcast to the receivers the manifest declares for it. */
    private void deliver(Intent intent) throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse("no receiver for " + intent, receivers.isEmpty());
        for (ResolveInfo r : receivers) {
            ((BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
        }
    }

    /** Wi-Fi connects: the daily check finds a forced update and puts up the notification. */
    @Test
    public void wifiCheckNotifiesForcedUpdate() throws Exception {
        StubServer server = MineFlow.server();
        server.state().find("appVersions", "appType", "Android").addProperty("minVersion", "4.3.0");
        Notification n = updateNotification();
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SoftwareUpdateActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("updateFlag"));
        assertEquals("/stub-apk/fzg_4.3.0.apk", open.getStringExtra("url"));
    }

    /** After a login, the daily check as the system starts it: the Wi-Fi broadcast, the service, its broadcast, the notification. */
    private Notification updateNotification() throws Exception {
        AppRun.login("bjxg001", "Abc12345");
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the login started
        }
        Intent wifi = new Intent("android.net.wifi.STATE_CHANGE");
        wifi.putExtra("networkInfo", ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        deliver(wifi);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SoftwareUpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SoftwareUpdateService.class, started).create().startCommand(0, 1);
        AppRun.waitFor("the update broadcast", () -> {
            AppRun.advance(500);
            return !shadowOf(app).getBroadcastIntents().isEmpty();
        });
        deliver(shadowOf(app).getBroadcastIntents().get(0));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(9999);
    }

    /** From the notification: the update screen hands the link to DownloadService, which fetches the APK. */
    @Test
    public void notificationOpensDownload() throws Exception {
        StubServer server = MineFlow.server();
        Intent open = shadowOf(updateNotification().contentIntent).getSavedIntent();
        SoftwareUpdateActivity screen = Robolectric.buildActivity(SoftwareUpdateActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cancel).getVisibility());
        AppRun.tap(screen.findViewById(R.id.enter));
        Intent download = shadowOf(screen).getNextStartedService();
        assertEquals("com.talvatia.mobilepush.action.DOWNLOAD_SERVICE", download.getAction());
        assertEquals("/stub-apk/fzg_4.3.0.apk", download.getStringExtra("url"));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.waitFor("the downloaded APK", () -> {
            Notification n = shadowOf(nm).getNotification(0);
            return n != null && n.contentIntent != null && shadowOf(n.contentIntent).getSavedIntent().getData() != null;
        });
        Intent install = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(server.calls().contains("GET stub-apk/{name}"));
    }
}
