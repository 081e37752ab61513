package com.melvirex.aliyun.talvatia.mobilepush.utils;

import com.talvatia.pay.busiorder.util.MD5Utils;

/**
 * MD5 of a text, lowercase hex, the same digest as MD5Utils.MD5Encode the dialogs compare with.
 */
public class MD5 {

    public static String getMD5Str(String str, String charsetName) {
        return MD5Utils.MD5Encode(str, charsetName);
    }
}
