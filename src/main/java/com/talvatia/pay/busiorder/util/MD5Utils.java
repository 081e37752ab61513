/*
 * Computes MD5 digests of strings and turns bytes into hexadecimal text. MD5 hashes the
 * platform-default encoding of its input and builds uppercase hex itself. MD5Encode takes an
 * optional charset name and hands the digest to byteArrayToHexString, which builds lowercase hex
 * one byte at a time through byteToHexString and the hexDigIts table. Any exception, including a
 * null input or an unknown charset name, makes either digest method return null.
 */
package com.talvatia.pay.busiorder.util;

import java.security.MessageDigest;

/**
 * MD5加密和字符数组转换成16进制字符串
 */
public class MD5Utils {

    private static final String[] hexDigIts = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * MD5摘要，返回大写16进制字符串
     */
    public static String MD5(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so a negative byte is shifted into 0..255. For example,
                // byte -1 becomes 255 and prints as "FF", and byte 10 gets a leading "0" to print
                // as "0A", so every byte takes two characters.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i).toUpperCase());
            }
            result = buf.toString();
        } catch (Exception e) {
            return null;
        }
        return result;
    }


    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString.getBytes(charsetname)));
        } catch (Exception exception) {
            resultString = null;
        }
        return resultString;
    }

    public static String byteArrayToHexString(byte b[]) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));

        return resultSb.toString();
    }

    public static String byteToHexString(byte b) {
        int n = b;
        if (n < 0)
            n += 256;
        // Example: byte -85 becomes 171, and 171 / 16 = 10 and 171 % 16 = 11 pick "a" and "b",
        // giving "ab".
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigIts[d1] + hexDigIts[d2];
    }
}
