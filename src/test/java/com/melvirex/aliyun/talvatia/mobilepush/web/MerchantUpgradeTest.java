package com.melvirex.aliyun.talvatia.mobilepush.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LicenseActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.SubmitResultActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.LicenseAndAgreementItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.MerchantEndpoints;
import stubserver.StubServer;

/** A micro-merchant upgrades to a company, reached from the merchant-info page's JS call. */
@RunWith(RobolectricTestRunner.class)
public class MerchantUpgradeTest {

    @Test
    public void microMerchantUpgradesToCompany() throws Exception {
        StubServer server = AppRun.server();
        LicenseActivity lic = openForm();
        assertEquals("滨江小馆", lic.mDataList.get(index(lic, "002003")).content);

        pickWheel(lic, "002002", 0);                         // 商户类别: 企业
        AppRun.tap(row(lic, "002001").findViewById(R.id.contentEt));
        ListView types = AppRun.dialog().findViewById(R.id.pickListView);
        pickLevels(types, 0, 0, 1);
        AppRun.tap(AppRun.dialog().findViewById(R.id.finishTextView));

        upload(lic, "003002", R.id.licenseLeftCtl, fields("companyName", "杭州滨江小馆餐饮有限公司",
                "businessLicense", "91330108MA2H000017", "natureOfBusiness", "餐饮服务", "registerAmount", "50.00",
                "registerAddress", "杭州市滨江区江南大道100号", "businessStartTime", "20200101", "businessEndTime", "20400101"));
        assertEquals("91330108MA2H000017", content(lic, "003004"));
        upload(lic, "003009", R.id.licenseLeftCtl, fields("name", "王晓明", "idCardNum", "330106198805120031",
                "address", "杭州市西湖区文三路1号"));
        upload(lic, "003009", R.id.licenserightCtl, fields("validDateStart", "20180101", "validDateEnd", "20380101"));
        upload(lic, "004006", R.id.licenseLeftCtl, Collections.emptyMap());

        ((EditText) row(lic, "004007").findViewById(R.id.contentEt)).setText("33050161000000001");
        ((EditText) row(lic, "004008").findViewById(R.id.contentEt)).setText("杭州滨江小馆餐饮有限公司");
        AppRun.tap(row(lic, "004009").findViewById(R.id.contentEt));   // 开户城市: 浙江省 杭州市
        pickLevels(AppRun.dialog().findViewById(R.id.pickListView), 0, 0);
        AppRun.advance(600);
        AppRun.tap(row(lic, "004010").findViewById(R.id.contentEt));   // 开户银行: 中国建设银行
        AppRun.waitFor("the bank list", () -> AppRun.dialog().findViewById(R.id.options1) != null);
        ((WheelView) AppRun.dialog().findViewById(R.id.options1)).setCurrentItem(2);
        AppRun.tap(AppRun.dialog().findViewById(R.id.tv_finish));
        AppRun.waitFor("the branches", () -> row(lic, "004011").getVisibility() == View.VISIBLE);
        AutoCompleteTextView branch = row(lic, "004011").findViewById(R.id.contentEt);
        branch.getOnItemClickListener().onItemClick(null,
                branch.getAdapter().getView(0, null, (ViewGroup) branch.getParent()), 0, 0);  // the suggestion the user taps
        AppRun.advance(600);
        AppRun.tap(row(lic, "004015").findViewById(R.id.nextBtn));
        AppRun.waitFor("the result screen", () -> shadowOf(lic).peekNextStartedActivity() != null);
        SubmitResultActivity result = AppRun.next(lic);
        assertNotNull(result);
        List<JsonObject> apps = server.state().findAll("mchntApplications", "mchntCd", "0001000F0001001");
        JsonObject app = apps.get(apps.size() - 1);
        assertEquals("0", app.get("individual").getAsString());
        assertEquals("91330108MA2H000017", app.get("licNo").getAsString());
        assertEquals("330106198805120031", app.get("certifId").getAsString());
        assertEquals("105331000021", app.get("bankInterNo").getAsString());
        assertEquals("中国建设银行杭州西湖支行", app.get("bankIssNm").getAsString());
        assertEquals("1", app.get("st").getAsString());
        // the result screen counts down and goes back to the merchant-info page, now under review
        AppRun.waitFor("the result screen closing", result::isFinishing);
        String back = shadowOf(result).getNextStartedActivity().getStringExtra("web_url");
        assertTrue(WebFlow.page(server, back).contains("升级申请：审核中（企业"));
    }

    @Test
    public void formRulesStopTheSubmit() throws Exception {
        StubServer server = AppRun.server();
        LicenseActivity lic = openForm();
        pickWheel(lic, "002002", 0);                         // 企业, no licence yet
        assertEquals("执照开始日期不能为空", submit(lic));
        upload(lic, "003002", R.id.licenseLeftCtl, fields("companyName", "杭州滨江小馆餐饮有限公司",
                "businessLicense", "91330108MA2H000017", "natureOfBusiness", "餐饮服务", "registerAmount", "50",
                "registerAddress", "杭州市滨江区江南大道100号", "businessStartTime", "20200101", "businessEndTime", "20400101"));
        upload(lic, "003009", R.id.licenseLeftCtl, fields("name", "王晓明", "idCardNum", "33010619880512003",
                "address", "杭州市西湖区文三路1号"));        // 17 digits
        assertEquals("身份证号格式不正确", submit(lic));
        ((EditText) row(lic, "003011").findViewById(R.id.contentEt)).setText("330106198805120031");
        ((EditText) row(lic, "003013").findViewById(R.id.contentEt)).setText("1380000000");
        assertEquals("请输入正确的11位手机号", submit(lic));
        ((EditText) row(lic, "003013").findViewById(R.id.contentEt)).setText("13800000001");
        ((EditText) row(lic, "004007").findViewById(R.id.contentEt)).setText("");
        assertEquals("对公账号不能为空", submit(lic));
        assertTrue(server.state().table("mchntApplications").isEmpty());
    }

    private static String submit(LicenseActivity lic) {
        ShadowToast.reset();
        AppRun.advance(600);
        AppRun.tap(row(lic, "004015").findViewById(R.id.nextBtn));
        return ShadowToast.getTextOfLatestToast();
    }

    static LicenseActivity openForm() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        WebUtils.toMchntInfo(main);
        WebviewActivity web = AppRun.next(main);
        web.jsCallSmallMicroLimitUpdate();                     // the page's 升级为普通商户 button
        LicenseActivity lic = AppRun.next(web);
        AppRun.waitFor("the registration", () -> !"".equals(content(lic, "002003")));
        AppRun.advance(100);
        return lic;
    }

    static Map<String, String> fields(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static int index(LicenseActivity lic, String itemKey) {
        for (int i = 0; i < lic.mDataList.size(); i++) {
            if (lic.mDataList.get(i).itemKey.equals(itemKey)) {
                return i;
            }
        }
        throw new AssertionError("no row " + itemKey);
    }

    static String content(LicenseActivity lic, String itemKey) {
        BaseItem item = lic.mDataList.get(index(lic, itemKey));
        return item.content == null ? "" : item.content;
    }

    /** The row's view: the list laid out tall enough to hold every row. */
    static View row(LicenseActivity lic, String itemKey) {
        int i = index(lic, itemKey);
        RecyclerView rv = lic.findViewById(R.id.dataRv);
        AppRun.advance(100);                                      // the screen's delayed row refreshes
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + itemKey + " not laid out", h);
        return h.itemView;
    }

    static void pickWheel(LicenseActivity lic, String itemKey, int position) {
        AppRun.tap(row(lic, itemKey).findViewById(R.id.contentEt));
        Dialog picker = AppRun.dialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(position);
        AppRun.tap(picker.findViewById(R.id.tv_finish));
        AppRun.advance(100);
    }

    /** Taps one entry per level of a level-by-level list dialog, each once its list has come. */
    static void pickLevels(ListView list, int... positions) {
        Object shown = null;
        for (int position : positions) {
            Object before = shown;
            AppRun.waitFor("the next level", () -> list.getAdapter() != null && list.getAdapter().getCount() > position
                    && list.getAdapter().getItem(0) != before);
            shown = list.getAdapter().getItem(0);
            list.performItemClick(null, position, 0);
        }
    }

    /** Picks a picture from the gallery for the row's slot; the picker hands it back as the library does. */
    static void upload(LicenseActivity lic, String itemKey, int slot, Map<String, String> text) throws Exception {
        AppRun.tap(row(lic, itemKey).findViewById(slot));
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.galleryTv));
        assertNotNull("the picture picker", shadowOf(lic).getNextStartedActivity());  // it hands back as the library does
        File pic = File.createTempFile("pick", ".png", lic.getCacheDir());
        Files.write(pic.toPath(), MerchantEndpoints.ocrPicture(text));
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getAbsolutePath());
        media.setRealPath(pic.getAbsolutePath());
        media.setMimeType("image/png");
        media.setWidth(320);
        media.setHeight(200);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        LicenseAndAgreementItem item = (LicenseAndAgreementItem) lic.mDataList.get(index(lic, itemKey));
        AppRun.waitFor("the upload of " + itemKey, () -> String.valueOf(slot == R.id.licenseLeftCtl
                ? item.picUrlLicenseLeft : item.picUrlLicenseRight).startsWith("0001000F0001001_"));
        AppRun.advance(100);
    }
}
