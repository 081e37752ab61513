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
import android.os.Environment;
import android.util.Base64;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 14: the H5 containers; the page is the host that calls the fzgMerchant bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void secondContainerHandsExternalSchemesOn() {
        AppRun.server();
        Activity main = WebFlow.login("bjxg001", "Abc12345");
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
        WebFlow.idle(10);
        assertEquals("scanResReceive(\"6901234567892\")", shadowOf(view).getLastEvaluatedJavascript());
        // the page asks for the location: the user allows it
        boolean[] allowed = {false};
        shadowOf(view).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5.example",
                (origin, allow, retain) -> allowed[0] = allow);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebFlow.idle(10);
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
        Activity main = WebFlow.login("bjxg001", "Abc12345");
        WebUtils.toProCenter(main);
        CreditWebviewActivity credit = AppRun.next(main);
        assertEquals("产品中心", ((TextView) credit.findViewById(R.id.titleTv)).getText().toString());
        credit.share("{\"title\":\"富掌柜\",\"describe\":\"邀请\",\"url\":\"https://example.com/a\",\"thumbUrl\":\"\"}");
        WebFlow.idle(10);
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
