package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Steps of the start shared by the login/session tests: agreement, login screen, captcha, login. */
final class StartFlow {

    static final String CAPTCHA = "{\"captchaParam\":\"placeholder-1\",\"callback\":\"hkCallback\"}";

    private StartFlow() {
    }

    /** First run with both documents read (as AgreementWebViewActivity records it): agree, then the login screen. */
    static LoginActivity toLogin() {
        LauncherActivity launcher = AppRun.launch();
        Dialog dialog = AppRun.dialog();
        if (dialog != null && dialog.isShowing()) {
            SPUtil.put("IS_READ_XY", true);
            SPUtil.put("IS_READ_YS", true);
            dialog.findViewById(R.id.agreeTv).performClick();
        }
        return AppRun.next(launcher);
    }

    /** What the captcha page's script hands the app once the user passed it. */
    static void passCaptcha(LoginActivity login) {
        login.getVerifyResult(CAPTCHA);
        AppRun.advance(600);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Account + password login as the user does it; answers the login screen. */
    static LoginActivity submit(String account, String pwd) {
        LoginActivity login = toLogin();
        type(login, R.id.username_edit, account);
        type(login, R.id.pwd_edit, pwd);
        login.findViewById(R.id.agreementCb).performClick();
        pastClickGate();
        login.findViewById(R.id.login_btn).performClick();
        passCaptcha(login);
        return login;
    }

    /** Logs in and answers the main screen the app opened. */
    static Activity loginAs(String account, String pwd) {
        LoginActivity login = submit(account, pwd);
        waitStarted(login);
        return AppRun.next(login);
    }

    static void waitStarted(Activity from) {
        AppRun.waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** The screens started since the last call, the latest first (the order Robolectric hands them back). */
    static List<String> drainStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<String> names = new ArrayList<>();
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            names.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }

    /** Waits out ClickUtils' 500 ms double-tap gate, which reads the wall clock. */
    static void pastClickGate() {
        long end = System.currentTimeMillis() + 600;
        AppRun.waitFor("the double-tap gate", () -> System.currentTimeMillis() > end);
    }

    static void waitToast(String text) {
        AppRun.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void assertShown(Activity a, String text) {
        assertTrue(text + " in " + AppRun.texts(a.getWindow().getDecorView()),
                AppRun.texts(a.getWindow().getDecorView()).contains(text));
    }
}
