package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureHelper;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ScanQueryActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ScanAmtActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.WalletPayActivity;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PayPwdDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Collecting payments and the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The camera of the scanner "decodes" the code; its answer goes back to the screen that opened it. */
    static void scan(Activity from, String code) throws Exception {
        Intent request = null;
        for (ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult(); r != null;
                r = shadowOf(from).getNextStartedActivityForResult()) {
            if (r.intent.getComponent() != null && r.intent.getComponent().getClassName().endsWith("CaptureActivity")) {
                request = r.intent;
            }
        }
        Activity capture = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request)
                .setup().get();
        Field helper = capture.getClass().getDeclaredField("mCaptureHelper");
        helper.setAccessible(true);
        assertTrue(((CaptureHelper) helper.get(capture)).onResult(code));
        shadowOf(from).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private ScanAmtActivity collectScreen() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AppRun.await("the home menu", () -> AppRun.texts(main.getWindow().getDecorView()).contains("扫码收款"));
        AppRun.tap(main.getWindow().getDecorView(), "扫码收款");
        return AppRun.next(main);
    }

    @Test
    public void collectMoney_scanTheCustomersCode_pollUntilPaid() throws Exception {
        ScanAmtActivity amt = collectScreen();
        TextView amtTv = amt.findViewById(R.id.amtTv);
        amtTv.setText("1500.5");
        AppRun.tap(amt.findViewById(R.id.shoukTv));
        AppRun.await("the scanner", () -> {
            // the permission request comes first
            while (shadowOf(amt).peekNextStartedActivityForResult() != null
                    && !String.valueOf(shadowOf(amt).peekNextStartedActivityForResult().intent.getComponent()).contains("CaptureActivity")) {
                shadowOf(amt).getNextStartedActivityForResult();
            }
            return shadowOf(amt).peekNextStartedActivityForResult() != null;
        });
        scan(amt, "134567890123456789");
        // above the password-free limit: the customer confirms on the phone while the app polls
        AppRun.await("the result screen", () -> {
            while (shadowOf(amt).peekNextStartedActivity() != null && !shadowOf(amt).peekNextStartedActivity()
                    .getComponent().getClassName().equals(ScanQueryActivity.class.getName())) {
                shadowOf(amt).getNextStartedActivity();
            }
            return shadowOf(amt).peekNextStartedActivity() != null;
        });
        Activity query = AppRun.next(amt);
        JsonObject trade = server.state().table("trades").get(server.state().table("trades").size() - 1);
        assertEquals(150050, trade.get("amt").getAsLong());
        PayFlow.op(server, "stub-ops/payerConfirm", "orderNo", trade.get("orderNo").getAsString(), "ok", "true");
        TextView result = query.findViewById(R.id.resultTv);
        AppRun.await("收款成功", () -> "收款成功".equals(result.getText().toString()));
        assertEquals("SUCCESS", trade.get("status").getAsString());
    }

    @Test
    public void amountRules_emptyAndZeroRefused_aThirdDecimalDropped_anEndedSessionLogsOut() {
        ScanAmtActivity amt = collectScreen();
        TextView amtTv = amt.findViewById(R.id.amtTv);
        View collect = amt.findViewById(R.id.shoukTv);
        AppRun.tap(collect);
        assertEquals("收款金额必须大于0", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        amtTv.setText("0.00");
        AppRun.tap(collect);
        assertEquals("收款金额必须大于0", ShadowToast.getTextOfLatestToast());
        amtTv.setText("12.345");
        assertEquals("12.34", amtTv.getText().toString());

        server.expireAllSessions();
        AppRun.tap(collect);
        AppRun.await("the login screen", () -> shadowOf(amt).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(amt).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getToken(amt));
    }

    /** The wallet screen polls on its own timer until it is destroyed: it is closed after each test. */
    private ActivityController<WalletPayActivity> walletController;

    @After
    public void closeWallet() {
        if (walletController != null) {
            walletController.pause().stop().destroy();
        }
    }

    private WalletPayActivity walletScreen() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AppRun.await("the home menu", () -> AppRun.texts(main.getWindow().getDecorView()).contains("钱包付款"));
        AppRun.tap(main.getWindow().getDecorView(), "钱包付款");
        walletController = Robolectric.buildActivity(WalletPayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        WalletPayActivity wallet = walletController.get();
        AppRun.await("the payment code", () -> wallet.findViewById(R.id.openLl).isShown());
        return wallet;
    }

    @Test
    public void walletCode_scannedByAnotherMerchant_payWithPassword() {
        WalletPayActivity wallet = walletScreen();
        AppRun.await("the code on the screen", () -> !server.state().table("walletCodes").isEmpty());
        JsonObject code = server.state().table("walletCodes").get(server.state().table("walletCodes").size() - 1);

        // the tea house scans the code shown for 25.00
        PayFlow.collect(server, "xhcs001", 2500, code.get("code").getAsString());
        AppRun.await("the pay password dialog", () -> AppRun.dialog() instanceof PayPwdDialog && AppRun.dialog().isShowing());
        Dialog pay = AppRun.dialog();
        assertTrue(AppRun.texts(pay.getWindow().getDecorView()).contains("25.00"));
        AppRun.tap(pay.findViewById(R.id.rightPayTv));
        ((EditText) pay.findViewById(R.id.inputEt)).setText("123456");
        AppRun.await("the result page", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        Activity result = AppRun.next(wallet);
        TextView status = result.findViewById(R.id.statusTv);
        AppRun.await("支付成功", () -> "支付成功".equals(status.getText().toString()));
        assertEquals(47500, server.state().find("wallets", "mchntCd", "0001000F0001001").get("balance").getAsLong());
    }

    /** A status answer that comes after the wallet screen is closed starts no polling. */
    @Test
    public void walletClosedBeforeItsStatusComes_startsNoPolling() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AppRun.await("the home menu", () -> AppRun.texts(main.getWindow().getDecorView()).contains("钱包付款"));
        AppRun.tap(main.getWindow().getDecorView(), "钱包付款");
        Robolectric.buildActivity(WalletPayActivity.class, shadowOf(main).getNextStartedActivity()).create().destroy();
        AppRun.await("the status answered", () -> !server.state().table("walletCodes").isEmpty());
        AppRun.runFor(2500);
        assertTrue(server.calls().stream().noneMatch(c -> c.endsWith("flushWalletNoticeSm.talvatia")));
    }

    @Test
    public void walletCode_closeAfterTwoConfirmations_reopenOnlyWithThePayPassword() {
        WalletPayActivity wallet = walletScreen();
        AppRun.tap(wallet.findViewById(R.id.ddIv));
        AppRun.dialog().findViewById(R.id.stopTv).performClick();
        AppRun.dialog().findViewById(R.id.confirmTV).performClick();
        AppRun.await("the closed code", () -> wallet.findViewById(R.id.closeLl).isShown());
        assertEquals("00", server.state().find("wallets", "mchntCd", "0001000F0001001").get("qrPay").getAsString());

        AppRun.tap(wallet.findViewById(R.id.rightOpenTv));
        Dialog pwd = AppRun.dialog();
        EditText input = pwd.findViewById(R.id.inputEt);
        TextView error = pwd.findViewById(R.id.errorTv);
        input.setText("654321");
        AppRun.await("the refusal", () -> error.isShown());
        assertEquals("支付密码错误", error.getText().toString());
        input.setText("123456");
        AppRun.await("the open code", () -> wallet.findViewById(R.id.openLl).isShown() && !pwd.isShowing());
        assertEquals("01", server.state().find("wallets", "mchntCd", "0001000F0001001").get("qrPay").getAsString());
    }

    @Test
    public void walletScansAQrCodeToPay_thePayPageOpens() throws Exception {
        WalletPayActivity wallet = walletScreen();
        AppRun.tap(wallet.findViewById(R.id.scanButTv));
        AppRun.await("the scanner", () -> shadowOf(wallet).peekNextStartedActivityForResult() != null);
        String qr = server.baseUrl() + "qr/0001000F0001002";
        scan(wallet, qr);
        Intent web = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("钱包支付", web.getStringExtra("web_title"));
        assertEquals(qr, web.getStringExtra("web_url"));
    }

    /** The home menu's 钱包 entry asks the server about the wallet first (wallet/permissions). */
    @Test
    public void walletPage_notYetOpenedShowsTheTipsFirst() {
        Activity main = AppRun.login("xhcs001", "Abc12345");
        AppRun.waitFor("the home menu", () -> AppRun.texts(main.getWindow().getDecorView()).contains("钱包"));
        AppRun.tap(main.getWindow().getDecorView(), "钱包");
        AppRun.await("the tips", () -> AppRun.dialog() != null && AppRun.dialog().isShowing()
                && AppRun.dialog().findViewById(R.id.iKnowTv) != null);
        AppRun.dialog().findViewById(R.id.iKnowTv).performClick();
        AppRun.await("the wallet page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url"), web.getStringExtra("web_url").startsWith(server.baseUrl() + "h5/wallet/home?appId="));
        assertTrue(web.getStringExtra("web_url").endsWith("&loginId=xhcs001"));
    }

    /** The URL the web screen loads. */
    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The old main screen's Mine tab: the boss's total balance opens the withdraw page, its 历史记录 the history. */
    @Test
    public void withdrawPageAndItsHistory_fromTheOldMineTab() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        Activity old = AppRun.oldHome(main);
        AppRun.tap(old.findViewById(R.id.myMv));
        View allMoney = old.findViewById(R.id.allMoneyLl);
        AppRun.await("the withdraw entry", allMoney::hasOnClickListeners);
        AppRun.tap(allMoney);
        String query = "?appId=" + PushServiceFactory.getCloudPushService().getDeviceId() + "&token=" + PreferencesUtils.getToken(main) + "&loginId=bjxg001";
        Activity withdraw = AppRun.next(old);
        assertEquals(server.baseUrl() + "h5/instant_acc/view" + query, loaded(withdraw));
        AppRun.tap(withdraw.findViewById(R.id.closeBtn));
        assertEquals(server.baseUrl() + "h5/instant_acc/withdrawRecord" + query, loaded(AppRun.next(withdraw)));
    }
}
