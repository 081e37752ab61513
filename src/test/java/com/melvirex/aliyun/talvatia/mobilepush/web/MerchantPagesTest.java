package com.melvirex.aliyun.talvatia.mobilepush.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SpecialMerchantServiceAgreementDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PreferencesUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.youth.banner.Banner;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Mine tab's merchant H5 pages, the special-merchant service agreement, the union sign-up banner. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPagesTest {

    @Test
    public void minePagesOpenWithAppIdAndToken() throws Exception {
        StubServer server = AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        String token = PreferencesUtils.getToken(main);
        String appId = PushServiceFactory.getCloudPushService().getDeviceId();
        // what the Mine tab's rows call (MyFragment: keys 3, 2, 4, 5, 11)
        assertPage(server, main, WebUtils::toStore, "门店管理", "/h5/store/getStoreList", token, appId, "滨江小馆星光店");
        assertPage(server, main, WebUtils::toTerm, "终端管理", "/h5/term/getTermList", token, appId, "前台收银机");
        assertPage(server, main, WebUtils::toCashier, "收银员管理", "/h5/cashier/get", token, appId, "bjxg002");
        assertPage(server, main, WebUtils::toMchntInfo, "商户信息", "/h5/mchnt/mchntInf", token, appId, "升级为普通商户");
        assertPage(server, main, WebUtils::toFeeQuery, "手续费查询", "/h5/t/fee", token, appId, "0.38%");
        // the settlement page goes without a token
        assertPage(server, main, WebUtils::toSettleInfo, "结算信息", "/h5/mchnt/bazaarStoreInf", null, appId, "6222 **** **** 0017");
    }

    private static void assertPage(StubServer server, Activity main, Consumer<Activity> open, String title, String path,
                                   String token, String appId, String shows) throws Exception {
        open.accept(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(title, intent.getStringExtra("web_title"));
        Uri url = Uri.parse(intent.getStringExtra("web_url"));
        assertEquals(path, url.getPath());
        assertEquals(appId, url.getQueryParameter("appId"));
        assertEquals(token, url.getQueryParameter("token"));
        assertEquals("bjxg001", url.getQueryParameter("loginId"));
        // the page the server answers at that address
        String page = WebFlow.page(server, url.toString());
        assertTrue(title + ": " + page, page.contains(shows));
    }

    @Test
    public void bossAgreesToTheServiceAgreementOnce() {
        StubServer server = AppRun.server();
        FragmentActivity main = (FragmentActivity) AppRun.login("xhcs002", "Zxc12345");
        DialogFragment dialog = agreementDialog(main);
        assertNotNull("the agreement is asked for on the home screen", dialog);
        dialog.getView().findViewById(R.id.tvAgreementOk).performClick();
        AppRun.waitFor("the agreement stored", () -> !dialog.isAdded());
        assertTrue(server.state().find("mchntAttrs", "mchntCd", "0001000F0001002").get("hasAgreeProtocol").getAsBoolean());
    }

    @Test
    public void firstHomeBannerSignsUpForTheUnionPromotion() {
        StubServer server = AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        Banner banner = main.findViewById(R.id.homeBanner);
        AppRun.waitFor("the home banner", () -> banner.getVisibility() == View.VISIBLE && banner.getRealCount() > 0);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();  // 收银赢好礼

        Dialog sign = AppRun.dialog();
        EditText phone = sign.findViewById(R.id.phoneEt);
        AppRun.waitFor("the bound phone", () -> phone.getText().length() > 0);
        assertEquals("13800000001", phone.getText().toString());
        sign.findViewById(R.id.confirmTv).performClick();
        AppRun.waitFor("the union login", () -> !server.state().table("unionLogins").isEmpty());
        JsonObject token = server.state().find("unionTokens", "mchntCd", "0001000F0001001");
        assertEquals("13800000001", token.get("mobile").getAsString());
        JsonObject login = server.state().table("unionLogins").get(0);
        assertEquals(token.get("token").getAsString(), login.get("token").getAsString());
        // the code's channel key is a placeholder: no encrypted login reaches the platform
        assertEquals("1000000002", login.get("respCode").getAsString());
        AppRun.waitFor("the platform's refusal", () -> "加密报文为空".equals(ShadowToast.getTextOfLatestToast()));
        // the banner's sign-up logs no ad click
        assertTrue(server.state().findAll("adLogs", "accessType", "CLICK").isEmpty());
    }

    static DialogFragment agreementDialog(FragmentActivity main) {
        AppRun.waitFor("the home screen's business info", () -> find(main) != null);
        return find(main);
    }

    private static DialogFragment find(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof SpecialMerchantServiceAgreementDialog) {
                    return (DialogFragment) c;
                }
            }
            if (f instanceof SpecialMerchantServiceAgreementDialog) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
