package com.talvatia.pay.busiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.widget.ListView;

import com.fy.printlibrary.utils.BitmapUtils;
import com.google.gson.JsonObject;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.fragment.SettingFragment;
import com.talvatia.pay.busiorder.fragment.TypeOrderFragment;
import com.talvatia.pay.busiorder.posprint.PosPrinterSwitchTimerManager;
import com.talvatia.pay.labelprint.LabelPrintBean;
import com.talvatia.pay.labelprint.LabelPrintManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.peldarex.deviceservice.DeviceService;

import stubserver.StubServer;

/** Receipts of orders, on the cloud printer or the POS device; the USB label printer. */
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
        MainActivity orders = OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        TypeOrderFragment list = OrderFlow.tab(orders, 1, TypeOrderFragment.class);
        AppRun.tap(OrderFlow.row(list, 23100002L).findViewById(R.id.printOrderTv));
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
        OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        AppRun.advance(200);
        AppRun.waitFor("the toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("远程服务未安装"));
    }

    @Test
    public void receiptWithTheShopLogoPrintsOnThePosDevice_andTheModuleLocksIt() {
        posDevice();
        MainActivity orders = OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        AppRun.waitFor("the device locked", () -> DeviceService.locked);
        // the merchant logo, kept at the shop's sign-in
        AppRun.waitFor("the logo kept", () -> BitmapUtils.logoUrl != null);
        assertEquals(360, BitmapFactory.decodeFile(BitmapUtils.logoUrl).getWidth());
        TypeOrderFragment list = OrderFlow.tab(orders, 1, TypeOrderFragment.class);
        AppRun.tap(OrderFlow.row(list, 23100002L).findViewById(R.id.printOrderTv));
        AppRun.waitFor("the receipt", () -> DeviceService.PRINTED.toString().contains("23100002"));
        String printed = DeviceService.PRINTED.toString();
        assertTrue(printed, printed.startsWith("[[image ") && printed.contains("滨江小馆总店") && printed.contains("牛肉面")
                && printed.contains("[qrcode] " + server.baseUrl()));
        orders.finish();
        assertTrue(!DeviceService.locked);
    }

    @Test
    public void newOrderAcceptedAutomaticallyIsPrintedOnArrival() {
        posDevice();
        MainActivity orders = OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        SettingFragment settings = OrderFlow.tab(orders, 2, SettingFragment.class);
        ((ListView) settings.getView().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        AppRun.waitFor("auto accept on", () -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject placed = OrderFlow.placeOrder(server, "0001000F0001001", "S001", "00", "01", new Object[]{"宫保鸡丁", 2800, 1});
        AppRun.deliverPushes(server, "bjxg001");
        AppRun.waitFor("the receipt", () -> DeviceService.PRINTED.toString().contains(placed.get("orderNo").getAsString()));
        assertTrue(DeviceService.PRINTED.toString().contains("宫保鸡丁"));
    }

    @Test
    public void outOfPaperAsksToRetry_aPrintLeftStuckIsFreedByTheWatchdog() {
        posDevice();
        MainActivity orders = OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        AppRun.waitFor("the device locked", () -> DeviceService.locked);
        TypeOrderFragment list = OrderFlow.tab(orders, 1, TypeOrderFragment.class);
        DeviceService.status = 240;
        AppRun.tap(OrderFlow.row(list, 23100002L).findViewById(R.id.printOrderTv));
        Dialog error = OrderFlow.shownDialog("缺纸，不能打印");
        DeviceService.status = 0;
        AppRun.tap(error.getWindow().getDecorView(), "确定");
        AppRun.waitFor("the receipt", () -> DeviceService.PRINTED.toString().contains("23100002"));
        assertTrue(!error.isShowing());

        // out of paper again, and nobody answers: the module may not be left while the print is open
        DeviceService.status = 240;
        AppRun.tap(OrderFlow.row(list, 23100002L).findViewById(R.id.printOrderTv));
        OrderFlow.shownDialog("缺纸，不能打印");
        orders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("正在打单，请稍后...", ShadowToast.getTextOfLatestToast());
        assertTrue(!orders.isFinishing());
        watchdogTimesOut();
        orders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void usbLabelPrinterPluggedInIsConnectedAndShownInTheSettings() {
        MainActivity orders = OrderFlow.enter(AppRun.login("bjxg001", "Abc12345"), "23100001");
        SettingFragment settings = OrderFlow.tab(orders, 2, SettingFragment.class);
        assertEquals("无", setting(settings, "标签打印机"));
        UsbDevice printer = labelPrinter("JB2024001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(printer, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, printer));
        AppRun.advance(10);
        assertEquals("Jiabo_JB2024001", setting(settings, "标签打印机"));
        assertTrue(LabelPrintManager.getInstance().canPrint());
        String label = new LabelPrintBean().applyOrderInfo("1号", "2号", "3号", "4号", "5号").toString();
        assertTrue(label, label.indexOf("3号") < label.indexOf("4号"));
    }

    /** The device: a topwise POS with its service app installed and bindable, unlocked, its printer ready, no logo kept yet. */
    private static void posDevice() {
        ShadowBuild.setManufacturer("topwise");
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
        DeviceService.status = 0;
        DeviceService.locked = false;
        BitmapUtils.logoUrl = null;
    }

    /**
     * The print watchdog's 60 s pass: its timer runs on the wall clock (java.util.Timer, beyond
     * Robolectric's clock), so its due task is taken from the timer and run now.
     */
    private static void watchdogTimesOut() {
        Timer timer = ReflectionHelpers.getField(PosPrinterSwitchTimerManager.getInstance(), "timer");
        TimerTask task = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(timer, "queue"), "getMin");
        assertEquals(60_000, task.scheduledExecutionTime() - System.currentTimeMillis(), 10_000);
        timer.cancel();
        task.run();
    }

    /** A USB label printer: one printer-class interface with a bulk OUT endpoint. */
    private static UsbDevice labelPrinter(String serial) {
        UsbInterface printing = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printing.setEndpoints(new Parcelable[]{new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "", 0, 50);
        config.setInterfaces(new Parcelable[]{printing});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0fe6, 0x811e, 0, 0, 0, "Jiabo", "Label Printer", "1.0",
                new UsbConfiguration[]{config}, serial, false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
    }

    /** The value the settings list shows on the row titled title. */
    private static String setting(SettingFragment settings, String title) {
        ListView items = settings.getView().findViewById(R.id.listView);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            List<String> row = AppRun.texts(items.getAdapter().getView(i, null, items));
            if (row.contains(title)) {
                return row.get(row.size() - 1);
            }
        }
        throw new AssertionError("no setting " + title);
    }
}
