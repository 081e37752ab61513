package com.melvirex.aliyun.talvatia.mobilepush.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.GoodsAddActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.GoodsCenterActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ScanQueryActivity;
import com.melvirex.aliyun.talvatia.mobilepush.gov.GoodsFlow;
import com.talvatia.pay.busiorder.activity.CustomCaptureActivity;
import com.talvatia.pay.busiorder.activity.WalletCustomCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Scanning: the camera and gallery of the scanning screens, from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** The main screen's scan collection: the amount, then the camera reads the payer's code and it is paid. */
    @Test
    public void cameraCodeReachesScanCollection() {
        StubServer server = AppRun.server();
        Activity main = GoodsFlow.login();
        AppRun.tap(main.getWindow().getDecorView(), "扫码收款");
        Activity scanAmt = AppRun.next(main);
        ((EditText) scanAmt.findViewById(R.id.amtTv)).setText("12.5");
        AppRun.tap(scanAmt.findViewById(R.id.shoukTv));
        AppRun.waitFor("the scanner", () -> shadowOf(scanAmt).peekNextStartedActivity() != null
                && CustomCaptureActivity.class.getName().equals(shadowOf(scanAmt).peekNextStartedActivity().getComponent().getClassName()));
        GoodsFlow.Opened<CustomCaptureActivity> scan = GoodsFlow.openedForResult(scanAmt);
        assertEquals(View.GONE, scan.screen.findViewById(R.id.continuousScanRl).getVisibility());
        GoodsFlow.camera(scan.screen, "134567890123456789");
        assertTrue(scan.screen.isFinishing());
        scan.returnTo(scanAmt);
        AppRun.waitFor("the payment", () -> shadowOf(scanAmt).peekNextStartedActivity() != null);
        Intent result = shadowOf(scanAmt).getNextStartedActivity();
        assertEquals(ScanQueryActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(server.calls().toString(), server.calls().toString().contains("microPay/scanPay"));
    }

    private static GoodsFlow.Opened<WalletCustomCaptureActivity> scannerOfGoodsAdd(GoodsAddActivity[] add) {
        Activity gb = GoodsFlow.subsidy();
        AppRun.tap(gb.findViewById(R.id.goodCenterLl));
        GoodsCenterActivity centre = AppRun.next(gb);
        AppRun.tap(centre.findViewById(R.id.goodAddLl));
        add[0] = AppRun.next(centre);
        AppRun.tap(add[0].findViewById(R.id.scanIv));
        return GoodsFlow.openedForResult(add[0]);
    }

    /** A gallery picture of a goods barcode is decoded and becomes the goods search. */
    @Test
    public void galleryPictureCodeSearchesGoods() throws Exception {
        AppRun.server();
        GoodsAddActivity[] add = new GoodsAddActivity[1];
        GoodsFlow.Opened<WalletCustomCaptureActivity> scan = scannerOfGoodsAdd(add);
        AppRun.tap(scan.screen.findViewById(R.id.selectPicLl));
        GoodsFlow.pickInGallery(scan.screen, GoodsFlow.picture("/gov/barcode-6901234500028.png"));
        assertTrue(scan.screen.isFinishing());
        scan.returnTo(add[0]);
        assertEquals("6901234500028", ((EditText) add[0].findViewById(R.id.searchEt)).getText().toString());
        ListView list = add[0].findViewById(R.id.skdLv);
        AppRun.waitFor("the goods of the code", () -> GoodsFlow.rows(list).contains("华为 Mate 60")
                && !GoodsFlow.rows(list).contains("小米"));
    }

    /** A picture holding no code is refused and the scanner stays open. */
    @Test
    public void galleryPictureWithoutCodeIsRefused() throws Exception {
        AppRun.server();
        GoodsFlow.Opened<WalletCustomCaptureActivity> scan = scannerOfGoodsAdd(new GoodsAddActivity[1]);
        AppRun.tap(scan.screen.findViewById(R.id.selectPicLl));
        GoodsFlow.pickInGallery(scan.screen, GoodsFlow.picture("/gov/no-code.png"));
        assertEquals("二维码解析失败", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.screen.isFinishing());
    }
}
