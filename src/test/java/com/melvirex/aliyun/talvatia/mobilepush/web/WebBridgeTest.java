package com.melvirex.aliyun.talvatia.mobilepush.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.CreditWebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.KSWebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import com.talvatia.pay.baselibrary.FULog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The H5 containers; the page is the host that calls the fzgMerchant bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    @Config(shadows = Microphone.class)
    public void pageCallsTheGeneralContainer() throws Exception {
        StubServer server = AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        WebUtils.toMchntInfo(main);
        WebviewActivity web = AppRun.next(main);
        assertEquals("商户信息", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());

        // title bar and back button as the page switches them
        web.setTopTitleBar("1");
        web.setTopBackButtonStatus("0");
        AppRun.advance(10);
        assertEquals(View.GONE, web.findViewById(R.id.titleRl).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.backBtn).getVisibility());

        // the page passes the phone number SM4-encrypted with its random key: the dialer gets it
        String key = "0123456789abcdeffedcba9876543210";
        web.callByParam(key, sm4("95588", key));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95588", dial.getDataString());

        web.scanCode();
        assertEquals("CustomCaptureActivity", shadowOf(web).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));

        // a contract PDF is saved and handed to a reader
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] pdf = "%PDF-1.4 contract".getBytes("UTF-8");
        web.fileData(Base64.encodeToString(pdf, Base64.DEFAULT), "contract.pdf");
        AppRun.advance(200);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        File saved = new File(web.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "contract.pdf");
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));

        // the page's payment-code picture goes to the gallery
        ShadowToast.reset();
        web.downloadImg(server.baseUrl() + "stub-static/banner-union.png");
        AppRun.waitFor("the picture saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(FULog.PIC_PAPER_PATH).listFiles().length > 0);

        web.share("{\"title\":\"富掌柜\",\"describe\":\"邀请\",\"url\":\"https://example.com/a\",\"thumbUrl\":\"\"}");
        AppRun.advance(10);
        assertNotNull(((FragmentActivity) web).getSupportFragmentManager().findFragmentByTag(
                "com.melvirex.aliyun.talvatia.mobilepush.dialog.ShareDialog"));

        // a bank app's scheme goes to that app
        WebViewClient client = shadowOf((WebView) web.findViewById(R.id.webView)).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web.findViewById(R.id.webView), "ccbapp://main.ccb.com/pay?x=1"));
        assertEquals("ccbapp://main.ccb.com/pay?x=1", shadowOf(web).getNextStartedActivity().getDataString());
        // a link to a local file is not loaded by the app
        assertFalse(client.shouldOverrideUrlLoading(web.findViewById(R.id.webView), "file:///sdcard/Download/a.html"));

        // a face-verification page, loaded a while later, asks for the camera first
        AppRun.forgetTaps();
        client.onPageFinished(web.findViewById(R.id.webView), "https://miniprogram-kyc.kyc.qcloud.com/h5/face?sign=1");
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppRun.texts(d.getWindow().getDecorView()).contains("腾讯活体检测需要相机权限，请授权")));

        // the page records the user's voice and gets it back as Base64
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        web.startRecord();
        assertEquals(Base64.encodeToString(Microphone.SOUND, Base64.DEFAULT).trim(), web.stopRecord().trim());

        // a page opened in the single container, this one going back
        web.toPageNoBottomView(server.baseUrl() + "h5/t/fee", "费率");
        Intent single = shadowOf(web).getNextStartedActivity();
        assertEquals(server.baseUrl() + "h5/t/fee", single.getStringExtra("web_url"));
        assertEquals("费率", single.getStringExtra("web_title"));

        web.jsCallSmallMicroLimitUpdate();
        assertTrue(shadowOf(web).getNextStartedActivity().getComponent().getClassName().endsWith(".LicenseActivity"));
        web.goBack();
        assertTrue(web.isFinishing());
    }

    @Test
    public void secondContainerHandsExternalSchemesOn() {
        AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        WebUtils.toTradeQuery(main);
        KSWebviewActivity ks = AppRun.next(main);
        WebView view = ks.findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();

        // no UnionPay app: its download page opens instead
        assertTrue(client.shouldOverrideUrlLoading(view, "chsp://pay?tn=1"));
        assertTrue(shadowOf(ks).getNextStartedActivity().getDataString().startsWith("https://youhui.95516.com/"));
        // Alipay installed: the scheme goes to it
        installViewer("alipays");
        client.shouldOverrideUrlLoading(view, "alipays://platformapi/startApp?appId=1");
        assertEquals("alipays://platformapi/startApp?appId=1", shadowOf(ks).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=com.unionpay"));
        assertEquals("market://details?id=com.unionpay", shadowOf(ks).getNextStartedActivity().getDataString());
        // the scanner's code goes back to the page
        ks.scanCode();
        Intent scanner = shadowOf(ks).getNextStartedActivityForResult().intent;
        shadowOf(ks).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
        AppRun.advance(10);
        assertEquals("scanResReceive(\"6901234567892\")", shadowOf(view).getLastEvaluatedJavascript());
        // the page asks for the location: the user allows it
        boolean[] allowed = {false};
        shadowOf(view).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5.example",
                (origin, allow, retain) -> allowed[0] = allow);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.advance(10);
        assertTrue(allowed[0]);
        // tel: with a dialer present opens it and closes the page
        installViewer("tel");
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:95516"));
        assertEquals("tel:95516", shadowOf(ks).getNextStartedActivity().getDataString());
        assertTrue(ks.isFinishing());
    }

    @Test
    public void creditContainerSharesAndHandsPaymentsOn() {
        AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        WebUtils.toProCenter(main);
        CreditWebviewActivity credit = AppRun.next(main);
        assertEquals("产品中心", ((TextView) credit.findViewById(R.id.titleTv)).getText().toString());
        credit.share("{\"title\":\"富掌柜\",\"describe\":\"邀请\",\"url\":\"https://example.com/a\",\"thumbUrl\":\"\"}");
        AppRun.advance(10);
        assertNotNull(((FragmentActivity) credit).getSupportFragmentManager().findFragmentByTag(
                "com.melvirex.aliyun.talvatia.mobilepush.dialog.ShareDialog"));

        WebView view = credit.findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // digital RMB wallet present: the payment goes to it
        installViewer("dcep");
        assertTrue(client.shouldOverrideUrlLoading(view, "dcep://uniwallet/pay?order=9"));
        assertEquals("dcep://uniwallet/pay?order=9", shadowOf(credit).getNextStartedActivity().getDataString());
        // no Alipay: the page keeps the address and the user is told
        assertFalse(client.shouldOverrideUrlLoading(view, "alipays://platformapi/startApp?appId=2"));
        assertEquals("暂无法打开，若您未安装，请前往下载安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(credit).getNextStartedActivity());
        // a picture asked for, the camera refused: the page's chooser is answered, with nothing
        Uri[][] chosen = {{Uri.EMPTY}};
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "去授权");
        ShadowActivity.PermissionsRequest asked = shadowOf(credit).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        credit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertNull(chosen[0]);
    }

    private static void installViewer(String scheme) {
        ComponentName app = new ComponentName("app." + scheme, "app." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private static String sm4(String text, String keyHex) throws Exception {
        PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        c.init(true, new KeyParameter(Hex.decode(keyHex)));
        byte[] in = text.getBytes("UTF-8");
        byte[] out = new byte[c.getOutputSize(in.length)];
        int n = c.processBytes(in, 0, in.length, out, 0);
        n += c.doFinal(out, n);
        return Hex.toHexString(out, 0, n);
    }
}
