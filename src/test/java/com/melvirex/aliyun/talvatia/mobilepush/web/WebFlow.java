package com.melvirex.aliyun.talvatia.mobilepush.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.time.Duration;

/** The web and merchant jobs' way in: the first start, the agreement, the password login. */
final class WebFlow {

    private WebFlow() {
    }

    /** From LauncherActivity through the agreement and the password login to the main screen. */
    static Activity login(String loginId, String pwd) {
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

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
