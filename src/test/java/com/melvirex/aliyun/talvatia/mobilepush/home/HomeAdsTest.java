package com.melvirex.aliyun.talvatia.mobilepush.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.StartUpAdActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.HomeAdDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.JdPopDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.UnionSignDialog;
import com.youth.banner.Banner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Banner, start-up and home ads with their logged clicks; the server's pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    private static boolean logged(StubServer server, String id, String type) {
        for (JsonObject log : server.state().table("adLogs")) {
            if (id.equals(log.get("id").getAsString()) && type.equals(log.get("accessType").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Dialog shown(Class<? extends Dialog> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The ad page the app opened: a WebviewActivity on the target with the server's one-time authCode. */
    private static void opensPage(StubServer server, Activity from, String page) {
        Intent web = HomeFlow.started(from, WebviewActivity.class);
        assertTrue(web.getStringExtra("web_url"), web.getStringExtra("web_url").startsWith(server.baseUrl() + "stub-static/" + page + "?authCode="));
    }

    @Test
    public void bannerStartUpAdAndHomeAdOpenTheirPagesAndLogTheClick() {
        StubServer server = AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        Banner banner = main.findViewById(R.id.homeBanner);
        AppRun.waitFor("the banners", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals(2, banner.getRealCount());   // the ended one is left out
        banner.setCurrentItem(2, false);          // the second banner (the loop puts a copy first)
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        AppRun.waitFor("the second banner", () -> pages.findViewHolderForAdapterPosition(2) != null);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        opensPage(server, main, "banner-open.html");
        AppRun.waitFor("the click log", () -> logged(server, "BN002", "CLICK"));

        // the next start shows the merchant's start-up ad over the main screen, which shows the home ad
        ShadowDialog.reset();   // only the dialogs of this start count
        List<Intent> started = HomeFlow.restart();
        StartUpAdActivity ad = HomeFlow.open(started, StartUpAdActivity.class);
        AppRun.waitFor("the start-up ad's view log", () -> logged(server, "AD001", "ACCESS"));
        ad.findViewById(R.id.adIv).performClick();
        assertTrue(ad.isFinishing());
        opensPage(server, ad, "ad-spring.html");
        AppRun.waitFor("the start-up ad's click log", () -> logged(server, "AD001", "CLICK"));

        Activity main2 = HomeFlow.open(started, MainNewActivity.class);
        AppRun.waitFor("the home ad", () -> shown(HomeAdDialog.class) != null);
        AppRun.waitFor("the home ad's view log", () -> logged(server, "AD002", "ACCESS"));
        Dialog homeAd = shown(HomeAdDialog.class);
        Banner adBanner = homeAd.findViewById(R.id.banner);
        RecyclerView adPages = (RecyclerView) adBanner.getViewPager2().getChildAt(0);
        AppRun.waitFor("the home ad's picture", () -> adPages.findViewHolderForAdapterPosition(adBanner.getCurrentItem()) != null);
        adPages.findViewHolderForAdapterPosition(adBanner.getCurrentItem()).itemView.performClick();
        opensPage(server, main2, "ad-home.html");
        AppRun.waitFor("the home ad's click log", () -> logged(server, "AD002", "CLICK"));
    }

    @Test
    public void serverPopUpShowsOnceAndIsMarkedRead() {
        StubServer server = AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AppRun.waitFor("the pop-up", () -> shown(JdPopDialog.class) != null);
        Dialog pop = shown(JdPopDialog.class);
        assertTrue(AppRun.texts(pop.getWindow().getDecorView()).contains("京东到家开店提醒"));
        pop.findViewById(R.id.iKnowTv).performClick();
        assertFalse(pop.isShowing());
        Intent link = HomeFlow.started(main, WebviewActivity.class);
        assertEquals(server.baseUrl() + "stub-static/jd-shop.html", link.getStringExtra("web_url"));
        AppRun.waitFor("the pop-up marked read", () -> !server.state().findAll("popStates", "mchntCd", "0001000F0001001").isEmpty());

        ShadowDialog.reset();
        HomeFlow.open(HomeFlow.restart(), MainNewActivity.class);
        AppRun.waitFor("the pop-up question", () -> server.calls().stream().filter(c -> c.endsWith("app/pop/getPopInf")).count() >= 2);
        assertNull(shown(JdPopDialog.class));
    }

    @Test
    public void aPeriodChoicePutsThePopUpOffWithoutOpeningItsLink() {
        StubServer server = AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AppRun.waitFor("the pop-up", () -> shown(JdPopDialog.class) != null);
        RecyclerView periods = shown(JdPopDialog.class).findViewById(R.id.listView);
        assertEquals("[1天内不再提示, 7天内不再提示]", AppRun.texts(periods).toString());
        periods.getChildAt(1).findViewById(R.id.selectLinearLayout).performClick();
        AppRun.waitFor("the pop-up put off", () -> !server.state().findAll("popStates", "mchntCd", "0001000F0001001").isEmpty());
        long until = server.state().findAll("popStates", "mchntCd", "0001000F0001001").get(0).get("until").getAsLong();
        assertEquals(System.currentTimeMillis() + 7 * 24 * 3600_000L, until, 60_000L);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
