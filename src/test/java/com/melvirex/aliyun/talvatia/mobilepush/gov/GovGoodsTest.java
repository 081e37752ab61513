package com.melvirex.aliyun.talvatia.mobilepush.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.GoodsAddActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.GoodsCenterActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.GoodsCjActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.GoodsPriceActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.BillActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.InfoGetActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MaterialTipsActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ShouHuoActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.RegionInfBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** National subsidy goods: from the main screen's "国补商品" entry. */
@RunWith(RobolectricTestRunner.class)
public class GovGoodsTest {

    private static final String MCHNT = "0001000F0001002";

    private static void keys(Dialog dialog, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject owned(StubServer server, String prdId) {
        for (JsonObject row : server.state().findAll("govMchntProducts", "mchntCd", MCHNT)) {
            if (prdId.equals(row.get("prdId").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** The entry page opens the goods centre, which offers adding goods and changing prices. */
    @Test
    public void entryPageAndGoodsCentre() {
        AppRun.server();
        Activity gb = GoodsFlow.subsidy();
        assertEquals("国家补贴", text(gb, R.id.skTitleTv));
        AppRun.tap(gb.findViewById(R.id.goodCenterLl));
        GoodsCenterActivity centre = AppRun.next(gb);
        for (View entry : new View[]{gb.findViewById(R.id.goodCenterLl), gb.findViewById(R.id.goodCjLl),
                centre.findViewById(R.id.goodAddLl), centre.findViewById(R.id.goodPriceLl)}) {
            assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
        }
        AppRun.tap(centre.findViewById(R.id.goodAddLl));
        assertEquals(GoodsAddActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(centre.findViewById(R.id.goodPriceLl));
        assertEquals(GoodsPriceActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(gb.findViewById(R.id.goodCjLl));
        assertEquals(GoodsCjActivity.class.getName(), shadowOf(gb).getNextStartedActivity().getComponent().getClassName());
    }

    private static GoodsAddActivity addScreen() {
        Activity gb = GoodsFlow.subsidy();
        AppRun.tap(gb.findViewById(R.id.goodCenterLl));
        GoodsCenterActivity centre = AppRun.next(gb);
        AppRun.tap(centre.findViewById(R.id.goodAddLl));
        GoodsAddActivity add = AppRun.next(centre);
        ListView list = add.findViewById(R.id.skdLv);
        AppRun.waitFor("the catalogue", () -> GoodsFlow.rows(list).contains("华为 Mate 60"));
        return add;
    }

    /** A catalogue good found by name is added at a whole-yuan price and leaves the list to add. */
    @Test
    public void addGoodsWithPrice() {
        StubServer server = AppRun.server();
        GoodsAddActivity add = addScreen();
        ListView list = add.findViewById(R.id.skdLv);
        // the merchant's own goods are not offered again
        assertFalse(GoodsFlow.rows(list).contains("华为 nova 12"));
        ((EditText) add.findViewById(R.id.searchEt)).setText("Mate");
        AppRun.tap(add.findViewById(R.id.searchTV));
        AppRun.waitFor("the search", () -> !GoodsFlow.rows(list).contains("小米"));
        AppRun.tap(GoodsFlow.row(list, "华为 Mate 60").findViewById(R.id.addIv));
        Dialog dialog = AppRun.dialog();
        assertEquals("商品价格", ((TextView) dialog.findViewById(R.id.titleTV)).getText().toString());
        keys(dialog, R.id.numTv3, R.id.numTv5, R.id.numTv0, R.id.numTv0, R.id.confirmTV);
        AppRun.waitFor("the add", () -> owned(server, "GP002") != null && !dialog.isShowing());
        assertEquals(350000, owned(server, "GP002").get("oriPrice").getAsLong());
        assertEquals("商户商品库添加成功", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor("the list without it", () -> !GoodsFlow.rows(list).contains("华为 Mate 60"));
    }

    /** The price keypad: no amount or 0 is refused, a leading 0 is replaced, 10 digits at most, delete. */
    @Test
    public void priceKeypadRules() {
        StubServer server = AppRun.server();
        GoodsAddActivity add = addScreen();
        AppRun.tap(GoodsFlow.row(add.findViewById(R.id.skdLv), "华为 Mate 60").findViewById(R.id.addIv));
        Dialog dialog = AppRun.dialog();
        TextView amt = dialog.findViewById(R.id.amtTv);
        keys(dialog, R.id.confirmTV);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        keys(dialog, R.id.numTv0, R.id.numTv0, R.id.confirmTV);
        assertEquals("￥0", amt.getText().toString());
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        keys(dialog, R.id.numTv7);
        assertEquals("￥7", amt.getText().toString());
        for (int i = 0; i < 10; i++) {
            keys(dialog, R.id.numTv9);
        }
        assertEquals("输入金额过大", ShadowToast.getTextOfLatestToast());
        assertEquals("￥7999999999", amt.getText().toString());
        keys(dialog, R.id.numTvDelete, R.id.numTvDelete);
        assertEquals("￥79999999", amt.getText().toString());
        assertTrue(dialog.isShowing());
        assertFalse(server.calls().toString().contains("addGovActiveProduct"));
        keys(dialog, R.id.cancelTV);
        assertFalse(dialog.isShowing());
    }

    /** A library good's price is edited from its current one and saved; the list shows the new price. */
    @Test
    public void changeGoodsPrice() {
        StubServer server = AppRun.server();
        Activity gb = GoodsFlow.subsidy();
        AppRun.tap(gb.findViewById(R.id.goodCenterLl));
        GoodsCenterActivity centre = AppRun.next(gb);
        AppRun.tap(centre.findViewById(R.id.goodPriceLl));
        GoodsPriceActivity price = AppRun.next(centre);
        ListView list = price.findViewById(R.id.skdLv);
        AppRun.waitFor("the library", () -> GoodsFlow.rows(list).contains("Redmi K70"));
        assertTrue(GoodsFlow.rows(list), GoodsFlow.rows(list).contains("￥2499"));
        AppRun.tap(GoodsFlow.row(list, "Redmi K70").findViewById(R.id.editLl));
        Dialog dialog = AppRun.dialog();
        TextView amt = dialog.findViewById(R.id.amtTv);
        assertEquals("￥2499", amt.getText().toString());
        keys(dialog, R.id.numTvDelete, R.id.numTvDelete, R.id.numTv2, R.id.numTv9, R.id.confirmTV);
        AppRun.waitFor("the update", () -> owned(server, "GP004").get("oriPrice").getAsLong() == 242900);
        AppRun.waitFor("the new price", () -> GoodsFlow.rows(list).contains("￥2429"));
    }

    /** Sales with their states; search; only sales to submit or refused open the order's details. */
    @Test
    public void salesRecordsAndOrderStatus() {
        AppRun.server();
        Activity gb = GoodsFlow.subsidy();
        AppRun.tap(gb.findViewById(R.id.goodCjLl));
        GoodsCjActivity sales = AppRun.next(gb);
        ListView list = sales.findViewById(R.id.skdLv);
        AppRun.waitFor("the sales", () -> GoodsFlow.rows(list).contains("审核拒绝"));
        String rows = GoodsFlow.rows(list);
        assertTrue(rows, rows.contains("待提交") && rows.contains("已提交") && rows.contains("信息已上传"));
        assertFalse(rows, rows.contains("小米 14"));
        assertEquals(View.INVISIBLE, GoodsFlow.row(list, "信息已上传").findViewById(R.id.editLl).getVisibility());
        ((EditText) sales.findViewById(R.id.searchEt)).setText("Redmi");
        AppRun.tap(sales.findViewById(R.id.searchTV));
        AppRun.waitFor("the search", () -> !GoodsFlow.rows(list).contains("华为"));
        ((EditText) sales.findViewById(R.id.searchEt)).setText("");
        AppRun.tap(sales.findViewById(R.id.searchTV));
        AppRun.waitFor("all sales", () -> GoodsFlow.rows(list).contains("审核拒绝"));
        AppRun.tap(GoodsFlow.row(list, "审核拒绝").findViewById(R.id.editLl));
        MaterialTipsActivity tips = AppRun.next(sales);
        assertEquals("ORD202502041012000004", text(tips, R.id.orderTv));
        assertEquals("审核拒绝", text(tips, R.id.statusTv));
        assertEquals(View.GONE, tips.findViewById(R.id.confirmTv).getVisibility());
        AppRun.tap(tips.findViewById(R.id.subimtTv));
        assertEquals(View.VISIBLE, tips.findViewById(R.id.phoneLl).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.confirmTv).getVisibility());
    }

    private static void pick(Dialog dialog, String region) {
        ListView list = dialog.findViewById(R.id.pickListView);
        AppRun.waitFor(region, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (region.equals(((RegionInfBean) list.getAdapter().getItem(i)).getPickerViewText())) {
                    return list.performItemClick(null, i, i) || true;
                }
            }
            return false;
        });
    }

    /**
     * A refused phone sale's evidence: the saved one comes back, the S/N is scanned anew and a photo
     * replaced, the invoice kept, the shipping area picked; the sale is submitted again.
     */
    @Test
    public void collectSaleEvidence() throws Exception {
        StubServer server = AppRun.server();
        Activity gb = GoodsFlow.subsidy();
        AppRun.tap(gb.findViewById(R.id.goodCjLl));
        GoodsCjActivity sales = AppRun.next(gb);
        ListView list = sales.findViewById(R.id.skdLv);
        AppRun.waitFor("the sales", () -> GoodsFlow.rows(list).contains("审核拒绝"));
        AppRun.tap(GoodsFlow.row(list, "审核拒绝").findViewById(R.id.editLl));
        MaterialTipsActivity tips = AppRun.next(sales);
        AppRun.tap(tips.findViewById(R.id.subimtTv));
        AppRun.tap(tips.findViewById(R.id.phoneLl));
        AppRun.tap(tips.findViewById(R.id.confirmTv));
        InfoGetActivity info = AppRun.next(tips);
        EditText sn = info.findViewById(R.id.searchEt);
        AppRun.waitFor("the saved evidence", () -> "SNHW00000004".equals(sn.getText().toString()));
        EditText imei = info.findViewById(R.id.searchImeiEt);
        assertEquals("860000000000004", imei.getText().toString());

        AppRun.tap(info.findViewById(R.id.scanIv));
        GoodsFlow.Opened<Activity> scan = GoodsFlow.openedForResult(info);
        GoodsFlow.camera(scan.screen, "SNHW00000099");
        scan.returnTo(info);
        assertEquals("SNHW00000099", sn.getText().toString());

        AppRun.tap(info.findViewById(R.id.addPicIv3));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.tap(popup.getContentView().findViewById(R.id.galleryTv));
        GoodsFlow.pickInGallery(info, GoodsFlow.picture("/gov/barcode-6901234500028.png"));
        AppRun.waitFor("the upload", () -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));

        imei.setText("");
        shadowOf(info).clearNextStartedActivities();
        AppRun.tap(info.findViewById(R.id.subimtTv));
        assertEquals("请输入或扫描IMEI码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
        imei.setText("860000000000004");
        AppRun.tap(info.findViewById(R.id.subimtTv));
        BillActivity bill = AppRun.next(info);
        assertEquals("25330000000000000004", ((EditText) bill.findViewById(R.id.billNoEt)).getText().toString());
        AppRun.tap(bill.findViewById(R.id.subimtTv));
        ShouHuoActivity ship = AppRun.next(bill);
        AppRun.tap(ship.findViewById(R.id.shLl));
        Dialog area = AppRun.dialog();
        pick(area, "浙江省");
        pick(area, "杭州市");
        pick(area, "滨江区");
        assertEquals("浙江省  杭州市  滨江区", text(ship, R.id.shTv));
        AppRun.tap(ship.findViewById(R.id.subimtTv));
        JsonObject sale = server.state().find("govSales", "kbpsTraceNo", "202502041012000004");
        AppRun.waitFor("the submit", () -> ShadowToast.showedToast("操作成功"));
        assertEquals("2", sale.get("submitStatus").getAsString());
        JsonObject cert = server.state().find("govCertificates", "localTraceNo", "202502041012000004");
        assertEquals("SNHW00000099", cert.get("serialNumber").getAsString());
        assertEquals("330108", cert.get("shippingCountyCode").getAsString());
        assertEquals("2", cert.get("productCategory").getAsString());
        assertFalse(cert.get("productFrontPhoto").getAsString().contains("gov-cert-front"));
        assertTrue(ship.isFinishing());
    }
}
