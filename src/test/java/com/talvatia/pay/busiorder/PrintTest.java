package com.talvatia.pay.busiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.fragment.TypeOrderFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import com.peldarex.deviceservice.DeviceService;

import stubserver.StubServer;

/** Issue 19: receipts of orders, on the cloud printer or the POS device. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    private StubServer server;

    @Before
    public void setUp() {
        OrderFlow.reset();
        server = AppRun.server();
    }

    @Test
    public void withoutAPosPrinterTheReceiptGoesToTheCloudPrinter() {
        MainActivity orders = OrderFlow.enter(OrderFlow.login("bjxg001", "Abc12345"), "23100001");
        TypeOrderFragment list = OrderFlow.tab(orders, 1, TypeOrderFragment.class);
        OrderFlow.row(list, 23100002L).findViewById(R.id.printOrderTv).performClick();
        List<JsonObject> prints = server.state().table("cloudPrints");
        AppRun.waitFor("the cloud print", () -> !prints.isEmpty());
        JsonObject print = prints.get(0);
        assertEquals("CP-BJXG-0001", print.get("printerSn").getAsString());
        assertEquals("23100002", print.get("orderNo").getAsString());
        assertTrue(print.get("lines").toString(), print.get("lines").toString().contains("滨江小馆总店"));
    }

    @Test
    public void aPosDeviceWithoutItsServiceAsksToInstallIt() {
        ShadowBuild.setManufacturer("topwise");
        OrderFlow.enter(OrderFlow.login("bjxg001", "Abc12345"), "23100001");
        OrderFlow.advance(200);
        AppRun.waitFor("the toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("远程服务未安装"));
    }

    @Test
    public void receiptPrintsOnThePosDevice_andTheModuleLocksIt() {
        ShadowBuild.setManufacturer("topwise");
        // the device: its service app installed and bindable
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.peldarex.deviceservice";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        shadowOf(app.getPackageManager()).installPackage(pkg);
        Intent bind = new Intent("com.peldarex.device_service").setPackage(pkg.packageName);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(pkg.packageName, DeviceService.class.getName()),
                Robolectric.setupService(DeviceService.class).onBind(bind));
        DeviceService.PRINTED.clear();

        MainActivity orders = OrderFlow.enter(OrderFlow.login("bjxg001", "Abc12345"), "23100001");
        AppRun.waitFor("the device locked", () -> DeviceService.locked);
        TypeOrderFragment list = OrderFlow.tab(orders, 1, TypeOrderFragment.class);
        OrderFlow.row(list, 23100002L).findViewById(R.id.printOrderTv).performClick();
        AppRun.waitFor("the receipt", () -> DeviceService.PRINTED.toString().contains("23100002"));
        String printed = DeviceService.PRINTED.toString();
        assertTrue(printed, printed.contains("滨江小馆总店") && printed.contains("牛肉面") && printed.contains("[qrcode] " + server.baseUrl()));
        orders.finish();
        assertTrue(!DeviceService.locked);
    }
}
