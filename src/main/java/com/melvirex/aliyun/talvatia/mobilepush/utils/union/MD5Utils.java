/*
 * Computes MD5 digests of strings and renders them as hex text. MD5 returns uppercase hex using
 * the platform default charset, while MD5Encode returns lowercase hex, optionally with a named
 * charset, through byteArrayToHexString and byteToHexString. Both digest methods catch every
 * exception and return null, so callers must check for null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils.union;

import java.security.MessageDigest;

/**
 * 
 * MD5加密算法
 * Hex:十六进制
 *
 */
public class MD5Utils {

	/**
	 * 返回大写十六进制的 MD5 摘要，失败时返回 null
	 */
	 public static String MD5(String source){
		 char hexDigits[]={'0','1','2','3','4','5','6','7','8','9', 
				 'A','B','C','D','E','F'};   
		 try {
			 // getBytes() uses the platform default charset, so non-ASCII text can hash
			 // differently across JVMs; a null source throws here and the catch returns null.
			 byte[] btInput = source.getBytes();
			 // 获得MD5摘要算法的 MessageDigest 对象
			 MessageDigest mdInst = MessageDigest.getInstance("MD5");
			 // 使用指定的字节更新摘要
			 mdInst.update(btInput);
			 // 获得摘要
			 byte[] md = mdInst.digest();
			 int j = md.length;   
		     char str[] = new char[j*2];   
		     int k = 0;   
		     for (int i = 0; i < j; i++) {
		    	 byte byte0 = md[i];
		    	 // The byte is sign-extended to an int, so the mask keeps only the high nibble:
		    	 // byte -1 gives 0xFFFFFFFF >>> 4 & 0xf = 15, which is 'F'.
		    	 str[k++] = hexDigits[byte0 >>> 4 & 0xf];   
		    	 str[k++] = hexDigits[byte0 & 0xf];   
		     }   
		     // An MD5 digest is 16 bytes, so the result is always 32 characters.
		     return new String(str);   
		 } catch (Exception e) {   
		     return null;   
		 }  
	  }

	private final static String[] hexDigIts = { "0", "1", "2", "3", "4", "5",

	"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };;

	/**
	 * 返回小写十六进制的 MD5 摘要
	 * 
	 * @param origin 原文
	 * @param charsetname 字符集，为空时使用默认字符集
	 * @return
	 */

	public static String MD5Encode(String origin, String charsetname) {

		String resultString = null;

		try {

			// A null origin throws a NullPointerException here, which is caught, so the method
			// returns null.
			resultString = new String(origin);

			MessageDigest md = MessageDigest.getInstance("MD5");

			// An unsupported charset is caught, and null is returned instead of a
			// digest.
			if (charsetname != null && !"".equals(charsetname))

				resultString = byteArrayToHexString(md.digest(resultString

				.getBytes(charsetname)));

			else

				resultString = byteArrayToHexString(md.digest(resultString

				.getBytes()));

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

		// Java bytes are signed; adding 256 maps -1 to 255, giving d1 = 15 and d2 = 15, which is
		// "ff".
		int n = b;

		if (n < 0)

			n += 256;

		int d1 = n / 16;

		int d2 = n % 16;

		return hexDigIts[d1] + hexDigIts[d2];

	}

}
