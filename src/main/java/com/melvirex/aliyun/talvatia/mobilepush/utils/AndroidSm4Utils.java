package com.melvirex.aliyun.talvatia.mobilepush.utils;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.StandardCharsets;

/**
 * SM4 (GB/T 32907) decryption of what the H5 pages pass: ECB mode, PKCS#7 padding, the key as 32
 * hex digits (128 bits) and the cipher text as hex, as the pages' SM4 library writes them. The
 * cipher itself is Bouncy Castle's.
 */
public class AndroidSm4Utils {

    public static String decryptECB(String cipherHex, String keyHex) throws Exception {
        byte[] key = hexToBytes(keyHex);
        if (key.length != 16) {
            throw new IllegalArgumentException("SM4 key must be 16 bytes");
        }
        byte[] in = hexToBytes(cipherHex);
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(false, new KeyParameter(key));
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int len = cipher.processBytes(in, 0, in.length, out, 0);
        len += cipher.doFinal(out, len);
        return new String(out, 0, len, StandardCharsets.UTF_8);
    }

    private static byte[] hexToBytes(String hex) {
        String s = hex.trim();
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
