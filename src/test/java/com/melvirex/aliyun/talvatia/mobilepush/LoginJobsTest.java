package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.AgreementWebViewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.talvatia.pay.busiorder.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 7: agreements, login ways, forgotten password, environment switch. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    /** Job 1: confirm is refused until both documents were read to their confirm button. */
    @Test
    public void agreementNeedsBothDocumentsRead() {
        LauncherActivity launcher = AppRun.launch();
        Dialog dialog = AppRun.dialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agreeTv).performClick();
        assertEquals("请先阅读用户协议和隐私政策并同意", ShadowToast.getTextOfLatestToast());
        AgreementWebViewActivity userDoc = AppRun.next(launcher);
        StartFlow.assertShown(userDoc, "用户服务协议");
        userDoc.findViewById(R.id.userConfirmTv).performClick();
        AgreementWebViewActivity privacyDoc = AppRun.next(userDoc);
        StartFlow.assertShown(privacyDoc, "隐私政策");
        privacyDoc.findViewById(R.id.userConfirmTv).performClick();
        assertTrue(SPUtil.get("IS_READ_XY", false) && SPUtil.get("IS_READ_YS", false));
        dialog.findViewById(R.id.agreeTv).performClick();
        assertTrue(AppRun.next(launcher) instanceof LoginActivity);
        assertTrue(launcher.isFinishing());
    }

    /** Job 3: account + password past the captcha page opens the main screen; a wrong password is refused. */
    @Test
    public void accountPasswordLogin() throws Exception {
        LoginActivity refused = StartFlow.submit("bjxg001", "Abc99999");
        StartFlow.waitToast("用户名或密码错误");
        assertTrue(refused.getAssets().open("captcha-android.html").available() > 0);

        Activity main = StartFlow.loginAs("bjxg001", "Abc12345");
        assertTrue(main instanceof MainNewActivity);
        String token = PreferencesUtils.getToken(main);
        assertTrue(server.isValidToken(token));
        assertEquals("bjxg001", PreferencesUtils.getLoginUser(main));
    }
}
