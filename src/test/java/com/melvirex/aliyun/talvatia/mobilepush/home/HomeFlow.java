package com.melvirex.aliyun.talvatia.mobilepush.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The home tests' steps: a later start of the app, the screens it opened, the screen a screen started. */
final class HomeFlow {

    private HomeFlow() {
    }

    /** A later start of the app (token kept): the screens LauncherActivity opened, once it has finished. */
    static List<Intent> restart() {
        LauncherActivity launcher = AppRun.launch();
        AppRun.waitFor("the start's screens", launcher::isFinishing);
        List<Intent> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            out.add(0, i);
        }
        return out;
    }

    /** The screen of that class among the started ones, created and resumed. */
    static <T extends Activity> T open(List<Intent> started, Class<T> cls) {
        for (Intent i : started) {
            if (i.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, i).setup().get();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + started);
    }

    /** The last Intent {@code from} started for that class, waiting for it (requests may come first). */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        AppRun.waitFor(cls.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (found[0] == null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
