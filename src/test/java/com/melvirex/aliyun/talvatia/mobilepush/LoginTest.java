package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.AgreementWebViewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.EnvDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import carriersdk.standin.OneTapLogin;
import stubserver.StubServer;

/** Agreements, login ways, forgotten password, environment switch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    /** Confirm is refused until both documents were read to their confirm button. */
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

    /** Account + password past the captcha page opens the main screen; a wrong password is refused. */
    @Test
    public void accountPasswordLogin() throws Exception {
        LoginActivity refused = AppRun.submitLogin("bjxg001", "Abc99999");
        AppRun.await("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(refused.getAssets().open("captcha-android.html").available() > 0);

        Activity main = AppRun.login("bjxg001", "Abc12345");
        assertTrue(main instanceof MainNewActivity);
        String token = PreferencesUtils.getToken(main);
        assertTrue(server.isValidToken(token));
        assertEquals("bjxg001", PreferencesUtils.getLoginUser(main));
    }

    /** A saved token opens the main screen (start-up ad on top); the new or 2020 view; 1008 logs out. */
    @Test
    public void restoreSessionAtStart() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        StartFlow.drainStarted();
        LauncherActivity launcher = AppRun.launch();
        AppRun.waitFor("start-up ad", () -> launcher.isFinishing());
        assertEquals(Arrays.asList("StartUpAdActivity", "MainNewActivity"), StartFlow.drainStarted());
        assertTrue(server.calls().contains("POST main/getUserInf"));

        PreferencesUtils.saveIsNewView(main, false);
        LauncherActivity again = AppRun.launch();
        AppRun.waitFor("start-up ad", () -> again.isFinishing());
        assertEquals(Arrays.asList("StartUpAdActivity", "Main2020Activity"), StartFlow.drainStarted());

        server.expireAllSessions();
        LauncherActivity expired = AppRun.launch();
        StartFlow.waitStarted(expired);
        assertTrue(AppRun.next(expired) instanceof LoginActivity);
        assertEquals("", PreferencesUtils.getToken(main));
    }

    /** Phone + SMS code (sent past the captcha), one of the phone's three accounts chosen; an empty phone is refused. */
    @Test
    public void phoneSmsCodeLoginChoosesAccount() {
        LoginActivity login = AppRun.loginScreen();
        login.findViewById(R.id.phoneLoginLl).performClick();
        login.findViewById(R.id.sendSmsTv).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        StartFlow.type(login, R.id.username_edit, "13800000001");
        login.findViewById(R.id.sendSmsTv).performClick();
        StartFlow.passCaptcha(login);
        StartFlow.waitToast("验证码发送成功，请注意查收");
        StartFlow.type(login, R.id.smsEt, server.lastSmsCode("13800000001"));
        login.findViewById(R.id.agreementCb).performClick();
        login.findViewById(R.id.login_btn).performClick();
        AppRun.waitFor("account choice", () -> popup() != null);
        View choice = popup().getContentView();
        AppRun.advance(100);
        List<String> texts = AppRun.texts(choice);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("bjxg001", "bjxg002", "xhcs001")));
        RecyclerView rows = choice.findViewById(R.id.contentRv);
        rows.getChildAt(2).findViewById(R.id.rootLl).performClick();
        choice.findViewById(R.id.confirmTv).performClick();
        StartFlow.waitStarted(login);
        Activity main = AppRun.next(login);
        assertEquals("xhcs001", PreferencesUtils.getLoginUser(main));
        assertTrue(server.isValidToken(PreferencesUtils.getToken(main)));
    }

    /** Carrier one-tap login; without mobile data the SDK refuses; with it, its token logs one of the number's accounts in. */
    @Test
    public void carrierOneTapLogin() {
        LoginActivity login = AppRun.loginScreen();
        login.findViewById(R.id.phoneLoginLl).performClick();
        shadowOf(login.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        OneTapLogin.setGatewayToken(server.carrierToken("13800000001"));
        network(login, ConnectivityManager.TYPE_WIFI);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedPreferencesUtil.put("isPermissionTime", System.currentTimeMillis() - 3 * 86400000L);
        login.findViewById(R.id.userPhoneLoginTv).performClick();
        AppRun.advance(10);
        assertEquals("请打开移动数据网络后重试", ShadowToast.getTextOfLatestToast());
        // refused: two days after the last request the phone's permissions are asked again, then the update check runs
        AppRun.waitFor("the update dialog", () -> login.getSupportFragmentManager().findFragmentByTag("VersionUpdateDialog") != null);

        network(login, ConnectivityManager.TYPE_MOBILE);
        login.findViewById(R.id.userPhoneLoginTv).performClick();
        AppRun.waitFor("account choice", () -> popup() != null);
        View choice = popup().getContentView();
        AppRun.advance(100);
        assertTrue(AppRun.texts(choice).containsAll(Arrays.asList("bjxg001", "bjxg002")));
        choice.findViewById(R.id.confirmTv).performClick();
        StartFlow.waitStarted(login);
        assertTrue(AppRun.next(login) instanceof MainNewActivity);
        assertTrue(login.isFinishing());
        assertEquals("bjxg001", PreferencesUtils.getLoginUser(login));
        assertTrue(server.isValidToken(PreferencesUtils.getToken(login)));
        OneTapLogin.setGatewayToken(null);
    }

    /**
     * Forgot password / forgot user name open the H5 pages with this device and no session; on the user name
     * page the phone's SMS code lists its accounts, a wrong code and a weak password are refused, and the chosen
     * account's new password is the one the next login takes.
     */
    @Test
    public void forgotPasswordAndUserNamePages() throws Exception {
        LoginActivity login = AppRun.loginScreen();
        String appId = PushServiceFactory.getCloudPushService().getDeviceId();
        login.findViewById(R.id.forgetPwdTv).performClick();
        Intent pwd = shadowOf(login).getNextStartedActivity();
        assertEquals("忘记密码", pwd.getStringExtra("web_title"));
        Uri url = Uri.parse(pwd.getStringExtra("web_url"));
        assertEquals("/h5/retrieve/quick/view", url.getPath());
        assertEquals(appId, url.getQueryParameter("appId"));
        assertEquals("", url.getQueryParameter("token"));
        login.findViewById(R.id.forgetNameAndPwdTv).performClick();
        Intent name = shadowOf(login).getNextStartedActivity();
        assertEquals("忘记用户名和密码", name.getStringExtra("web_title"));
        assertEquals("/h5/retrieve/view", Uri.parse(name.getStringExtra("web_url")).getPath());
        assertTrue(AppRun.page(pwd.getStringExtra("web_url"), null).contains("获取验证码"));

        // the page's forms post next to it, as its buttons do
        String page = name.getStringExtra("web_url");
        String dir = page.substring(0, page.indexOf("view?"));
        String phone = "appId=" + URLEncoder.encode(appId, "UTF-8") + "&mobileNo=13800000001";
        assertTrue(AppRun.page(page, null).contains("获取验证码"));
        assertTrue(AppRun.page(dir + "sendCode", phone).contains("验证码已发送"));
        assertTrue(AppRun.page(dir + "check", phone + "&smsCode=x").contains("短信验证码错误或已失效"));
        String accounts = AppRun.page(dir + "check", phone + "&smsCode=" + server.lastSmsCode("13800000001"));
        assertTrue(accounts, accounts.contains("bjxg001 ") && accounts.contains("bjxg002 ") && accounts.contains("xhcs001 "));
        String reset = phone + "&loginId=bjxg002&newPwd=";
        assertTrue(AppRun.page(dir + "reset", reset + "abcdefgh&againPwd=abcdefgh").contains("新密码须为8-20位，且同时包含字母和数字"));
        assertTrue(AppRun.page(dir + "reset", reset + "New12345&againPwd=New12345").contains("密码已重置"));
        assertEquals("bjxg002", PreferencesUtils.getLoginUser(AppRun.login("bjxg002", "New12345")));
    }

    /** Long-press the version, the switch password (a wrong one refused), TEST saved; the next start uses it. */
    @Test
    public void switchEnvironment() {
        LoginActivity login = AppRun.loginScreen();
        login.findViewById(R.id.versionInfoTv).performLongClick();
        Dialog pwd = AppRun.dialog();
        ((EditText) pwd.findViewById(R.id.inputEt)).setText("123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.inputEt)).setText("888888");
        Dialog env = AppRun.dialog();
        assertTrue(env instanceof EnvDialog);
        env.findViewById(R.id.csLl).performClick();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            env.findViewById(R.id.confirmTv).performClick();
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(SPUtil.TEST, SPUtil.get(SPUtil.ENVIR_TYPE, SPUtil.PRO));
        StartFlow.assertShown(Robolectric.buildActivity(LoginActivity.class).setup().get(), "测试环境（发布签名）");
        System.clearProperty(LMAppConfig.SERVER_PROPERTY);
        LMAppConfig.setEnvironment(SPUtil.get(SPUtil.ENVIR_TYPE, SPUtil.PRO));
        assertEquals("https://test.invalid/app/", LMAppConfig.MAIN_URL);
    }

    private static void network(Activity a, int type) {
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The process end EnvDialog asks for after saving (the app is reopened by hand) is refused in the test JVM. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
