package com.melvirex.aliyun.talvatia.mobilepush.web;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** The web tests' step: the page the stand-in server answers for an H5 address. */
final class WebFlow {

    private WebFlow() {
    }

    /** The page the stand-in server answers for an H5 address the app built (its path and query). */
    static String page(StubServer server, String webUrl) throws IOException {
        Uri url = Uri.parse(webUrl);
        try (InputStream in = new URL(server.baseUrl() + url.getPath().substring(1) + "?" + url.getEncodedQuery()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
