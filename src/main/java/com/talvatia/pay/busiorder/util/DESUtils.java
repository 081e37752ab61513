/*
 * Encrypts and decrypts strings with DES under a fixed class-level key and stores the ciphertext
 * as uppercase hex. encryptDB(String) turns the text into bytes, runs the private byte-array
 * encryptDB, then hex-encodes the result with byte2hex. decryptDB(String) reverses this with
 * hex2byte and the private decryptDB. Both directions use the default charset for String.getBytes
 * and Cipher.getInstance("DES"), whose mode and padding come from the provider, so the encrypting
 * and decrypting sides must share those defaults.
 */
package com.talvatia.pay.busiorder.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {

    private static final String ALGORITHM = "DES";           //加密算法
    private static final String desKey = "DES_KEY_PLACEHOLDER";//定义加密KEY，这个KEY是密钥

    public static final String decryptDB(String str) throws Exception {
        // Null or empty input returns "" in both directions without touching the cipher.
        if (str != null && str.length() >= 1) {
            return new String(decryptDB(hex2byte(str.getBytes()), desKey.getBytes()));
        } else {
            return "";
        }
    }

    public static final String encryptDB(String str) throws Exception {
        if (str != null && str.length() >= 1) {
            return byte2hex(encryptDB(str.getBytes(), desKey.getBytes()));
        } else {
            return "";
        }
    }

    //加密
    private static byte[] encryptDB(byte[] src, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        // DESKeySpec reads only the first 8 bytes of key and throws InvalidKeyException if fewer
        // are supplied.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // A fresh key object and cipher are built on every call, so nothing is cached between
        // calls.
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
        byte data[] = src;
        return cipher.doFinal(data);
    }

    //解密
    private static byte[] decryptDB(byte[] src, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        return cipher.doFinal(src);
    }

    public static byte[] hex2byte(byte[] b) {
        // Each output byte comes from two hex characters, so odd-length input is rejected. For
        // example, "0AFF" yields 0x0A and 0xFF, which is -1 as a signed byte.
        if ((b.length % 2) != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    public static String byte2hex(byte[] b) {

        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF treats the byte as unsigned, so -1 becomes "ff" rather than
            // "ffffffff". Single digits are left-padded (10 becomes "0a"), and the whole string is
            // uppercased at the end.
            stmp = (Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
        }
        return hs.toUpperCase();
    }

    private static String getStr(String str) {
        int length = str.length();
        if (length < 8) { // 不足8位时用 ? 补齐到8位
            for (int i = length; i < 8; i++) {
                str = str + "?";
            }
        }
        if (length > 8) { // 超过8位时只取前8位
            for (int i = length; i > 8; i--) {
                str = str.substring(0, 8);
            }
        }
        return str;
    }

}
