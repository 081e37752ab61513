package com.melvirex.aliyun.talvatia.mobilepush;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.State;
import stubserver.StubServer;

/** The payment and push tests' steps: the stand-in server's test operations and another phone's collection. */
final class PayFlow {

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
}
