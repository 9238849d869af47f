/*
 * Static helpers that format millisecond durations as HH:mm:ss, parse and format dates with
 * SimpleDateFormat patterns, and measure the gap from a Date to now. Parse failures are logged and
 * become null instead of being thrown, except in parseDate.
 */
package com.welratec.subscriber.util;

import com.welratec.subscriber.log.LogManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	private static final String TAG = "DateUtil";
	
	private static final String DEFAULT_TIME = "00:00:00";
	private static final String TIME_FORMAT = "HH:mm:ss";
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	
	public static String formatDuration(long durationMillis){
		String timeStr = DEFAULT_TIME;
		if(durationMillis>0){
			try {
				// Example: 3723000 ms gives hours 1, minutes 2 and seconds 3, formatted as
				// 01:02:03; zero or negative input keeps 00:00:00.
				int hours =  (int) (durationMillis / 3600000);
				int minutes = (int) ((durationMillis - hours * 3600000) / 60000);
				int seconds = (int) ((durationMillis - hours * 3600000 - minutes * 60000) / 1000);
				timeStr = padTwoDigits(hours)+":"+padTwoDigits(minutes)+":"+padTwoDigits(seconds);
			} catch (Exception e) {
				LogManager.getInstance().error(TAG, e.getMessage()+"");
			}
		}
		return timeStr;
	}
	
	public static String padTwoDigits(int number) {
		String num = number+"";
		// Values below 10 get a leading zero, so 5 becomes 05; values above 99 collapse to 00, so
		// 100 hours or more shows 00 in the hours field.
		if(number<10){
			num = "0"+number;
		}else if (number>99) {
			num="00";
		}
		return num;
	}
	
	public static Date parseDateTime(String dateTime) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
		Date date = null;
		try {
			date = dateFormat.parse(dateTime);
		} catch (ParseException e) {
			LogManager.getInstance().error(TAG, e.getMessage() + "");
		}
		return date;
	}
	
	/**
	 * 按给定格式解析日期，不匹配时抛出 ParseException
	 */
	public static Date parseDate(String date, String format) throws ParseException {
		return new SimpleDateFormat(format).parse(date);
	}

	public static String formatTime(Date date){
		SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT);
		return dateFormat.format(date);
	}
	
	public static long millisUntil(Date date){
		return diffMillis(date, System.currentTimeMillis());
	}
	
	public static long diffMillis(Date date, long time){
		long diffMillis = 0;
		// A null date yields 0; otherwise the result is positive when the date lies after time.
		if(date!=null){
			diffMillis = date.getTime()-time;
		}
		return diffMillis;
	}
}
