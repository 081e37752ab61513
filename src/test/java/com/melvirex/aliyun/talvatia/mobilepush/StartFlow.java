package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Steps the login and session tests share beside AppRun's: the captcha's answer, typing, the screens started, toasts. */
final class StartFlow {

    static final String CAPTCHA = "{\"captchaParam\":\"placeholder-1\",\"callback\":\"hkCallback\"}";

    private StartFlow() {
    }

    /** What the captcha page's script hands the app once the user passed it. */
    static void passCaptcha(LoginActivity login) {
        login.getVerifyResult(CAPTCHA);
        AppRun.advance(600);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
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

    static void waitToast(String text) {
        AppRun.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void assertShown(Activity a, String text) {
        assertTrue(text + " in " + AppRun.texts(a.getWindow().getDecorView()),
                AppRun.texts(a.getWindow().getDecorView()).contains(text));
    }
}
