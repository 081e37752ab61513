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

/** Issue 13, job 1: the upgrade form reached from the merchant-info page's JS call, and the rules it checks. */
@RunWith(RobolectricTestRunner.class)
public class MerchantUpgradeTest {

    @Test
    public void formRulesStopTheSubmit() throws Exception {
        StubServer server = AppRun.server();
        LicenseActivity lic = openForm();
        pickWheel(lic, "002002", 0);                         // 企业, no licence yet
        assertEquals("执照开始日期不能为空", submit(lic));
        assertTrue(server.state().table("mchntApplications").isEmpty());
    }

    private static String submit(LicenseActivity lic) {
        ShadowToast.reset();
        WebFlow.idle(600);
        row(lic, "004015").findViewById(R.id.nextBtn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    static LicenseActivity openForm() {
        Activity main = WebFlow.login("bjxg001", "Abc12345");
        WebUtils.toMchntInfo(main);
        WebviewActivity web = AppRun.next(main);
        web.jsCallSmallMicroLimitUpdate();                     // the page's 升级为普通商户 button
        LicenseActivity lic = AppRun.next(web);
        AppRun.waitFor("the registration", () -> !"".equals(content(lic, "002003")));
        WebFlow.idle(100);
        return lic;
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
        WebFlow.idle(100);                                      // the screen's delayed row refreshes
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + itemKey + " not laid out", h);
        return h.itemView;
    }

    static void pickWheel(LicenseActivity lic, String itemKey, int position) {
        row(lic, itemKey).findViewById(R.id.contentEt).performClick();
        Dialog picker = AppRun.dialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(position);
        picker.findViewById(R.id.tv_finish).performClick();
        WebFlow.idle(100);
    }
}
