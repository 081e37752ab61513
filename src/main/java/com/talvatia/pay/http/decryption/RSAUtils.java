/*
 * Wraps RSA with PKCS#1 v1.5 padding. encrypt takes a Base64 X.509 public key and returns Base64
 * ciphertext. decrypt takes a Base64 PKCS#8 private key and Base64 ciphertext and returns the
 * plaintext. The demo encrypts a sample 16-character string with EncryptConstant.RSA_PUB_KEY and
 * logs the result.
 */
package com.talvatia.pay.http.decryption;

import com.elvishew.xlog.XLog;
import com.talvatia.apache.codec.binary.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtils {
    public static String decrypt(String data, String privateKey) throws Exception {
        String finalData = "";
        // Input is decoded from its UTF-8 bytes; any failure in decoding, key parsing or doFinal
        // propagates to the caller, unlike in encrypt.
        byte[] b1 = Base64.decodeBase64(data.getBytes("UTF-8"));
        byte[] b = Base64.decodeBase64(privateKey);
        KeyFactory keyfactory = KeyFactory.getInstance("RSA");
        PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(b);
        RSAPrivateKey rsaprivatekey = (RSAPrivateKey) keyfactory.generatePrivate(encodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, rsaprivatekey);
        byte[] bytes = cipher.doFinal(b1);
        // Bytes become text with the platform default charset, while encrypt encodes its input
        // with UTF-8.
        finalData = new String(bytes);
        return finalData;
    }

    public static String encrypt(String data, String publicKey) {
        String finalData = null;
        try {
            byte[] b = Base64.decodeBase64(publicKey);
            KeyFactory keyfactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(b);
            RSAPublicKey rsapublickey = (RSAPublicKey) keyfactory.generatePublic(encodedKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsapublickey);
            // Encryption is a single block: PKCS#1 v1.5 accepts at most the modulus size minus 11
            // bytes, so a 2048-bit key takes up to 245 bytes of UTF-8 input.
            byte[] bytes = cipher.doFinal(data.getBytes("UTF-8"));
            finalData = Base64.encodeBase64String(bytes);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Stays null when any listed checked exception was caught and printed; unchecked ones,
        // such as those from null arguments, still propagate.
        return finalData;
    }

    public static void demo() throws Exception {
        String str = "YOUR_AES_KEY_16C";
        String encode = RSAUtils.encrypt(str, EncryptConstant.RSA_PUB_KEY);
        XLog.i("公钥加密后的数据:" + encode);
        System.out.println(encode);
    }
}
