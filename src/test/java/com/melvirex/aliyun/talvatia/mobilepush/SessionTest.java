package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirex.aliyun.talvatia.mobilepush.activity.AccountManagerActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ChangeAccountActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ModifyPwdActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ResetPwdActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** The session once logged in: its checks, logout, account switch, password changes. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
    }

    private long userInfCalls() {
        return server.calls().stream().filter("POST main/getUserInf"::equals).count();
    }

    /** A tab change checks the session; on resume a dead one (1008) logs out to the login screen. */
    @Test
    public void sessionCheckedOnTabChangeAndResume() {
        LoginActivity login = AppRun.submitLogin("bjxg001", "Abc12345");
        AppRun.await("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class, intent).setup();
        AppRun.waitFor("resume check", () -> userInfCalls() >= 1);
        long before = userInfCalls();
        AppRun.tap(main.get().findViewById(R.id.myMv));
        AppRun.waitFor("tab check", () -> userInfCalls() > before);
        assertFalse(main.get().isFinishing());

        server.expireAllSessions();
        AppRun.forgetTaps();
        main.pause().resume();
        StartFlow.waitStarted(main.get());
        assertTrue(AppRun.next(main.get()) instanceof LoginActivity);
        assertTrue(main.get().isFinishing());
    }

    /** Logout from the "my" tab ends the server session, clears the token and opens the login screen. */
    @Test
    public void logoutFromMyTab() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        String token = PreferencesUtils.getToken(main);
        AppRun.tap(main.findViewById(R.id.myMv));
        AppRun.advance(100);
        StartFlow.drainStarted();
        AppRun.tap(main.findViewById(R.id.logoutTv));
        AppRun.waitFor("server logout", () -> !server.isValidToken(token));
        AppRun.advance(1500);
        assertEquals(Collections.singletonList("LoginActivity"), StartFlow.drainStarted());
        assertEquals("", PreferencesUtils.getToken(main));
    }

    /** The phone's accounts listed, another chosen (none chosen is refused) and logged in. */
    @Test
    public void switchToAnotherAccount() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        String oldToken = PreferencesUtils.getToken(main);
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        AppRun.tap(manager.findViewById(R.id.changeAccoutTv));
        ChangeAccountActivity change = AppRun.next(manager);
        RecyclerView rows = change.findViewById(R.id.accountRv);
        AppRun.waitFor("account list", () -> rows.getAdapter().getItemCount() == 3);
        AppRun.advance(100);
        assertTrue(AppRun.texts(rows).toString(), AppRun.texts(rows).contains("bjxg002 13800000001"));
        AppRun.tap(change.findViewById(R.id.confirmTextView));
        assertEquals("请先选择要切换的账号", ShadowToast.getTextOfLatestToast());
        AppRun.tap(rows.getChildAt(1).findViewById(R.id.cardRl));
        AppRun.tap(change.findViewById(R.id.confirmTextView));
        AppRun.dialog().findViewById(R.id.confirmTV).performClick();
        StartFlow.waitToast("切换成功");
        assertEquals("bjxg002", PreferencesUtils.getLoginUser(change));
        assertTrue(server.isValidToken(PreferencesUtils.getToken(change)));
        assertFalse(server.isValidToken(oldToken));
    }

    /** A weak password (checkPwdStrong 98) forces ResetPwdActivity: image code, SMS code, new password. */
    @Test
    public void weakPasswordForcesReset() {
        Activity main = AppRun.login("cnbl001", "12345678");
        StartFlow.waitStarted(main);
        ResetPwdActivity reset = AppRun.next(main);
        StartFlow.assertShown(reset, "13900000002");
        reset.findViewById(R.id.submitBtn).performClick();
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.advance(1500);
        String deviceId = PreferencesUtils.getDeviceId(reset);
        AppRun.waitFor("image code", () -> server.lastImageCode(deviceId) != null);
        StartFlow.type(reset, R.id.code_edit, server.lastImageCode(deviceId));
        reset.findViewById(R.id.sendSmsTv).performClick();
        StartFlow.waitToast("验证码发送成功，请注意查收");
        StartFlow.type(reset, R.id.smsEt, server.lastSmsCode("13900000002"));
        StartFlow.type(reset, R.id.oldPwdEt, "12345678");
        StartFlow.type(reset, R.id.newPwdEt, "Cnbl2026");
        StartFlow.type(reset, R.id.newPwdAgainEt, "Cnbl2026");
        reset.findViewById(R.id.submitBtn).performClick();
        StartFlow.waitToast("修改成功");
        StartFlow.waitStarted(reset);
        assertTrue(AppRun.next(reset) instanceof LoginActivity);
        assertTrue(State.digestMatches(server.state().find("users", "loginId", "cnbl001"), State.md5("Cnbl2026")));
    }

    /** Change password from account management; the server refuses a wrong old password. */
    @Test
    public void changePassword() {
        AppRun.login("bjxg001", "Abc12345");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        AppRun.tap(manager.findViewById(R.id.changePasswordRl));
        ModifyPwdActivity modify = AppRun.next(manager);
        StartFlow.type(modify, R.id.oldPwdEt, "Abc99999");
        StartFlow.type(modify, R.id.newPwdEt, "Bjxg2026");
        StartFlow.type(modify, R.id.newPwdAgainEt, "Bjxg2026");
        modify.findViewById(R.id.submitBtn).performClick();
        StartFlow.waitToast("原密码错误");
        StartFlow.type(modify, R.id.oldPwdEt, "Abc12345");
        modify.findViewById(R.id.submitBtn).performClick();
        StartFlow.waitToast("修改成功");
        StartFlow.waitStarted(modify);
        assertTrue(AppRun.next(modify) instanceof LoginActivity);
        assertTrue(State.digestMatches(server.state().find("users", "loginId", "bjxg001"), State.md5("Bjxg2026")));
    }
}
