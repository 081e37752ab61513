package com.melvirex.aliyun.talvatia.mobilepush.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
    private static final String ALGORITHM = "DES";

    private static final String DES_KEY = "DES_KEY_PLACEHOLDER";



    //DB 解密
    public static final String decryptDB(String input) throws Exception {

        if (input == null || input.length() < 1) return "";

        return new String(decryptDB(hex2byte(input.getBytes()), DES_KEY.getBytes()), StandardCharsets.UTF_8);
    }

    //DB 加密
    public final static String encryptDB(String input) throws Exception {
        if (input == null || input.length() < 1) return "";

         return byte2hex(encryptDB(input.getBytes(StandardCharsets.UTF_8), DES_KEY.getBytes()));
    }


    private static byte[] encryptDB(byte[] src, byte[] key) throws Exception {
        // DES算法要求有一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密匙工厂，然后用它把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        // 现在，获取数据并加密
        // 正式执行加密操作
        return  cipher.doFinal(src);
    }

    /**
     * 解密
     *
     * @param src byte[]
     * @param key byte[]
     * @return byte[]
     * @throws Exception
     */
    private static byte[] decryptDB(byte[] src, byte[] key) throws Exception {
        // DES算法要求有一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密匙数据创建一个DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        // 真正开始解密操作
        return cipher.doFinal(src);
    }

    public static byte[] hex2byte(byte[] b) {
        if ((b.length % 2) != 0)
            throw new IllegalArgumentException("长度不是偶数");
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            // 两位一组，表示一个字节,把这样表示的16进制字符串，还原成一个进制字节
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    public static String byte2hex(byte[] b) { // 二进制转字符串
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
        }
        return hs.toUpperCase();
    }

    private static String getStr(String str) {
        int len = str.length();
        if (len < 8) {
            while (len < 8) {
                str += "?";
                len = str.length();
            }
        }

        if (len > 8) {
            while (len > 8) {
                str = str.substring(0, 8);
                len = str.length();
            }
        }
        return str;
    }
}
