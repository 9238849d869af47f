package com.a.a.cache;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The Authorization value of an agent request: the sent body under AES-256/CBC, as Base64.
 */
public final class CryptoUtil {

    /**
     * The key is 32 bytes; AES takes the first 16 bytes of the iv (its block size). Null if the
     * cipher fails, and the request then goes without the header.
     */
    public static String encryptToString(byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv, 0, 16));
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
