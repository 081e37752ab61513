package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.push.CloudPushService;
import com.amap.api.location.AMapLocation;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;
import com.talvatia.pay.baselibrary.FULog;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.NotifyNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.NoticeNotifyFragment;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.TradeNotifyFragment;
import com.melvirex.aliyun.talvatia.mobilepush.manager.LocationManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryMsgRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/** Trade and notice pushes, the voice, and the pages a notification opens. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyTest {

    private StubServer server;
    /** What the voice played: each merged sound file. */
    private final List<byte[]> spoken = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppRun.server();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // VoiceSpeaker merges the pieces into one file and plays that (it is deleted once played)
            byte[] merged;
            try {
                merged = Files.readAllBytes(Paths.get(FULog.VOICE_PATH_FU + "ready2.mp3"));
            } catch (IOException e) {
                merged = new byte[0];
            }
            synchronized (spoken) {
                spoken.add(merged);
            }
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    /** Runs the main looper (and its clock) until the voice has played n times; the n-th sound. */
    private byte[] spoken(int n) {
        AppRun.waitFor("the voice", () -> {
            AppRun.advance(200);
            synchronized (spoken) {
                return spoken.size() >= n;
            }
        });
        // let it play to the end: VoiceSpeaker plays one list at a time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return spoken.get(n - 1);
    }

    /** The sound files sound/tran_PIECE.mp3 of the pieces, one after another, read as the app reads them. */
    private static byte[] sounds(String... pieces) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String p : pieces) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().openFd("sound/tran_" + p + ".mp3").createInputStream()) {
                out.write(in.readNBytes(144));
            }
        }
        return out.toByteArray();
    }

    @Test
    public void paymentPushIsAnnouncedAndRefreshesHome_refundAnnouncesRefund() throws IOException {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        TextView income = main.findViewById(R.id.todayTxnAmtTv);
        AppRun.await("today's figures", () -> income.getText().length() > 0);
        String before = income.getText().toString();

        JsonObject paid = PayFlow.collect(server, "bjxg002", 1234, "134567890123456789");
        assertEquals(1, AppRun.deliverPushes(server, "bjxg001"));
        assertArrayEquals(sounds("collection", "ten", "2", "dot", "3", "4", "yuan"), spoken(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppRun.await("today's income to grow", () -> !income.getText().toString().equals(before));

        PayFlow.op(server, "stub-ops/refund", "orderNo", paid.get("orderNo").getAsString(), "amt", "1000");
        AppRun.deliverPushes(server, "bjxg001");
        assertArrayEquals(sounds("refund", "ten", "yuan"), spoken(2));
    }

    @Test
    public void twoPaymentsAtOnce_bothReachTheApp() {
        AppRun.login("bjxg001", "Abc12345");
        PayFlow.collect(server, "bjxg002", 100, "134567890123456789");
        PayFlow.collect(server, "bjxg002", 200, "134567890123456788");
        assertEquals(2, AppRun.deliverPushes(server, "bjxg001"));
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> i.hasExtra("tradeData")).count());
    }

    @Test
    public void noticePushReachesTheApp_aCancelledPaymentPlaysTheCancelSound() throws IOException {
        AppRun.login("bjxg001", "Abc12345");
        PayFlow.op(server, "stub-ops/notice", "msgTitle", "端午放假通知", "msgContent", "端午节正常结算");
        assertEquals(1, AppRun.deliverPushes(server, "bjxg001"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        QueryMsgRes.ListBean notice = (QueryMsgRes.ListBean) sent.get(sent.size() - 1).getSerializableExtra("notifyData");
        assertEquals("端午放假通知", notice.msgTitle);
        assertEquals("1", notice.isRead);

        // above the password-free limit the customer must confirm, and gives up instead
        JsonObject waiting = PayFlow.collect(server, "bjxg002", 150000, "134567890123456789");
        PayFlow.op(server, "stub-ops/cancelPay", "orderNo", waiting.get("orderNo").getAsString());
        assertEquals(1, AppRun.deliverPushes(server, "bjxg001"));
        assertArrayEquals(sounds("cancelpay"), spoken(1));
    }

    /** The screen the app started last from anywhere (a push callback starts it from the application). */
    private static Intent started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", i);
        return i;
    }

    @Test
    public void tappingANotificationOpensThePageOfItsType_orLoginWithoutToken() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started on the way in
        }
        CloudPushService push = PushServiceFactory.getCloudPushService();
        PayFlow.op(server, "stub-ops/report", "mchntCd", "0001000F0001001", "pushType", "02");
        PayFlow.op(server, "stub-ops/report", "mchntCd", "0001000F0001001", "pushType", "04");
        PayFlow.op(server, "stub-ops/notice", "msgTitle", "端午放假通知", "msgContent", "端午节正常结算");
        List<JsonObject> box = server.state().findAll("pushOutbox", "loginId", "bjxg001");
        assertEquals(3, box.size());

        push.openNotification("资金到账通知", "", AppRun.extras(box.get(0)), false);
        Intent money = started();
        assertEquals(WebviewActivity.class.getName(), money.getComponent().getClassName());
        assertEquals("资金到账查询", money.getStringExtra("web_title"));
        push.openNotification("经营周报", "", AppRun.extras(box.get(1)), false);
        Intent week = started();
        assertEquals("经营分析", week.getStringExtra("web_title"));
        assertTrue(week.getStringExtra("web_url").contains("pushType=04"));
        push.openNotification("端午放假通知", "", AppRun.extras(box.get(2)), false);
        Intent notices = started();
        assertEquals(NotifyNewActivity.class.getName(), notices.getComponent().getClassName());
        NotifyNewActivity notify = Robolectric.buildActivity(NotifyNewActivity.class, notices).setup().get();
        assertEquals("the notice tab", 1, ((ViewPager2) notify.findViewById(R.id.viewPager)).getCurrentItem());

        PreferencesUtils.saveToken(main, "", "");
        push.openNotification("经营周报", "", AppRun.extras(box.get(1)), false);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    private static <T extends Fragment> T page(NotifyNewActivity notify, Class<T> cls) {
        for (Fragment f : notify.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The row at pos, scrolled to and laid out as a frame would. */
    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private NotifyNewActivity notifyScreen() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AppRun.tap(main.findViewById(R.id.msgRl));
        return AppRun.next(main);
    }

    @Test
    public void tradePushHistory_deleteOne_clearAll() {
        NotifyNewActivity notify = notifyScreen();
        RecyclerView list = page(notify, TradeNotifyFragment.class).getView().findViewById(R.id.recyclerView);
        AppRun.await("the trade pushes", () -> list.getAdapter().getItemCount() == 20);
        int kept = server.state().findAll("pushRecords", "loginId", "bjxg001").size();

        row(list, 19).findViewById(R.id.itemRootLl).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.deleteTv).performClick();
        AppRun.await("the row to go", () -> list.getAdapter().getItemCount() == 19);
        assertEquals(kept - 1, server.state().findAll("pushRecords", "loginId", "bjxg001").size());

        notify.findViewById(R.id.clearImageV).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirmTv).performClick();
        View empty = page(notify, TradeNotifyFragment.class).getView().findViewById(R.id.emptyLl);
        AppRun.await("the empty list", empty::isShown);
        assertEquals(0, server.state().findAll("pushRecords", "loginId", "bjxg001").size());
        // the other user's records stay
        assertEquals(kept, server.state().findAll("pushRecords", "loginId", "bjxg002").size());
    }

    @Test
    public void notices_readOneOpensItsDetailAndMarksItRead() {
        NotifyNewActivity notify = notifyScreen();
        notify.findViewById(R.id.noticeNotifyRl).performClick();
        AppRun.await("the notice page", () -> notify.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoticeNotifyFragment && f.getView() != null));
        RecyclerView list = page(notify, NoticeNotifyFragment.class).getView().findViewById(R.id.recyclerView);
        AppRun.await("the notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View first = row(list, 0);
        assertEquals("系统升级公告", ((TextView) first.findViewById(R.id.titleTv)).getText().toString());
        assertTrue(first.findViewById(R.id.redTextView).isShown());

        first.findViewById(R.id.itemRootLl).performClick();
        Activity detail = AppRun.next(notify);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("系统升级公告"));
        AppRun.await("the read mark", () -> server.state().findAll("msgReads", "msgId", "1001").size() == 1);
    }

    @Test
    public void keptAliveWhileLoggedIn_anEndedSessionLogsOutStopsItAndDropsPushes() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!start.getComponent().getClassName().equals(AppForegroundService.class.getName())) {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        AppForegroundService service = Robolectric.buildService(AppForegroundService.class, start).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(main.getString(R.string.app_name) + main.getString(R.string.notify_content_title),
                shadowOf(shown).getContentTitle().toString());

        server.expireAllSessions();
        AppRun.tap(main.findViewById(R.id.myMv));
        AppRun.await("the login screen", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(AppForegroundService.class.getName(), stopped.getComponent().getClassName());

        PayFlow.collect(server, "bjxg002", 800, "134567890123456789");
        AppRun.deliverPushes(server, "bjxg001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(spoken.isEmpty());
    }

    @Test
    public void deviceInfoAndLocationAreReported() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        // the main screen reports access for a merchant with the credit menu
        AppRun.await("the access log", () -> server.state().findAll("creditAccessLogs", "loginId", "bjxg001").size() == 1);
        AppRun.await("the home menu", () -> AppRun.texts(main.getWindow().getDecorView()).contains("扫码收款"));
        AppRun.tap(main.getWindow().getDecorView(), "扫码收款");
        Activity collect = AppRun.next(main);
        // AMap's location client answers the collect screen's request
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.21);
        fix.setLongitude(120.21);
        fix.setAddress("杭州市滨江区江南大道");
        LocationManager.getInstance().mLocationListener.onLocationChanged(fix);
        AppRun.await("the report", () -> server.state().findAll("deviceReports", "loginId", "bjxg001").size() == 1);
        JsonObject report = server.state().findAll("deviceReports", "loginId", "bjxg001").get(0);
        assertEquals("30.21", report.get("latitude").getAsString());
        assertEquals(PreferencesUtils.getDeviceId(collect), report.get("deviceId").getAsString());
        assertEquals("andriod", report.get("opeSys").getAsString());
    }

    @Test
    public void notificationsOff_theMainScreenAsksAtMostOnceInThreeDays() {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("通知权限未开启", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainNewActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The battery-whitelist request among the screens the activity started, or null. */
    private static Intent whitelistAsk(Activity main) {
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void batteryWhitelist_askedOnlyWhenTheMainScreenOpensWhileTheFirstLoginFlagIsSet() {
        // the login clears the flag before the main screen reads it
        assertNull(whitelistAsk(AppRun.login("bjxg001", "Abc12345")));
        // the environment switch (EnvDialog) sets it again and ends the process; the saved session stays
        LoginCtrl.getInstance().setFirstLogin(true);
        LauncherActivity launcher = AppRun.launch();
        AppRun.tap(AppRun.dialog().findViewById(R.id.agreeTv));
        AppRun.await("the start's screens", launcher::isFinishing);
        Intent mainIntent = null;
        for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            mainIntent = MainNewActivity.class.getName().equals(i.getComponent().getClassName()) ? i : mainIntent;
        }
        Activity main = Robolectric.buildActivity(MainNewActivity.class, mainIntent).setup().get();
        assertEquals("package:" + main.getPackageName(), whitelistAsk(main).getDataString());
    }
}
