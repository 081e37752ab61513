package com.melvirex.aliyun.talvatia.mobilepush.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;

import java.lang.reflect.Field;

import java.util.Map;

import stubserver.StubServer;

/** The Mine and update tests' steps: a fresh server, the Mine tab, texts of a screen. */
final class MineFlow {

    private MineFlow() {
    }

    /** A fresh stand-in server (AppRun.server()), FileProvider's cached roots forgotten. */
    static StubServer server() {
        StubServer server = AppRun.server();
        clearFileProviderRoots();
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
