/*
 * Persists SDK settings in a private SharedPreferences file. The typed setters turn a value into
 * its String.valueOf form and pass it to putEncrypted, which encrypts it with CipherUtil and the
 * fixed class key and commits it through putString. The getters go the other way through
 * readDecrypted and parse the text, returning the caller's default when the key is missing, empty
 * or unparsable. All writes share one editor guarded by a lock.
 */
package com.albetor.sdk.proxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.albetor.sdk.utils.CipherUtil;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class PrefStore {
	private static final String PREFS_NAME = "matosdk_preference";
	private static final String CIPHER_KEY = "your-cipher-key";

	private static final String KEY_CONFIG = "config";

	private static final String KEY_NDK_CRASH_MARK = "ndk_crash_mark";

	private static final String KEY_WSG_SUPPORT = "wsg_support";

	/**
	 * Serialises putString so that two threads never interleave putString and commit on the one
	 * shared editor.
	 */
	private final Lock lock;
	private final SharedPreferences preferences;
	private final SharedPreferences.Editor editor;

	public PrefStore(Context context) {
		this.lock = new ReentrantLock();
		this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		this.editor = this.preferences.edit();
	}

	/**
	 * An absent key reads as null, so this stays false until a value that Boolean.parseBoolean
	 * accepts as true has been stored.
	 */
	public final boolean isNdkCrashMarked() {
		String mark = readDecrypted(KEY_NDK_CRASH_MARK);
		return !TextUtils.isEmpty(mark) && Boolean.parseBoolean(mark);
	}

	public final int getWsgSupport() {
		return getInt(KEY_WSG_SUPPORT, -1);
	}

	public final int getInt(String key, int defValue) {
		int ret = defValue;

		try {
			// readDecrypted returns null for a missing key, and Integer.parseInt(null) throws
			// NumberFormatException, so both missing and non-numeric values keep defValue; a
			// stored "42" yields 42.
			ret = Integer.parseInt(readDecrypted(key));
		} catch (NumberFormatException ex) {
			// just in case
		}

		return ret;
	}

	public final long getLong(String key, long defValue) {
		long ret = defValue;

		try {
			ret = Long.parseLong(readDecrypted(key));
		} catch (NumberFormatException ex) {
			// just in case
		}

		return ret;
	}

	private float readFloat(String key, float defValue) {
		float ret = defValue;

		try {
			String cipher = readDecrypted(key);
			ret = Float.parseFloat(cipher);
		} catch (NumberFormatException ex) {
			// just in case
		}

		return ret;
	}

	public final String getString(String key, String defValue) {
		String ret = readDecrypted(key);
		return !TextUtils.isEmpty(ret) ? ret : defValue;
	}

	public final boolean getBoolean(String key, boolean defValue) {
		String ret = readDecrypted(key);
		return !TextUtils.isEmpty(ret) ? Boolean.parseBoolean(ret) : defValue;
	}

	private boolean writeFloat(String key, float value) {
		return putEncrypted(key, String.valueOf(value));
	}

	private boolean writeBoolean(String key, boolean value) {
		return putEncrypted(key, String.valueOf(value));
	}

	public final void setNdkCrashMark(boolean mark) {
		putEncrypted(KEY_NDK_CRASH_MARK, String.valueOf(mark));
	}

	public final void setWsgSupport(int wsgSupport) {
		putInt(KEY_WSG_SUPPORT, wsgSupport);
	}

	public final void setConfig(String config) {
		putEncrypted(KEY_CONFIG, config);
	}

	public final String getConfig() {
		return getString(KEY_CONFIG, "");
	}

	public final boolean putInt(String key, int value) {
		return putEncrypted(key, String.valueOf(value));
	}

	public final boolean putLong(String key, long value) {
		return putEncrypted(key, String.valueOf(value));
	}

	private static String encrypt(String src) {
		return CipherUtil.encrypt(src, CIPHER_KEY);
	}

	private String readDecrypted(String key) {
		// A missing key and a stored empty string both come back as null without calling decrypt.
		String cipher = this.preferences.getString(key, "");

		return !TextUtils.isEmpty(cipher) ? decrypt(cipher) : null;
	}

	private static String decrypt(String dest) {
		return CipherUtil.decrypt(dest, CIPHER_KEY);
	}

	/**
	 * Stores value exactly as given, while the getters decrypt whatever they read, so readable
	 * values belong in putEncrypted instead.
	 */
	public final boolean putString(String key, String value) {
		boolean ret;

		this.lock.lock();

		try {
			this.editor.putString(key, value);
			// commit writes synchronously and reports success, and that result becomes the return
			// value.
			ret = this.editor.commit();

		} finally {
			this.lock.unlock();
		}

		return ret;
	}

	public final boolean putEncrypted(String key, String value) {
		String cipher = encrypt(value);
		// A null ciphertext writes nothing and returns false.
		return cipher == null ? false : putString(key, cipher);
	}
}
