package com.melvirex.aliyun.talvatia.mobilepush.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.network.ConnectionType;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.lang.reflect.Field;
import java.net.URI;

import java.time.Duration;
import java.util.Map;

import stubserver.StubServer;

/** The start as the user takes it for the Mine and update jobs: agreement, password login, the main screen. */
final class MineFlow {

    private MineFlow() {
    }

    private static StubServer own;

    /**
     * A fresh stand-in server (AppRun.server()). ConnectionType keeps the addresses of the server of the
     * first test that loaded it in this JVM, so when they differ the server answers on that port.
     */
    static StubServer server() {
        StubServer server = AppRun.server();
        clearFileProviderRoots();
        if (own != null) {
            own.stop();
            own = null;
        }
        int port = URI.create(ConnectionType.URL).getPort();
        if (port > 0 && port != URI.create(server.baseUrl()).getPort()) {
            own = StubServer.start(port);
            System.setProperty(LMAppConfig.SERVER_PROPERTY, own.baseUrl());
            LMAppConfig.setEnvironment(SPUtil.get(SPUtil.ENVIR_TYPE, SPUtil.PRO));
            return own;
        }
        return server;
    }

    /** FileProvider keeps the roots it first resolved in a static cache; each Robolectric test has new storage dirs. */
    private static void clearFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The Mine tab of the main screen once its header and menu have loaded. */
    static Activity mine(Activity main) {
        AppRun.tap(main.findViewById(R.id.myMv));
        AppRun.waitFor("the Mine menu", () -> AppRun.texts(main.findViewById(R.id.oneGv)).contains("关于我们"));
        return main;
    }

    /** Taps the visible text (or the row holding it) as the user does. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppRun.texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        AppRun.tap(v);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
