/*
 * Small helpers for timestamps, stack-trace text, empty checks and random ids; generateUuid relies
 * on CipherUtil.md5 for its hashing.
 */
package com.a.a.cache;

import android.annotation.SuppressLint;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.UUID;

public final class StringUtils {

	@SuppressLint("DefaultLocale") public static String getTimestamp() {
		String ts = "0.0";
		
		try {
			// Seconds since the epoch with three decimals, so 1500 ms becomes "1.500"; the default
			// locale picks the decimal separator.
			ts = String.format("%.3f", System.currentTimeMillis() / 1000.0);
		} catch (Exception e) {
			// If formatting fails, this falls back to the plain double text.
			ts = String.valueOf(System.currentTimeMillis() / 1000.0);
		}
		
		return ts;
	}
	
	public static String getStackTrace(Throwable ex) {
		String stackTrace = null;
		try {
            if (ex != null) {
            	Writer stackWriter = new StringWriter();
            	PrintWriter stackPrintWriter = new PrintWriter(stackWriter);
            	ex.printStackTrace(stackPrintWriter);
            	Throwable cause = ex.getCause();
            	// Only the direct cause is printed a second time; deeper causes are not walked.
            	if (cause != null) {
            		cause.printStackTrace(stackPrintWriter);
            		cause.getCause();
            	}
            	stackTrace = stackWriter.toString();
                try {
                    stackWriter.close();
                } catch (Exception exp) {
                }
                
                stackPrintWriter.close();
            }
		} catch (Exception e) {
		}
		
		// Null when ex is null or writing the trace fails.
		return stackTrace;
	}
	
	public static boolean isEmpty(String str) {
		// Whitespace-only strings count as non-empty.
		return (str == null  || "".equals(str));
	}
	
	public static String generateUuid() {
		UUID deviceUuid = UUID.randomUUID();
		long currentTimeStamp = System.currentTimeMillis();
		
		String uuid = null;
		try {
			if (deviceUuid != null && deviceUuid.toString() != null) {
				// A 32-character hex MD5 of the random UUID text followed by the current
				// milliseconds; any hashing failure falls back to the bare millisecond count.
				uuid = CipherUtil.md5(deviceUuid.toString() + String.valueOf(currentTimeStamp));
			} else {
				uuid = String.valueOf(currentTimeStamp);
			}
		} catch (Exception e) {
			uuid = String.valueOf(currentTimeStamp);
		}
		
		return uuid;
	}
}
