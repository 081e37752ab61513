package com.melvirex.aliyun.talvatia.mobilepush;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start by hand (README): {@code mvn test -Dtest=AppStart}. Starts the stand-in server, lets
 * Robolectric create MainApplication from the manifest, builds LauncherActivity and prints the screen it
 * reaches. The host's part, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("stand-in server: " + AppRun.server().baseUrl());
        Activity screen = AppRun.launch();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("texts: " + AppRun.texts(screen.getWindow().getDecorView()));
        Dialog dialog = AppRun.dialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + AppRun.texts(dialog.getWindow().getDecorView()));
        }
    }
}
