package com.talvatia.pay.http.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ECB-mode MAC that HttpParams.calcMacSign puts into "sign". This is the common "ECB MAC" of
 * POS systems, with single DES in ECB mode and no padding:
 * <ol>
 * <li>the data (in the given charset) is padded with 0x00 to a multiple of 8 bytes, and all 8-byte
 * blocks are XORed into one block;</li>
 * <li>that block is written as 16 uppercase hex characters; the first 8 characters (as ASCII
 * bytes) are DES-encrypted;</li>
 * <li>the result is XORed with the last 8 characters and DES-encrypted again;</li>
 * <li>the MAC is the first 8 characters of the uppercase hex of that block.</li>
 * </ol>
 * The key is given as 16 hex characters (an 8-byte DES key).
 */
public class MacEcbUtils {

    public static String getMac(String key, String data, String charset) {
        try {
            byte[] src = data.getBytes(charset);
            byte[] block = new byte[8];
            for (int i = 0; i < src.length; i++) {
                block[i % 8] ^= src[i];
            }
            byte[] hex = Convert.bytesToHex(block).getBytes(StandardCharsets.US_ASCII);
            byte[] left = new byte[8];
            byte[] right = new byte[8];
            System.arraycopy(hex, 0, left, 0, 8);
            System.arraycopy(hex, 8, right, 0, 8);

            byte[] keyBytes = Convert.hexToBytes(key);
            byte[] enc = desEcb(keyBytes, left);
            for (int i = 0; i < 8; i++) {
                enc[i] ^= right[i];
            }
            enc = desEcb(keyBytes, enc);
            return Convert.bytesToHex(enc).substring(0, 8);
        } catch (UnsupportedEncodingException | GeneralSecurityException e) {
            throw new IllegalArgumentException("MAC sign failed", e);
        }
    }

    private static byte[] desEcb(byte[] key, byte[] block) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
        return cipher.doFinal(block);
    }
}
