package com.melvirex.aliyun.talvatia.mobilepush.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.DownloadKey;
import com.melvirex.aliyun.talvatia.mobilepush.fragment.MyFragment;
import com.melvirex.aliyun.talvatia.mobilepush.manager.FileCacheManager;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static final String BOSS = "bjxg001";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Header, hidden/shown assets, withdraw link, banner, menu; the avatar from the gallery, then deleted. */
    @Test
    public void mineHeader() throws Exception {
        StubServer server = MineFlow.server();
        Activity main = MineFlow.mine(AppRun.login(BOSS, "Abc12345"));
        View mine = main.findViewById(R.id.oneGv).getRootView();
        AppRun.waitFor("the header", () -> MineFlow.text(main, R.id.loginIdTv).equals("bjxg001 138****0001"));
        assertEquals("滨江小馆.0001000F0001001", MineFlow.text(main, R.id.mchntJcTv));
        AppRun.waitFor("the assets", () -> main.findViewById(R.id.txTv).getVisibility() == View.VISIBLE);
        assertEquals("******", MineFlow.text(main, R.id.allMoneyTv));
        AppRun.tap(main.findViewById(R.id.seeIv));
        assertEquals("12900.50", MineFlow.text(main, R.id.allMoneyTv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.myBanner).getVisibility());
        assertTrue(AppRun.texts(mine).containsAll(java.util.Arrays.asList("账号管理", "产品建议", "手续费查询")));
        AppRun.tap(main.findViewById(R.id.txTv));
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("web_url").contains("h5/instant_acc/view"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(main.findViewById(R.id.userIv));
        AppRun.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.galleryTv));
        assertNotNull("the gallery", shadowOf(main).getNextStartedActivity());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked()));
        JsonObject attrs = server.state().find("mchntAttrs", "mchntCd", "0001000F0001001");
        AppRun.waitFor("the stored logo", () -> !attrs.get("mchLogo").getAsString().isEmpty());
        String[] fetched = {null};
        FileCacheManager.getIntance().getFile(attrs.get("mchLogo").getAsString(), DownloadKey.mchlogo, "", true, null,
                (ok, path, error) -> fetched[0] = ok ? path : error);
        AppRun.await("the logo as a cached resource", () -> fetched[0] != null);
        assertTrue(fetched[0], new File(fetched[0]).length() > 0);
        AppRun.waitFor("the delete mark", () -> {
            AppRun.advance(300);
            main.findViewById(R.id.userIv).performLongClick();
            return main.findViewById(R.id.deleteTvIv).getVisibility() == View.VISIBLE;
        });
        AppRun.tap(main.findViewById(R.id.deleteTvIv));
        AppRun.waitFor("the deleted logo", () -> ShadowToast.showedToast("删除头像成功"));
        assertEquals("", attrs.get("mchLogo").getAsString());
    }

    /** 提现 (new Mine tab): the withdraw page of the session, and its form's withdrawal stored. */
    @Test
    public void withdrawFromMineTab() throws Exception {
        StubServer server = MineFlow.server();
        Activity main = MineFlow.mine(AppRun.login(BOSS, "Abc12345"));
        AppRun.waitFor("the withdraw entry", () -> main.findViewById(R.id.txTv).getVisibility() == View.VISIBLE);
        AppRun.tap(main.findViewById(R.id.txTv));
        String url = opened(main);
        assertTrue(AppRun.page(url, null).contains("可提现金额"));
        // the page's form posts next to it, with the session fields it carries
        String query = url.substring(url.indexOf('?') + 1);
        String result = AppRun.page(url.substring(0, url.indexOf("view?")) + "withdraw", query + "&amt=10");
        assertTrue(result, result.contains("10.00 元已提现到结算账户"));
        assertEquals(1000L, server.state().find("withdrawals", "mchntCd", "0001000F0001001").get("amt").getAsLong());
    }

    /** The picture the user picks in the gallery. */
    private LocalMedia picked() throws Exception {
        File file = new File(app.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        media.setWidth(16);
        media.setHeight(16);
        return media;
    }

    /** The old main screen's Mine tab (switched to from the new home): balance and the rewards badge. */
    @Test
    public void oldMineTab() {
        MineFlow.server();
        View my = oldMine().getView();
        AppRun.waitFor("the rewards badge", () -> my.findViewById(R.id.awardLl).getVisibility() == View.VISIBLE);
        assertEquals("您有2笔奖励待领取！", ((android.widget.TextView) my.findViewById(R.id.awardCountTx)).getText().toString());
        assertEquals(BOSS, ((android.widget.TextView) my.findViewById(R.id.mchntNameTv)).getText().toString());
        AppRun.waitFor("the balance", () -> ((android.widget.TextView) my.findViewById(R.id.allMoneyTv)).getText().toString().equals("********"));
        AppRun.tap(my.findViewById(R.id.allMoneyTv));
        assertEquals("12,580.5", ((android.widget.TextView) my.findViewById(R.id.allMoneyTv)).getText().toString());
        AppRun.waitFor("the settings row", () -> AppRun.texts(my).contains("设置"));
    }

    private MyFragment oldMine() {
        return oldMine(AppRun.login(BOSS, "Abc12345"));
    }

    private MyFragment oldMine(Activity main) {
        Activity old = AppRun.oldHome(main);
        AppRun.tap(old.findViewById(R.id.myMv));
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) old).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Account management: bind another phone by SMS code, the manage password page, the cancel-account notice. */
    @Test
    public void accountManagement() throws Exception {
        StubServer server = MineFlow.server();
        Activity main = MineFlow.mine(AppRun.login(BOSS, "Abc12345"));
        AppRun.tap(main.findViewById(R.id.oneGv), "账号管理");
        Activity account = AppRun.next(main);
        AppRun.waitFor("the bound phone", () -> MineFlow.text(account, R.id.setBindPhoneDescTv).contains("13800000001"));
        AppRun.waitFor("no manage password yet", () -> MineFlow.text(account, R.id.setManagerPwdDescTv).equals("暂未设置,去设置"));
        AppRun.tap(account.findViewById(R.id.changePhoneRl));
        Dialog bind = AppRun.dialog();
        ((EditText) bind.findViewById(R.id.phoneEt)).setText("13912345678");
        AppRun.tap(bind.findViewById(R.id.sendSmsTv));
        AppRun.waitFor("the SMS code", () -> server.lastSmsCode("13912345678") != null);
        ((EditText) bind.findViewById(R.id.smsEt)).setText(server.lastSmsCode("13912345678"));
        AppRun.tap(bind.findViewById(R.id.confirmTv));
        AppRun.waitFor("the new phone", () -> MineFlow.text(account, R.id.setBindPhoneDescTv).contains("13912345678"));
        assertEquals("13912345678", server.state().find("users", "loginId", BOSS).get("mobile").getAsString());

        AppRun.tap(account.findViewById(R.id.changeAdminPwdRl));
        AppRun.waitFor("the manage password page", () -> shadowOf(account).peekNextStartedActivity() != null);
        assertTrue(AppRun.page(shadowOf(account).getNextStartedActivity().getStringExtra("web_url"), null).contains("设置管理密码"));
        AppRun.tap(account.findViewById(R.id.cancelAccountRl));
        Dialog logoff = AppRun.dialog();
        assertTrue(logoff.isShowing());
        AppRun.tap(logoff.findViewById(R.id.iKnowTv));
        assertFalse(logoff.isShowing());
    }

    /** A wrong SMS code is refused: the phone stays as it was. */
    @Test
    public void wrongSmsCodeKeepsPhone() {
        StubServer server = MineFlow.server();
        Activity main = MineFlow.mine(AppRun.login(BOSS, "Abc12345"));
        AppRun.tap(main.findViewById(R.id.oneGv), "账号管理");
        Activity account = AppRun.next(main);
        AppRun.tap(account.findViewById(R.id.changePhoneRl));
        Dialog bind = AppRun.dialog();
        ((EditText) bind.findViewById(R.id.phoneEt)).setText("13912345678");
        AppRun.tap(bind.findViewById(R.id.sendSmsTv));
        AppRun.waitFor("the SMS code", () -> server.lastSmsCode("13912345678") != null);
        ((EditText) bind.findViewById(R.id.smsEt)).setText("000000".equals(server.lastSmsCode("13912345678")) ? "111111" : "000000");
        AppRun.tap(bind.findViewById(R.id.confirmTv));
        AppRun.waitFor("the refusal", () -> "短信验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isShowing());
        assertEquals("13800000001", server.state().find("users", "loginId", BOSS).get("mobile").getAsString());
    }

    /** Messages and broadcast -> push settings: the stored switches shown, one changed and stored, H5 auto-refresh kept locally. */
    @Test
    public void pushSettings() {
        StubServer server = MineFlow.server();
        Activity push = appUse("消息与播报", R.id.msgRl);
        CheckBox cancel = push.findViewById(R.id.cancelMusicCb);
        AppRun.waitFor("the switches", () -> ((CheckBox) push.findViewById(R.id.tradeCb)).isChecked());
        assertFalse(cancel.isChecked());
        assertTrue(((CheckBox) push.findViewById(R.id.isTotalMchntPushCb)).isChecked());
        assertTrue(((CheckBox) push.findViewById(R.id.ckRb)).isChecked());
        AppRun.tap(cancel);
        JsonObject row = server.state().find("pushSwitches", "loginId", BOSS);
        AppRun.waitFor("the stored switch", () -> "1".equals(row.get("isCancelPush").getAsString()));
        assertEquals("0", row.get("isAnalysisWeek").getAsString());
        AppRun.tap(push.findViewById(R.id.autoRefreshCb));
        assertTrue(SharedPreferencesUtil.get("IS_H5_AUTO_REFRESH", false));
    }

    private Activity appUse(String menu, int row) {
        Activity main = MineFlow.mine(AppRun.login(BOSS, "Abc12345"));
        AppRun.tap(main.findViewById(R.id.oneGv), menu);
        Activity appUse = AppRun.next(main);
        AppRun.tap(appUse.findViewById(row));
        return AppRun.next(appUse);
    }

    /** Voice settings: the speed kept, the merchant's custom voices downloaded where the broadcast reads them, help. */
    @Test
    public void voiceSettings() throws Exception {
        StubServer server = MineFlow.server();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity voice = appUse("消息与播报", R.id.bbRl);
        AppRun.tap(voice.findViewById(R.id.rightRb));
        assertTrue(SharedPreferencesUtil.get("IS_VOICE_QUICK_SPEED", false));
        AppRun.tap(voice.findViewById(R.id.downloadVoiceTv));
        AppRun.waitFor("the voices downloaded", () -> {
            AppRun.advance(1000);
            return "下载完成".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(20 * 417, new File(FULog.VOICE_PATH_FU, "0001000F0001001T0010001sk.mp3").length());
        assertEquals(30 * 417, new File(FULog.VOICE_PATH_FU, "0001000F0001001T0010001tk.mp3").length());
        AppRun.tap(voice.findViewById(R.id.helpLl));
        String help = shadowOf(voice).getNextStartedActivity().getStringExtra("web_url");
        assertTrue(help.endsWith("/static/androidHelp.html"));
        assertTrue(AppRun.page(help, null).contains("当前播报强度"));

        server.state().find("voices", "file", "bjxg-T0010002-sk.mp3").addProperty("file", "gone/T0010002-sk.mp3");
        AppRun.tap(voice.findViewById(R.id.downloadVoiceTv));
        AppRun.waitFor("the failed download told", () -> {
            AppRun.advance(1000);
            return "下载失败".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** Invoice switch (old Mine tab -> settings): shown as stored, closed, stored. */
    @Test
    public void invoiceSwitch() {
        StubServer server = MineFlow.server();
        server.state().find("mchntAttrs", "mchntCd", "0001000F0001001").addProperty("hasOpenInvoice", "1");
        MyFragment my = oldMine();
        AppRun.waitFor("the settings row", () -> AppRun.texts(my.getView()).contains("设置"));
        AppRun.tap(my.getView(), "设置");
        Activity set = AppRun.next(my.getActivity());
        AppRun.waitFor("the invoice row", () -> set.findViewById(R.id.layoutKpSet).getVisibility() == View.VISIBLE);
        AppRun.tap(set.findViewById(R.id.layoutKpSet));
        Activity invoice = AppRun.next(set);
        CheckBox kp = invoice.findViewById(R.id.kpCb);
        AppRun.waitFor("the screen's read of the switch", kp::isChecked);
        AppRun.tap(invoice.findViewById(R.id.kpSetLl));
        AppRun.waitFor("the switch off", () -> ShadowToast.showedToast("关闭成功"));
        assertFalse(kp.isChecked());
        assertEquals("0", server.state().find("mchntAttrs", "mchntCd", "0001000F0001001").get("hasOpenInvoice").getAsString());
    }

    /** About: version check (an optional update), clear cache, the agreements. */
    @Test
    public void aboutUs() {
        MineFlow.server();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity about = about();
        assertEquals("v4.2.4(202610090)", MineFlow.text(about, R.id.versionTv));
        AppRun.tap(about.findViewById(R.id.checkUpdateTv));
        View update = UpdateTest.updateDialog(about).getView();
        assertEquals(View.VISIBLE, update.findViewById(R.id.tvCancel).getVisibility());
        AppRun.tap(update.findViewById(R.id.tvCancel));
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(about.findViewById(R.id.clearCacheLl));
        AppRun.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirmTv));
        AppRun.waitFor("the cache cleared", () -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.tap(about.findViewById(R.id.layoutPersonalInformation));
        assertEquals("隐私政策", shadowOf(about).getNextStartedActivity().getStringExtra("act_title"));
    }

    static FragmentActivity about() {
        Activity main = MineFlow.mine(AppRun.login(BOSS, "Abc12345"));
        AppRun.tap(main.findViewById(R.id.oneGv), "关于我们");
        return AppRun.next(main);
    }

    /** Rewards (old Mine tab), suggestions and the product centre (Mine menu): the page each opens. */
    @Test
    public void rewardsSuggestionsProducts() throws Exception {
        MineFlow.server();
        Activity main = MineFlow.mine(AppRun.login(BOSS, "Abc12345"));
        View menu = main.findViewById(R.id.threeLv);
        AppRun.tap(menu, "产品建议");
        assertTrue(AppRun.page(opened(main), null).contains("<textarea name=\"content\""));
        AppRun.tap(menu, "产品中心");
        assertTrue(AppRun.page(opened(main), null).contains("扫码点餐：顾客扫桌台码自助点餐"));

        MyFragment my = oldMine(main);
        AppRun.waitFor("the rewards row", () -> my.getView().findViewById(R.id.awardLl).getVisibility() == View.VISIBLE);
        AppRun.tap(my.getView().findViewById(R.id.awardLl));
        Intent rewards = shadowOf(my.getActivity()).getNextStartedActivity();
        assertTrue(rewards.getComponent().getClassName().endsWith("CreditWebviewActivity"));
        assertTrue(AppRun.page(rewards.getStringExtra("web_url"), null).contains("新店开业红包 ￥20.00 待领取"));
    }

    /** The URL the web screen the app started loads. */
    private static String opened(Activity from) {
        Activity web = AppRun.next(from);
        WebView view = findWebView(web.getWindow().getDecorView());
        return shadowOf(view).getLastLoadedUrl();
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
