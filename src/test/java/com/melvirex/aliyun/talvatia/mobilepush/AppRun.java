package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.DoubleUtils;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.CheckClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.MsgQuickUtils;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    private static List<JsonObject> outbox;
    private static int handedOut;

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
     * back the test's next one. A view that takes no taps passes the tap to the nearest one around it that does
     * (a list row: its item click).
     */
    public static void tap(View view) {
        forgetTaps();
        View v = view;
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View
                && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        forgetTaps();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view under root that reads text, as tap(View) does. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        tap(v);
    }

    /** The shown TextView under view that reads text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type under view (itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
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
     * records it) to the login screen the app opens.
     */
    public static LoginActivity loginScreen() {
        SPUtil.put("IS_READ_XY", true);
        SPUtil.put("IS_READ_YS", true);
        LauncherActivity launcher = launch();
        for (Dialog agreement : ShadowDialog.getShownDialogs()) {
            if (agreement.isShowing() && agreement.findViewById(R.id.agreeTv) != null) {
                tap(agreement.findViewById(R.id.agreeTv));
            }
        }
        waitFor("the login screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        return next(launcher);
    }

    /** The login screen's account and password login, the slider captcha answering as its page does. */
    public static LoginActivity submitLogin(String loginId, String pwd) {
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.agreementCb)).setChecked(true);
        ((EditText) login.findViewById(R.id.username_edit)).setText(loginId);
        ((EditText) login.findViewById(R.id.pwd_edit)).setText(pwd);
        tap(login.findViewById(R.id.login_btn));
        login.getVerifyResult("{\"captchaParam\":\"slider-ok\",\"callback\":\"verifyCallback\"}");
        return login;
    }

    /** submitLogin, then the main screen the app opens. */
    public static Activity login(String loginId, String pwd) {
        LoginActivity login = submitLogin(loginId, pwd);
        await("the main screen", () -> {
            Intent started = shadowOf(login).peekNextStartedActivity();
            return started != null && !started.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        return next(login);
    }

    /** The new main screen's switch to the old one (R.id.oldLl), confirmed: the old main screen. */
    public static Activity oldHome(Activity main) {
        tap(main.findViewById(R.id.oldLl));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.confirmTV) != null) {
                tap(d.findViewById(R.id.confirmTV));
            }
        }
        return next(main);
    }

    /** Hands the pushes the server sent to loginId since the last call (others' are passed over) to the app, as the push channel would. */
    public static int deliverPushes(StubServer server, String loginId) {
        int n = 0;
        List<JsonObject> box = server.state().table("pushOutbox");
        if (box != outbox) {
            outbox = box;
            handedOut = 0;
        }
        for (; handedOut < box.size(); handedOut++) {
            JsonObject p = box.get(handedOut);
            if (!loginId.equals(p.get("loginId").getAsString())) {
                continue;
            }
            assertTrue("push channel not registered", PushServiceFactory.getCloudPushService()
                    .deliverNotification(p.get("title").getAsString(), p.get("summary").getAsString(), extras(p)));
            n++;
        }
        return n;
    }

    /** A push's extras as the push channel hands them. */
    public static Map<String, String> extras(JsonObject push) {
        Map<String, String> extras = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : push.getAsJsonObject("extras").entrySet()) {
            extras.put(e.getKey(), e.getValue().getAsString());
        }
        return extras;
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

    /** As await, for ms of wall time: replies on their way come in, and wall-clock timers run. */
    public static void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        await(ms + " ms", () -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper's clock on by ms (postDelayed steps, countdowns). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** What the server answers at url, to a GET or (form not null) to the form posted there, as a web page would. */
    public static String page(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
