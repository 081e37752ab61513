package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.CheckClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MsgQuickUtils;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Runs the app as the program joins it: the stand-in server on the loopback (lm.server points the app at
 * it), then LauncherActivity and the screens the app's own Intents open.
 */
public final class AppRun {

    private static StubServer server;
    private static int port;

    private AppRun() {
    }

    /**
     * A fresh stand-in server for this test, on the port of the first (addresses some classes keep from
     * their first use stay right); the app's addresses point at it.
     */
    public static StubServer server() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(port);
        port = java.net.URI.create(server.baseUrl()).getPort();
        System.setProperty(LMAppConfig.SERVER_PROPERTY, server.baseUrl());
        LMAppConfig.setEnvironment(SPUtil.get(SPUtil.ENVIR_TYPE, SPUtil.PRO));
        // as in a new process, the app's static application is this test's (the first keeps it otherwise)
        CustomApplicaiton.applicaiton = (CustomApplicaiton) RuntimeEnvironment.getApplication();
        forgetTaps();
        return server;
    }

    /**
     * Taps the view as a user does, a while after the last tap: the double-tap guards of the app and of the
     * picture picker read the wall clock, which a test's taps pass in a few milliseconds; nor does this tap hold
     * back the test's next one.
     */
    public static void tap(View view) {
        forgetTaps();
        view.performClick();
        forgetTaps();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A while later, as after a user's pause: the double-tap guards have forgotten the last tap. */
    public static void forgetTaps() {
        for (Class<?> c : new Class<?>[]{ClickUtils.class, CheckClickUtils.class, DoubleUtils.class}) {
            ReflectionHelpers.setStaticField(c, "lastClickTime", 0L);
        }
        ReflectionHelpers.setStaticField(MsgQuickUtils.class, "lastClickTimes", 0L);
    }

    public static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /**
     * From LauncherActivity through the first run's agreement (both documents read, as AgreementWebViewActivity
     * records it) and LoginActivity's account and password login, the slider captcha answering as its page does,
     * to the main screen the app opens.
     */
    public static Activity login(String loginId, String pwd) {
        SPUtil.put("IS_READ_XY", true);
        SPUtil.put("IS_READ_YS", true);
        LauncherActivity launcher = launch();
        for (Dialog agreement : ShadowDialog.getShownDialogs()) {
            if (agreement.isShowing() && agreement.findViewById(R.id.agreeTv) != null) {
                tap(agreement.findViewById(R.id.agreeTv));
            }
        }
        waitFor("the login screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        LoginActivity login = next(launcher);
        ((CheckBox) login.findViewById(R.id.agreementCb)).setChecked(true);
        ((EditText) login.findViewById(R.id.username_edit)).setText(loginId);
        ((EditText) login.findViewById(R.id.pwd_edit)).setText(pwd);
        tap(login.findViewById(R.id.login_btn));
        login.getVerifyResult("{\"captchaParam\":\"slider-ok\",\"callback\":\"verifyCallback\"}");
        await("the main screen", () -> {
            Intent started = shadowOf(login).peekNextStartedActivity();
            return started != null && !started.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        return next(login);
    }

    /** The screen that {@code from} started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, letting the HTTP threads answer, until the condition holds (30 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** waitFor, with the main looper's clock going on 100 ms a round (delayed posts, countdowns). */
    public static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            advance(100);
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper's clock on by ms (postDelayed steps, countdowns). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
