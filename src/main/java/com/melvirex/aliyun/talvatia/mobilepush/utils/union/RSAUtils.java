package com.melvirex.aliyun.talvatia.mobilepush.utils.union;

import android.util.Base64;

import com.elvishew.xlog.XLog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 小微商 RSA: the request is encrypted with our private key, the reply decrypted with the
 * platform's public key. Keys and data are Base64 (keys PKCS#8 / X.509), RSA/ECB/PKCS1Padding,
 * in blocks (the key's length less 11 bytes to encrypt, the key's length to decrypt). Both
 * return "" when the work fails.
 */
public class RSAUtils {
    private static final String TAG = "RSAUtils";
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";

    public static String encryptByRsaPri(String data, String privateKey) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            int block = ((RSAKey) key).getModulus().bitLength() / 8 - 11;
            byte[] out = doBlocks(cipher, data.getBytes(StandardCharsets.UTF_8), block);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            XLog.e(TAG + " encryptByRsaPri failed: " + e);
            return "";
        }
    }

    public static String decryptByRsaPub(String data, String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key);
            int block = ((RSAKey) key).getModulus().bitLength() / 8;
            byte[] out = doBlocks(cipher, Base64.decode(data, Base64.DEFAULT), block);
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            XLog.e(TAG + " decryptByRsaPub failed: " + e);
            return "";
        }
    }

    private static byte[] doBlocks(Cipher cipher, byte[] in, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < in.length; offset += block) {
            out.write(cipher.doFinal(in, offset, Math.min(block, in.length - offset)));
        }
        return out.toByteArray();
    }
}
