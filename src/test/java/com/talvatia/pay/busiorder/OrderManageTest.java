package com.talvatia.pay.busiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.king.zxing.CaptureHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.siberiadante.titlelayoutlib.TitleBarLayout;
import com.talvatia.pay.busiorder.activity.CustomCaptureActivity;
import com.talvatia.pay.busiorder.activity.SearchOrderActivity;
import com.talvatia.pay.busiorder.constants.VerifyAction;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.fragment.ReceiveOrderFragment;
import com.talvatia.pay.busiorder.fragment.SettingFragment;
import com.talvatia.pay.busiorder.fragment.TypeOrderFragment;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.params.PageParams;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.voice.VoiceSpeaker;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The module's order lists and the actions on an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageTest {

    private StubServer server;
    private MainActivity orders;

    @Before
    public void setUp() {
        OrderFlow.reset();
        server = AppRun.server();
        orders = OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
    }

    private TypeOrderFragment orderList() {
        TypeOrderFragment list = OrderFlow.tab(orders, 1, TypeOrderFragment.class);
        AppRun.waitFor("the order list", () -> !OrderFlow.rows(list).isEmpty());
        return list;
    }

    private void click(TypeOrderFragment list, long orderNo, int button) {
        AppRun.waitFor("no request running", () -> AppRun.dialog() == null || !AppRun.dialog().isShowing());
        AppRun.tap(OrderFlow.row(list, orderNo).findViewById(button));
        AppRun.advance(10);
    }

    @Test
    public void orderListShowsTheLastTwoDays_newestFirst_aNewFilterFromItsFirstPage() {
        TypeOrderFragment list = orderList();
        List<Long> rows = OrderFlow.rows(list);
        assertEquals(Long.valueOf(23100018), rows.get(0));
        assertTrue(rows.contains(23099003L));
        assertFalse(rows.contains(23097001L));
        assertFalse(rows.contains(23200001L));

        SmartRefreshLayout refresh = list.getView().findViewById(R.id.smartRefreshLayout);
        ((OnLoadMoreListener) ReflectionHelpers.getField(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        AppRun.waitFor("the second page", () -> OrderFlow.rows(list).size() > PageParams.PAGE_SIZE);
        AppRun.tap(((ViewGroup) ((CommonTabLayout) list.getView().findViewById(R.id.typeTabLayout)).getChildAt(0)).getChildAt(1));
        ListView view = list.getView().findViewById(R.id.listView);
        AppRun.waitFor("only the orders in progress", () -> {
            for (int i = 0; i < view.getAdapter().getCount(); i++) {
                if (!Arrays.asList("01", "02", "03", "04", "88").contains(((OrderModel) view.getAdapter().getItem(i)).getOrderState())) {
                    return false;
                }
            }
            return view.getAdapter().getCount() > 0;
        });
    }

    @Test
    public void acceptCallDeliveryAndFinishPerChannel() {
        TypeOrderFragment list = orderList();
        View row = OrderFlow.row(list, 23100001L);
        row.findViewById(R.id.actionOrderTv).performClick();
        OrderFlow.waitState(server, 23100001L, "03");
        click(list, 23100001L, R.id.actionOrderTv);
        OrderFlow.waitState(server, 23100001L, "04");

        click(list, 23100010L, R.id.actionOrderTv);
        OrderFlow.waitState(server, 23100010L, "03");

        click(list, 23100009L, R.id.finishOrderTv);
        OrderFlow.confirm();
        OrderFlow.waitState(server, 23100009L, "05");
    }

    @Test
    public void cancelAnOrder_agreeToACustomersCancel() {
        TypeOrderFragment list = orderList();
        click(list, 23100018L, R.id.cancelOrderTv);
        OrderFlow.confirm();
        OrderFlow.waitState(server, 23100018L, "00");

        click(list, 23100013L, R.id.cancelAgreeTv);
        OrderFlow.confirm();
        OrderFlow.waitState(server, 23100013L, "00");
    }

    @Test
    public void refundAsksTheShopPassword_aWrongOneIsRefused() {
        TypeOrderFragment list = orderList();
        refund(list, 23100006L, "111111");
        AppRun.waitFor("the refusal", () -> "门店密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("05", OrderFlow.state(server, 23100006L));

        refund(list, 23100006L, "123456");
        OrderFlow.waitState(server, 23100006L, "99");
    }

    private void refund(TypeOrderFragment list, long orderNo, String shopPwd) {
        // the actions the shop's password guards, as the module loaded them at its sign-in
        AppRun.waitFor("the guarded actions", () -> LoginCtrl.getInstance().getUserModel().getVerifyMenuList() != null
                && LoginCtrl.getInstance().getUserModel().getVerifyMenuList().contains(VerifyAction.RefundOrderAmt.toString()));
        click(list, orderNo, R.id.orderRefundTv);
        OrderFlow.confirm();
        AppRun.find(OrderFlow.shownDialog("").getWindow().getDecorView(), EditText.class).setText(shopPwd);
        OrderFlow.confirm();
    }

    @Test
    public void receiveTabsShowTheStoredOrdersByState() {
        orderList();
        ReceiveOrderFragment receive = OrderFlow.tab(orders, 0, ReceiveOrderFragment.class);
        AppRun.waitFor("the new orders", () -> OrderFlow.rows(receive).contains(23100001L));
        assertFalse(OrderFlow.rows(receive).contains(23100006L));
        ((ViewGroup) ((CommonTabLayout) receive.getView().findViewById(R.id.typeTabLayout)).getChildAt(0)).getChildAt(1).performClick();
        AppRun.waitFor("the orders no rider took", () -> OrderFlow.rows(receive).equals(Arrays.asList(23100003L)));
    }

    @Test
    public void searchByMealCodeOrPhone() {
        TitleBarLayout bar = AppRun.find(OrderFlow.tab(orders, 0, ReceiveOrderFragment.class).getView(), TitleBarLayout.class);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        SearchOrderActivity search = AppRun.next(orders);
        ((EditText) search.findViewById(R.id.searchEt)).setText("101");
        AppRun.advance(800);
        AppRun.waitFor("the order of meal code 101", () -> OrderFlow.rows(search.getWindow().getDecorView()).equals(Arrays.asList(23100002L)));
        ((EditText) search.findViewById(R.id.searchEt)).setText("13912340006");
        AppRun.advance(800);
        AppRun.waitFor("the order of the phone", () -> OrderFlow.rows(search.getWindow().getDecorView()).equals(Arrays.asList(23100006L)));
    }

    @Test
    public void scannedOrderIsRedeemedOnlyWhenAccepted_alsoByScannerGun() {
        TypeOrderFragment list = orderList();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan("23100001");
        AppRun.waitFor("the refusal", () -> "无效订单！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("02", OrderFlow.state(server, 23100001L));
        scan("23100002");
        OrderFlow.waitState(server, 23100002L, "05");
        listed(list, 23100002L, "05");

        ((EditText) list.getView().findViewById(R.id.editText)).setText("23100009");
        OrderFlow.waitState(server, 23100009L, "05");
        listed(list, 23100009L, "05");
    }

    /** Waits until the app has the redemption's reply: the list it reloads a second later shows the order in the state. */
    private static void listed(TypeOrderFragment list, long orderNo, String state) {
        ListView view = list.getView().findViewById(R.id.listView);
        AppRun.waitFor("order " + orderNo + " listed as " + state, () -> {
            AppRun.advance(200);
            int i = OrderFlow.rows(list).indexOf(orderNo);
            return i >= 0 && state.equals(((OrderModel) view.getAdapter().getItem(i)).getOrderState());
        });
    }

    private void scan(String code) {
        while (shadowOf(orders).getNextStartedActivity() != null) {
            // screens started before the scan
        }
        AppRun.advance(1000);
        AppRun.tap(orders.findViewById(R.id.scanCodeIv));
        Intent started = shadowOf(orders).peekNextStartedActivity();
        CustomCaptureActivity capture = AppRun.next(orders);
        ((CaptureHelper) ReflectionHelpers.getField(capture, "mCaptureHelper")).onResult(code);
        shadowOf(orders).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void deliveryLogAndCallingTheCustomer() {
        TypeOrderFragment list = orderList();
        View row = OrderFlow.row(list, 23100003L);
        row.findViewById(R.id.showCellStatusBtn).performClick();
        AppRun.waitFor("the delivery log", () -> "收起进度".contentEquals(((TextView) row.findViewById(R.id.showCellStatusBtn)).getText()));
        assertTrue(((ListView) row.findViewById(R.id.cellStatusListView)).getAdapter().getCount() >= 2);

        click(list, 23100002L, R.id.userPhoneBtn);
        OrderFlow.confirm();
        AppRun.advance(100);
        Intent dial = started(Intent.ACTION_DIAL);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340002", dial.getDataString());
    }

    /** The latest screen the app started from anywhere with this action. */
    private static Intent started(String action) {
        Intent i;
        while ((i = shadowOf(CustomApplicaiton.applicaiton).getNextStartedActivity()) != null && !action.equals(i.getAction())) {
        }
        return i;
    }

    @Test
    public void shopSettingsSavedOnTheServer_callDeliveryAndVoiceLocally() {
        SettingFragment settings = OrderFlow.tab(orders, 2, SettingFragment.class);
        ListView items = settings.getView().findViewById(R.id.listView);
        items.performItemClick(null, 0, 0);
        AppRun.waitFor("the setting saved", () -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.state().find("orderShops", "shopId", "S001").get("autoOrder").getAsString());
        boolean voice = VoiceSpeaker.getInstance().isEnableSpeaker();
        items.performItemClick(null, 4, 4);
        items.performItemClick(null, 5, 5);
        assertTrue(SharedPreferencesUtil.get("ORDER_CALL_CELL", false));
        assertEquals(!voice, VoiceSpeaker.getInstance().isEnableSpeaker());
        items.performItemClick(null, 4, 4);
        items.performItemClick(null, 5, 5);
    }
}
