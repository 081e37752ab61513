package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.net.Uri;

/**
 * Face verification inside a web view (Tencent's H5 face check). The check itself runs on the
 * verification pages; the app only has to know when a page is one of them, to grant it the
 * camera.
 */
public class WBH5FaceVerifySDK {
    /** hosts of the verification pages */
    private static final String[] FACE_VERIFY_HOSTS = {"kyc.qcloud.com"};

    private static WBH5FaceVerifySDK instance;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * Whether url is on a verification host (or one of its subdomains).
     */
    public boolean isTencentH5FaceVerify(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String faceHost : FACE_VERIFY_HOSTS) {
            if (host.equals(faceHost) || host.endsWith("." + faceHost)) {
                return true;
            }
        }
        return false;
    }
}
