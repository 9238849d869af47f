/*
 * Builds a log file name from the current local time, down to the second.
 */
package com.welratec.subscriber.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具：按当前时间生成文件名。
 */
public class StringUtils {

	/**
	 * 以当前时间命名的日志文件名，例如 "20150812143005.log"
	 */
	public static String getTimestampName() {
		// Two calls within the same second return the same name.
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".log";
	}
}
