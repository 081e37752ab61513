package com.melvirex.aliyun.talvatia.mobilepush.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

/** The web and merchant jobs' way in: the first start, the agreement, the password login. */
final class WebFlow {

    private WebFlow() {
    }

    /** From LauncherActivity through the agreement and the password login to the main screen. */
    static Activity login(String loginId, String pwd) {
        // ClickUtils keeps the last tap's time in a static; each test's clock starts over
        forgetLastClick();
        // AgreementWebViewActivity sets these when the user has read both documents
        SPUtil.put("IS_READ_XY", true);
        SPUtil.put("IS_READ_YS", true);
        LauncherActivity launcher = AppRun.launch();
        AppRun.dialog().findViewById(R.id.agreeTv).performClick();
        LoginActivity login = AppRun.next(launcher);
        ((EditText) login.findViewById(R.id.username_edit)).setText(loginId);
        ((EditText) login.findViewById(R.id.pwd_edit)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.agreementCb)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        // the slider captcha page answers through its bridge
        login.getVerifyResult("{\"captchaParam\":\"slide-ok\",\"callback\":\"verifyDone\"}");
        idle(600);
        AppRun.waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return AppRun.next(login);
    }

    /** The page the stand-in server answers for an H5 address the app built (its path and query). */
    static String page(StubServer server, String webUrl) throws IOException {
        Uri url = Uri.parse(webUrl);
        try (InputStream in = new URL(server.baseUrl() + url.getPath().substring(1) + "?" + url.getEncodedQuery()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void forgetLastClick() {
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
