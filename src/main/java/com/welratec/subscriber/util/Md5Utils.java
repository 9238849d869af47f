/*
 * Computes MD5 digests as 32-digit hex text, either lowercase for a string or uppercase for a
 * file's bytes. Failures come back as null rather than as exceptions.
 */
package com.welratec.subscriber.util;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

	/**
	 * 对字符串进行MD5加密
	 * 
	 * @param str
	 * @return 返回加密后字符串
	 */
	public static final String getMd5(String str) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// getBytes uses the default charset, so the digest of non-ASCII text depends on that
			// charset.
			byte[] btInput = str.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得密文
			byte[] md = mdInst.digest();
			// 把密文转换成十六进制的字符串形式
			int j = md.length;
			char str1[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// Each byte becomes two hex digits, high nibble first. The mask drops the
				// sign-extended bits, so byte 0xA3 (-93) gives 'a' then '3'.
				str1[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str1[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getFileMd5(File file) {
		// A missing path or a directory returns null before anything is read.
		if (!file.exists() || !file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			// The file is read in 1024-byte chunks, so memory use stays at the buffer size
			// whatever the file's size.
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
			// Signum 1 keeps the value positive. The result is uppercase, and leading zeros pad it
			// to 32 characters, the length getMd5 gives.
			BigInteger bigInt = new BigInteger(1, digest.digest());
			return String.format("%032X", bigInt);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static String getFileMd5FromPath(String filePath){
		File file = new File(filePath);
		return getFileMd5(file);
	}
}
