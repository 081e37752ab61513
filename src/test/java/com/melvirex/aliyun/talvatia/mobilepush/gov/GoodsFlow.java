package com.melvirex.aliyun.talvatia.mobilepush.gov;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.king.zxing.CaptureHelper;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The way to the subsidy screens (sign-in, the main screen's menu), their lists' rows, and the devices those
 * screens use (camera, gallery) handing in what they would deliver.
 */
public final class GoodsFlow {

    private GoodsFlow() {
    }

    /** First run: agrees (both documents read), logs in as xhcs001 and returns the main screen. */
    public static Activity login() {
        // the user allows the camera and storage when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return AppRun.login("xhcs001", "Abc12345");
    }

    /** The main screen's "国补商品" entry: AlipayGbActivity. */
    public static Activity subsidy() {
        Activity main = login();
        AppRun.tap(main.getWindow().getDecorView(), "国补商品");
        return AppRun.next(main);
    }

    /** The list's row showing the text, laid out as on a tall screen. */
    public static View row(ListView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + AppRun.texts(list));
    }

    /** The rows' texts of a list. */
    public static String rows(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getVisibility() == View.VISIBLE ? AppRun.texts(list).toString() : "[]";
    }

    /** The screen {@code from} opened for a result, with the request it was opened by. */
    public static final class Opened<T extends Activity> {
        public final T screen;
        final ShadowActivity.IntentForResult request;

        Opened(T screen, ShadowActivity.IntentForResult request) {
            this.screen = screen;
            this.request = request;
        }

        /** Hands the screen's result back to {@code from}, as the system does when it finishes. */
        public void returnTo(Activity from) {
            ShadowActivity done = shadowOf(screen);
            if (screen.isFinishing()) {
                shadowOf(from).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> Opened<T> openedForResult(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing opened for a result from " + from.getClass().getSimpleName(), request);
        try {
            Class<T> cls = (Class<T>) Class.forName(request.intent.getComponent().getClassName());
            return new Opened<>(Robolectric.buildActivity(cls, request.intent).setup().get(), request);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The camera of a scanning screen reads the code. */
    public static void camera(Activity scanner, String code) {
        CaptureHelper helper = ReflectionHelpers.getField(scanner, "mCaptureHelper");
        helper.onResult(code);
    }

    /** A test picture copied where the gallery keeps pictures. */
    public static File picture(String resource) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, resource.substring(resource.lastIndexOf('/') + 1));
        try (InputStream in = GoodsFlow.class.getResourceAsStream(resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** The gallery screen PictureSelector opened hands back the picture the user picked. */
    public static void pickInGallery(Activity from, File picture) {
        Intent gallery = shadowOf(from).getNextStartedActivity();
        assertNotNull("no gallery opened", gallery);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }
}
