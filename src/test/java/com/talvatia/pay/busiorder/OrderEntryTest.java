package com.talvatia.pay.busiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.fragment.ReceiveOrderFragment;
import com.talvatia.pay.busiorder.activity.WelcomeActivity;
import com.talvatia.pay.busiorder.db.SqliteManager;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.voice.VoiceSpeaker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.OrderEndpoints;
import stubserver.StubServer;

/** Into the order module, new orders by push, voice, the local store, leaving. */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryTest {

    private StubServer server;
    /** The sound pieces the voice played, in order. */
    private final List<String> spoken = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        OrderFlow.reset();
        server = AppRun.server();
        OrderFlow.recordVoice(spoken);
        VoiceSpeaker.getInstance().setEnableSpeaker(true);
    }

    @After
    public void tearDown() {
        OrderFlow.drainVoice();
    }

    private List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    private List<String> texts(Dialog d) {
        return AppRun.texts(d.getWindow().getDecorView());
    }

    private OrderModel stored(JsonObject order) {
        return SqliteManager.getInstance().findOrder(order.get("orderNo").getAsLong());
    }

    @Test
    public void tappedOrderPushSignsIntoTheShopAndOpensTheModule() {
        MainActivity orders = OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        assertTrue(texts(orders).containsAll(Arrays.asList("新订单", "骑手未接单", "配送中", "已完成", "取消单", "订单列表", "设置")));
        assertTrue(LoginCtrl.getInstance().isLogin());
        assertEquals("S001", LoginCtrl.getInstance().getUserModel().getShopId());
        assertEquals(Arrays.asList("500101", "500102"), LoginCtrl.getInstance().getUserModel().getVerifyMenuList());
        assertEquals(1, server.state().table("orderTickets").size());
    }

    @Test
    public void openedWithTheShopSignedOut_welcomeSignsInAgain() {
        OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        LoginCtrl.getInstance().setLogin(false);
        MainActivity orders = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = AppRun.next(orders);
        AppRun.waitFor("the shop sign-in", welcome::isFinishing);
        assertTrue(LoginCtrl.getInstance().isLogin());
        assertEquals(2, server.state().table("orderTickets").size());
    }

    @Test
    public void twoQuickOrderPushesAreFetchedStoredCountedAndAnnouncedOnceEach() {
        MainActivity orders = OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        JsonObject placed = OrderFlow.placeOrder(server, "0001000F0001001", "S001", "00", "01", new Object[]{"宫保鸡丁", 2800, 1});
        JsonObject next = OrderFlow.placeOrder(server, "0001000F0001001", "S001", "00", "01", new Object[]{"鱼香肉丝", 2600, 1});
        assertEquals(2, AppRun.deliverPushes(server, "bjxg001"));
        AppRun.waitFor("the orders in the store", () -> stored(placed) != null && stored(next) != null);
        ReceiveOrderFragment receive = OrderFlow.tab(orders, 0, ReceiveOrderFragment.class);
        AppRun.waitFor("the orders on the new-order tab", () -> OrderFlow.rows(receive).containsAll(Arrays.asList(
                placed.get("orderNo").getAsLong(), next.get("orderNo").getAsLong())));
        OrderFlow.heard(spoken, "order_new");
        OrderFlow.drainVoice();
        assertEquals(Arrays.asList("order_new", "order_new"), spoken);
        assertEquals(2, SqliteManager.getInstance().getCurOrderProgressCount());
        assertTrue(texts(orders).containsAll(Arrays.asList("立即接单", "2")));
    }

    @Test
    public void autoAcceptedDeliveryOrderIsCalledForDeliveryWhenEnabled() {
        server.state().find("orderShops", "shopId", "S001").addProperty("autoOrder", "1");
        SharedPreferencesUtil.put("ORDER_CALL_CELL", true);
        OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        JsonObject placed = OrderFlow.placeOrder(server, "0001000F0001001", "S001", "00", "02", new Object[]{"酸菜鱼", 5800, 1});
        AppRun.deliverPushes(server, "bjxg001");
        JsonObject row = server.state().find("orders", "orderNo", placed.get("orderNo").getAsString());
        AppRun.waitFor("the delivery call", () -> "04".equals(row.get("orderState").getAsString()));
        AppRun.waitFor("the stored order delivering", () -> "04".equals(stored(placed).getOrderState()));
        SharedPreferencesUtil.put("ORDER_CALL_CELL", false);
    }

    @Test
    public void riderNotAcceptedAndCustomerCancelAreSpoken_nothingWithTheVoiceOff() {
        OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        OrderEndpoints.riderNotAccepted(server.state(), 23100003L);
        AppRun.deliverPushes(server, "bjxg001");
        OrderFlow.heard(spoken, "order_express_not_order");
        OrderEndpoints.customerCancel(server.state(), 23100011L, "不想要了");
        AppRun.deliverPushes(server, "bjxg001");
        OrderFlow.heard(spoken, "order_refund_confirm");
        OrderFlow.drainVoice();

        VoiceSpeaker.getInstance().setEnableSpeaker(false);
        spoken.clear();
        JsonObject placed = OrderFlow.placeOrder(server, "0001000F0001001", "S001", "00", "01", new Object[]{"米饭", 200, 2});
        AppRun.deliverPushes(server, "bjxg001");
        AppRun.waitFor("the order in the store", () -> stored(placed) != null);
        OrderFlow.drainVoice();
        assertEquals(Collections.emptyList(), spoken);
    }

    @Test
    public void ordersBeforeTheCutoffArePruned() {
        OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        JsonObject old = OrderFlow.placeOrder(server, "0001000F0001001", "S001", "00", "01", new Object[]{"米饭", 200, 1});
        JsonObject fresh = OrderFlow.placeOrder(server, "0001000F0001001", "S001", "00", "01", new Object[]{"米饭", 200, 1});
        AppRun.deliverPushes(server, "bjxg001");
        AppRun.waitFor("both orders stored", () -> stored(old) != null && stored(fresh) != null);
        OrderModel o = stored(old);
        o.setRecUpdTmDate(new Date(System.currentTimeMillis() - 2 * 24 * 3600_000L));
        SqliteManager.getInstance().saveOrUpdateOrder(o);
        SqliteManager.getInstance().deleteOldData();
        assertNull(stored(old));
        assertNotNull(stored(fresh));
    }

    @Test
    public void settingsButtonAndBackLeaveTheModule() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        MainActivity orders = OrderFlow.enter(main, "23100001");
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppRun.advance(100);
        orders.findViewById(R.id.logoutBtn).performClick();
        assertTrue(orders.isFinishing());
        assertTrue(!main.isFinishing());

        orders = OrderFlow.enter(main, "23100001");
        orders.onBackPressed();
        assertTrue(orders.isFinishing());
    }

    /** The device's network goes to state (Wi-Fi) and Android sends its connectivity broadcast. */
    private static void network(NetworkInfo.State state) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.advance(1000);
    }

    @Test
    public void networkBackWhileSignedIn_theModuleReconnectsItsOrderService() {
        OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        network(NetworkInfo.State.DISCONNECTED);
        assertFalse(CustomApplicaiton.applicaiton.isNetworkConnect());
        network(NetworkInfo.State.CONNECTED);
        assertTrue(CustomApplicaiton.applicaiton.isNetworkConnect());
        // notification mode keeps no MQTT client: the subscription the reconnect makes is refused
        Dialog shown = OrderFlow.shownDialog("订阅服务提示");
        assertTrue(texts(shown).contains("监听订单服务连接断开，是否重新连接？[失败原因：服务器未连接]"));
    }
}
