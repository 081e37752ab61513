package com.melvirex.aliyun.talvatia.mobilepush.web;


import android.app.Activity;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LauncherActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.LoginActivity;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** The web and merchant jobs' way in: the first start, the agreement, the password login. */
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
