package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.activity.CodeDefineActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.JFTDetailActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.talvatia.pay.busiorder.util.SPUtil;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 11: the JFT (缴费通) product page, marketing campaigns and receipt forms, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class JftTest {

    private StubServer server;

    @Before
    public void start() {
        server = AppRun.server();
    }

    @Test
    public void productPageOpensWithTheSession() {
        JFTDetailActivity jft = jft();
        click(jft.findViewById(R.id.closeBtnTv));
        Intent web = shadowOf(jft).getNextStartedActivity();
        String url = web.getStringExtra("web_url");
        assertTrue(url, url.contains("/proCenter/productDetail/jft?") && url.contains("mchntCd=0001000F0001001")
                && url.contains("loginId=bjxg001"));
    }

    @Test
    public void campaignsListShareStopStartDelete() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = open(R.id.jftMarketingRl);
        View art = row(list, "春季美术课拼团");
        assertTrue(AppRun.texts(art).toString(), AppRun.texts(art).containsAll(Arrays.asList("已上线", "3", "1750.00")));
        click(row(list, "双人套餐团购").findViewById(R.id.shareTv));
        assertEquals("下线状态的活动不能分享", ShadowToast.getTextOfLatestToast());

        click(row(list, "春季美术课拼团").findViewById(R.id.mangerTv));
        click(dialogView(R.id.closeTv));
        until("offline", () -> "0".equals(campaign("HD202402010001").get("rowSt").getAsString()));
        until("list again", () -> "已下线".equals(((TextView) row(list, "春季美术课拼团")
                .findViewById(R.id.statusTv)).getText().toString()));
        click(row(list, "春季美术课拼团").findViewById(R.id.mangerTv));
        click(dialogView(R.id.onTv));
        until("online", () -> "1".equals(campaign("HD202402010001").get("rowSt").getAsString()));

        click(row(list, "双人套餐团购").findViewById(R.id.mangerTv));
        click(dialogView(R.id.deleteTv));
        until("deleted", () -> campaign("HD202402150001") == null);
        until("gone from the list", () -> find(list.findViewById(R.id.skdLv), "双人套餐团购") == null);
    }

    @Test
    public void receiptFormsCloseOpenCopyDelete() {
        Activity list = open(R.id.jftSkdRl);
        assertTrue(AppRun.texts(row(list, "培训费收取")).containsAll(Arrays.asList("使用中", "2", "1800.00")));
        click(row(list, "培训费收取").findViewById(R.id.mangerTv));
        click(dialogView(R.id.closeTv));
        until("closed", () -> "3".equals(form("培训费收取").get("rowSt").getAsString()));
        click(row(list, "学费收取").findViewById(R.id.mangerTv));
        click(dialogView(R.id.closeTv));
        until("opened", () -> "2".equals(form("学费收取").get("rowSt").getAsString()));

        click(row(list, "货款收取").findViewById(R.id.mangerTv));
        click(dialogView(R.id.fzTv));
        ((EditText) dialogView(R.id.inputEt)).setText("货款收取二");
        click(dialogView(R.id.confirmTv));
        until("copied", () -> form("货款收取二") != null);
        assertEquals(2, form("货款收取二").getAsJsonArray("componentList").size());
        row(list, "货款收取二");

        click(row(list, "货款收取").findViewById(R.id.mangerTv));
        click(dialogView(R.id.deleteTv));
        until("deleted", () -> form("货款收取") == null);
        until("gone from the list", () -> find(list.findViewById(R.id.skdLv), "货款收取") == null);
    }

    @Test
    public void bindFormToTerminalThenItsCode() {
        Activity list = open(R.id.jftSkdRl);
        click(row(list, "货款收取").findViewById(R.id.termTv));
        Activity bind = AppRun.next(list);
        click(row(bind, "SN100000000002").findViewById(R.id.termRl));
        assertEquals("下一步", ((TextView) bind.findViewById(R.id.nextTv)).getText().toString());
        click(bind.findViewById(R.id.nextTv));
        until("the code screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals("2", server.state().find("jftPageTerms", "serialNo", "SN100000000002").get("pageId").getAsString());
        assertEquals("2", form("货款收取").get("rowSt").getAsString());
        CodeDefineActivity code = AppRun.next(bind);
        until("the terminal's code", () -> "桌台扫码牌".contentEquals(((TextView) code.findViewById(R.id.idNameTv)).getText()));
        assertNotNull(((android.widget.ImageView) code.findViewById(R.id.qrIv)).getDrawable());
    }

    private JsonObject form(String name) {
        return server.state().find("jftPages", "pageName", name);
    }

    private JsonObject campaign(String huoldCd) {
        return server.state().find("jftActivities", "huoldCd", huoldCd);
    }

    // ---- the way there: agreement, password login (the slider captcha answers through its JS bridge), main, 缴费通

    JFTDetailActivity jft() {
        SPUtil.put("IS_READ_XY", true);
        SPUtil.put("IS_READ_YS", true);
        Activity launcher = AppRun.launch();
        dialogView(R.id.agreeTv).performClick();
        LoginActivity login = AppRun.next(launcher);
        ((EditText) login.findViewById(R.id.username_edit)).setText("bjxg001");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("Abc12345");
        ((android.widget.CheckBox) login.findViewById(R.id.agreementCb)).setChecked(true);
        click(login.findViewById(R.id.login_btn));
        login.getVerifyResult("{\"captchaParam\":\"slid-ok\",\"callback\":\"cb\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        until("main screen", () -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("login: " + ShadowToast.getTextOfLatestToast() + " " + server.calls(),
                shadowOf(login).peekNextStartedActivity());
        Activity main = AppRun.next(login);
        until("menu 缴费通", () -> find(main.getWindow().getDecorView(), "缴费通") != null);
        click(find(main.getWindow().getDecorView(), "缴费通"));
        return AppRun.next(main);
    }

    /** The screen an entry of the JFT page opens (SSO, the business opened, then the screen). */
    Activity open(int entry) {
        JFTDetailActivity jft = jft();
        click(jft.findViewById(entry));
        until("the JFT screen", () -> shadowOf(jft).peekNextStartedActivity() != null);
        return AppRun.next(jft);
    }

    /** The list row showing text, once the list has loaded it (the list scrolled to it). */
    static View row(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        int[] at = {0};
        until("a row " + text, () -> {
            android.widget.ListView lv = find(root, android.widget.ListView.class);
            if (find(root, text) == null && lv != null && lv.getCount() > 0) {
                lv.setSelection(at[0]++ % lv.getCount());
            }
            return find(root, text) != null;
        });
        View v = find(root, text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A view of the last dialog shown that has one of this id. */
    static View dialogView(int id) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog shows " + id + " " + shown + " " + ShadowToast.getTextOfLatestToast());
    }

    /** AppRun.waitFor, with the clock going on (layout passes, posted delays). */
    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest ancestor that takes taps (a list row: its item click), a while after the last tap. */
    static void click(View view) {
        long end = System.currentTimeMillis() + 600;
        until("the next tap", () -> System.currentTimeMillis() > end);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        throw new AssertionError("nothing takes a tap on " + view);
    }
}
