package com.talvatia.pay.busiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.fragment.TypeOrderFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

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
}
