package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every layout in src/main/res/layout: through its view-binding class where one exists
 * (inflate binds on the inflated root, so a missing or mistyped view fails), else plainly.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private static final String BINDING_PACKAGE = "com.melvirex.aliyun.talvatia.mobilepush.databinding";

    @Test
    public void everyLayoutInflatesAndBinds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        String[] files = new File("src/main/res/layout").list();
        assertTrue("no layouts found", files != null && files.length > 0);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            if (!file.endsWith(".xml")) {
                continue;
            }
            String layout = file.substring(0, file.length() - 4);
            try {
                Class<?> binding = bindingClass(layout);
                if (binding != null) {
                    // inflate(LayoutInflater) inflates the layout and calls bind on its root
                    assertTrue(binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater) != null);
                    bound++;
                } else {
                    int id = R.layout.class.getField(layout).getInt(null);
                    assertTrue(inflater.inflate(id, null, false) != null);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(layout + ": " + cause);
            }
        }
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());

        // every binding class was reached through its layout
        String[] classes = new File("target/classes/" + BINDING_PACKAGE.replace('.', '/'))
                .list((dir, name) -> name.endsWith("Binding.class"));
        assertTrue("no binding classes found", classes != null);
        assertEquals(classes.length, bound);
    }

    /** activity_main_2020 -> ActivityMain2020Binding, or null when the layout has no binding. */
    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder(BINDING_PACKAGE).append('.');
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
