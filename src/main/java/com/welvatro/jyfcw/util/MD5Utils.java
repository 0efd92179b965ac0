/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as uppercase hex.
 */
package com.welvatro.jyfcw.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
	/**
	 * @return s的MD5（32位十六进制，大写）
	 */
	public static String getMD5(String s) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		// BigInteger with signum 1 reads the digest as unsigned, and %032X pads with zeros, so a
		// digest that starts with a zero byte still gives 32 digits.
		return String.format("%032X", new BigInteger(1, digest));
	}
}
