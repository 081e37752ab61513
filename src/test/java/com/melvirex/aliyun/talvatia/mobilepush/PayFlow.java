package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** The steps the payment and push tests share: logging in as the app does, the push service handing out what the server sent. */
final class PayFlow {

    private static List<JsonObject> outbox;
    private static int handedOut;

    private PayFlow() {
    }

    /** A test-only operation of the stand-in server (stub-ops/...), form parameters in pairs. */
    static String op(StubServer server, String path, String... params) {
        return post(server, path, "", params);
    }

    /** What another phone of the merchant, logged in as cashier, does when it scans a customer's code for amtFen. */
    static JsonObject collect(StubServer server, String cashier, long amtFen, String code) {
        State.Session s = server.state().newSession(server.state().find("users", "loginId", cashier), "", "cashier-phone");
        String reply = post(server, "microPay/scanPay", s.token, "order_amt", String.valueOf(amtFen), "auth_code", code);
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    private static String post(StubServer server, String path, String token, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the pushes the server sent to loginId since the last call (others' are passed over) to the app, as the push channel would. */
    static int deliverPushes(StubServer server, String loginId) {
        int n = 0;
        List<JsonObject> box = server.state().table("pushOutbox");
        if (box != outbox) {
            outbox = box;
            handedOut = 0;
        }
        for (; handedOut < box.size(); handedOut++) {
            JsonObject p = box.get(handedOut);
            if (!loginId.equals(p.get("loginId").getAsString())) {
                continue;
            }
            assertTrue("push channel not registered", PushServiceFactory.getCloudPushService()
                    .deliverNotification(p.get("title").getAsString(), p.get("summary").getAsString(), extras(p)));
            n++;
        }
        return n;
    }

    static Map<String, String> extras(JsonObject push) {
        Map<String, String> extras = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : push.getAsJsonObject("extras").entrySet()) {
            extras.put(e.getKey(), e.getValue().getAsString());
        }
        return extras;
    }
}
