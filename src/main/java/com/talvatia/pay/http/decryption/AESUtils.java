/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, carrying ciphertext as
 * Base64 and keys as 16-character strings whose UTF-8 bytes form the key. Both directions return
 * null instead of throwing on a bad key or a failed cipher step. getPassword yields a random key
 * of the length they accept, and demo prints a round of sample calls here and in RSAUtils.
 */
package com.talvatia.pay.http.decryption;

import com.talvatia.apache.codec.binary.Base64;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final String CHAR_SET = "UTF-8";
    private static final String KEY_ALGORITHM = "AES";
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";


    public static String decrypt(String content, String key) {//解密

        try {
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            // Only the character count was checked; with non-ASCII characters the UTF-8 byte
            // length, which sets the AES key size, can differ from 16.
            byte[] raw = key.getBytes(CHAR_SET);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] encrypted1 = Base64.decodeBase64(content);
            try {
                // A wrong key or damaged ciphertext fails here in doFinal; the error is printed to
                // stdout and null is returned.
                byte[] original = cipher.doFinal(encrypted1);
                return new String(original, CHAR_SET);
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }

    }


    public static String encrypt(String content, String key) {//加密
        try {
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = key.getBytes(CHAR_SET);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // A null content throws here and, like other failures after the key checks, returns
            // null without printing.
            byte[] encrypted = cipher.doFinal(content.getBytes(CHAR_SET));

            return new String(Base64.encodeBase64(encrypted));
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * UUID随机生成16位字符串
     */
    public static String getPassword() {
        //获取随机UUID字符串
        String uuidStr = UUID.randomUUID().toString();
        // UUID.randomUUID().toString() is 36 characters in 8-4-4-4-12 form, so this branch always
        // runs and keeps 16 characters, including the hyphens at indexes 8 and 13.
        if (uuidStr.length() > 16) {
            uuidStr = uuidStr.substring(0, 16);
        } else if (uuidStr.length() < 16) {
            for (int i = 0; i < 16 - uuidStr.length(); i++) {
                uuidStr = uuidStr + "t";
            }
        }

        return uuidStr;
    }


    public static void demo() throws Exception {    //只要KEY相同，多次加密后的结果都是一样的，
        //所以对于些敏感行很强的数据就不是很适合使用该类进行加密，可以结合RSA加密进行解密

        System.out.println(System.currentTimeMillis());
        String str = "{\"token\":\"YOUR_TOKEN\",\"timeStamp\":1636955591952}";

        System.out.println("str:" + str);
        String p = "YOUR_AES_KEY_16C";

        String myEncrypt = encrypt(str, p);
        System.out.println("encrypt repall:" + myEncrypt.replace("\r\n", ""));
        System.out.println("encrypt:" + myEncrypt);

        String dStr = AESUtils.decrypt("nYqS6UbpgKEjRrejZMkpDjBvjRqq8yrgUnB0zbfnx7h1l5+hMbtS5Iq580XMdpcrzpsQbthmDU8DTW3EbJC1BH==", "YOUR_AES_KEY_HEX");
        System.out.println("decryptStr:" + dStr);

        String aaEncrypt = RSAUtils.encrypt("YOUR_AES_KEY_16C", EncryptConstant.RSA_PUB_KEY);

        RSAUtils.demo();

        System.out.println("rsa:" + aaEncrypt);
    }

}
