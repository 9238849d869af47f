/*
 * Hashes strings or byte arrays to lowercase hex MD5 and encrypts bytes with DES in ECB mode with
 * PKCS5 padding. Both md5 overloads pass the raw 16-byte digest to toHex, so each returns 32 hex
 * characters.
 */
package com.a.a.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CipherUtil {
	
	public static String md5(String str) throws NoSuchAlgorithmException {
        // getBytes uses the platform default charset, so the same text can hash differently where
        // that charset differs.
        byte[] plain = str.getBytes();
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(plain);
        byte result[] = messageDigest.digest();
        return toHex(result);
    }
	private static String toHex(byte[] plain) {
        StringBuilder hs = new StringBuilder();
        // A null array yields an empty string.
        if ( plain != null )
        {
        	for (byte b: plain) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a leading zero: byte
                // 0x0A gives 266, then "10a", then "0a".
                hs.append(Integer.toHexString((b & 0XFF) + 0X100).substring(1));
            }
        }
		return hs.toString();
	}
	
	public static String md5(byte[] first, byte[] second, byte[] third) throws NoSuchAlgorithmException
	{
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // The three arrays are hashed as one concatenated stream, so their order changes the
        // digest.
        messageDigest.update(first);
        messageDigest.update(second);
        messageDigest.update(third);
        byte[] plain = messageDigest.digest();
        return toHex(plain);
	}
	
	public static byte[] desEncrypt(byte[] data, String key) {
		byte[] encryptedData = null;
        try {
            // DESKeySpec uses the first 8 key bytes and throws if there are fewer; that and any
            // other failure is swallowed below, so the method returns null.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            
            encryptedData = cipher.doFinal(data);
        } catch (Throwable e) {
        }
        return encryptedData;
    }
}
