package com.melvirex.aliyun.talvatia.mobilepush.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.CheckAccountsActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.KSWebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.JdPopDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The business and home menu trees, each item to its screen; service and real-name pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenusTest {

    /** What a tap on the menu row led to: the screen (a web page by its path) or the toast. */
    private static String tap(Activity from, View row) {
        ShadowToast.reset();
        AppRun.tap(row);
        Intent[] next = new Intent[1];
        AppRun.waitFor("the menu's screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        if (next[0] == null) {
            return "toast " + ShadowToast.getTextOfLatestToast();
        }
        String screen = next[0].getComponent().getShortClassName();
        screen = screen.substring(screen.lastIndexOf('.') + 1);
        String url = next[0].getStringExtra("web_url");
        return url == null ? screen : screen + " " + Uri.parse(url).getPath();
    }

    /** Taps each row of the list (its view with the given id) and tells where each one led, by its name. */
    private static Map<String, String> tapAll(Activity from, AbsListView list, int rowId) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.menuTv)).getText().toString();
            out.put(name, tap(from, row.findViewById(rowId)));
        }
        return out;
    }

    @Test
    public void homeMenuItemsOpenTheirScreens() {
        AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AbsListView grid = main.findViewById(R.id.meunGv);
        AppRun.waitFor("the home menu", () -> grid.getChildCount() > 0);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("扫码收款", "ScanAmtActivity");
        expected.put("钱包付款", "WalletPayActivity");
        expected.put("我要查账", "CheckAccountsActivity");
        expected.put("收款单", "toast 请先安装微信");
        expected.put("营销活动", "MarketingActivity");
        expected.put("缴费通", "JFTDetailActivity");
        expected.put("国补商品", "AlipayGbActivity");
        expected.put("账户管理", "AccountManagerActivity");
        expected.put("使用设置", "AppUseActivity");
        expected.put("关于我们", "AboutUsActivity");
        expected.put("钱包", "WebviewActivity /h5/wallet/home");
        expected.put("贷款", "WebviewActivity /stub-static/loan-list.html");
        expected.put("升级中心", "WebviewActivity /stub-static/upgrade-center.html");
        expected.put("商户学堂", "WebviewActivity /stub-static/merchant-school.html");
        assertEquals(expected, tapAll(main, grid, R.id.menuLl));
    }

    @Test
    public void oldHomeMenuListOpensItsScreens() {
        AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        Activity old = AppRun.oldHome(main);
        AbsListView list = old.findViewById(R.id.homeMenuLv);
        AppRun.waitFor("the old home's menu", () -> list.getChildCount() > 0);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("营销活动", "MarketingActivity");
        expected.put("收款单", "ShoukdActivity");
        expected.put("国补商品", "AlipayGbActivity");
        expected.put("我要查账", "CheckAccountsActivity");
        expected.put("贷款", "WebviewActivity /stub-static/loan-list.html");
        expected.put("商户学堂", "WebviewActivity /stub-static/merchant-school.html");
        assertEquals(expected, tapAll(old, list, R.id.menuLl));
    }

    @Test
    public void businessTabShowsTheMenuTreeAndOpensAnItem() {
        AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        main.findViewById(R.id.notifyMv).performClick();
        RecyclerView sections = main.findViewById(R.id.menuRv);
        AppRun.waitFor("the business menu", () -> sections.getAdapter().getItemCount() == 4 && sections.getChildCount() > 0);
        View first = sections.getChildAt(0);
        assertEquals("[收款, 扫码收款, 钱包付款, 收款单]", AppRun.texts(first).toString());
        AbsListView grid = first.findViewById(R.id.meunGv);
        assertEquals("ScanAmtActivity", tap(main, grid.getChildAt(0).findViewById(R.id.menuLl)));
    }

    @Test
    public void checkAccountsListsTheSubMenuAndOpensItsPages() {
        AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AbsListView grid = main.findViewById(R.id.meunGv);
        AppRun.waitFor("the home menu", () -> grid.getChildCount() > 2);
        AppRun.tap(grid.getChildAt(2).findViewById(R.id.menuLl));
        CheckAccountsActivity accounts = HomeFlow.open(List.of(HomeFlow.started(main, CheckAccountsActivity.class)),
                CheckAccountsActivity.class);
        AbsListView list = accounts.findViewById(R.id.accountMenuLv);
        assertEquals("[交易查询, 资金到账, 提现记录]", AppRun.texts(list).toString());
        View row = list.getChildAt(1).findViewById(R.id.menuLl);
        assertEquals("WebviewActivity /h5/t/account_st", tap(accounts, row));
    }

    @Test
    public void onlineServiceAndRealNamePagesOpenForTheUser() {
        StubServer server = AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AppRun.waitFor("the real-name row", () -> main.findViewById(R.id.smrRz).getVisibility() == View.VISIBLE);
        assertEquals("未完成实名认证", ((TextView) main.findViewById(R.id.wxAuthStatusTv)).getText().toString());
        AppRun.tap(main.findViewById(R.id.serviceIv));
        Intent chat = HomeFlow.started(main, WebviewActivity.class);
        assertEquals(server.baseUrl() + "h5/im/chat?loginId=bjxg001&mchntId=0001000F0001001&userTp=2",
                chat.getStringExtra("web_url"));
        AppRun.tap(main.findViewById(R.id.smrRz));
        Intent auth = HomeFlow.started(main, KSWebviewActivity.class);
        assertTrue(auth.getStringExtra("web_url"),
                auth.getStringExtra("web_url").endsWith("/mchntWxAuth.talvatia?method=getQrcodeInfo&mchntCd=0001000F0001001&loginId=bjxg001"));
    }

    @Test
    public void cashierSeesNoAccountManagementAndNoShopPopUp() {
        StubServer server = AppRun.server();
        Activity main = AppRun.login("bjxg002", "Qwe12345");
        AbsListView grid = main.findViewById(R.id.meunGv);
        AppRun.waitFor("the home menu", () -> grid.getChildCount() > 0);
        List<String> menu = AppRun.texts(grid);
        assertTrue(menu.contains("扫码收款"));
        assertFalse(menu.contains("账户管理"));
        // asked for the pop-ups 26, 27 and 28 only (25 is for bosses and managers), none is shown
        AppRun.waitFor("the pop-up questions", () -> server.calls().stream().filter(c -> c.endsWith("app/pop/getPopInf")).count() == 3);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof JdPopDialog));
    }
}
