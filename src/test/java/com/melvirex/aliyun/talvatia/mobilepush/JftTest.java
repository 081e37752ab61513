package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.activity.JFTDetailActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    // ---- the way there: agreement, password login (the slider captcha answers through its JS bridge), main, 缴费通

    JFTDetailActivity jft() {
        SPUtil.put("IS_READ_XY", true);
        SPUtil.put("IS_READ_YS", true);
        Activity launcher = AppRun.launch();
        AppRun.dialog().findViewById(R.id.agreeTv).performClick();
        LoginActivity login = AppRun.next(launcher);
        ((EditText) login.findViewById(R.id.username_edit)).setText("bjxg001");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("Abc12345");
        ((android.widget.CheckBox) login.findViewById(R.id.agreementCb)).setChecked(true);
        click(login.findViewById(R.id.login_btn));
        login.getVerifyResult("{\"captchaParam\":\"slid-ok\",\"callback\":\"cb\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppRun.waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("login: " + ShadowToast.getTextOfLatestToast() + " " + server.calls(),
                shadowOf(login).peekNextStartedActivity());
        Activity main = AppRun.next(login);
        AppRun.waitFor("menu 缴费通", () -> find(main.getWindow().getDecorView(), "缴费通") != null);
        click(find(main.getWindow().getDecorView(), "缴费通"));
        return AppRun.next(main);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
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
