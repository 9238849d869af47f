/*
 * Formats and parses date and time strings for display, mostly as Chinese labels such as weekdays,
 * 今天/昨天/明天, relative "ago" text and morning/afternoon/evening checks, and computes time
 * differences and daily deadlines. Every method is static, and the class keeps no state besides
 * the log tag. Each method that parses or formats creates its own SimpleDateFormat or Calendar, so
 * those objects are not shared between calls, and all of them use the device's default time zone.
 * Failures are logged or printed and then returned as "", 0, -1, null or false instead of being
 * thrown, except where noted.
 */
package com.welratec.subscriber.ui.util;

import android.text.TextUtils;

import com.welratec.lib.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateUtil {

	/**
	 * Tag passed to Logger for every logged parse failure.
	 */
	private static final String TAG = "DateUtil";

	/**
	 * 返回日期的星期形式
	 * @param date
	 * @param dateSimpleFormat  如 yyyy-MM-dd
	 * @return
	 */
	public static String getWeekday(String date,String dateSimpleFormat){
		if (TextUtils.isEmpty(date) || TextUtils.isEmpty(dateSimpleFormat))
			return "";
		String weekday = "";
		try {
			
			String[] weekdays = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
					"星期六" };
			SimpleDateFormat format = new SimpleDateFormat(dateSimpleFormat);
			Date date2 = format.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date2);
			// DAY_OF_WEEK runs from Calendar.SUNDAY (1) to SATURDAY (7), so subtracting one
			// indexes the Sunday-first array; Wednesday is 4 and picks 星期三.
			weekday = weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (ParseException e) {
			Logger.getInstance().d(TAG, e.toString());
		}
		// Input that does not fit the pattern leaves weekday empty once the failure is logged.
		return weekday;
	}
	
	/**
	 * Returns 今天 or 昨天 from getRelativeDayName when one applies, else the short 周X form. The
	 * relative check always parses as yyyy-MM-dd, so a date in any other pattern goes straight to
	 * the weekday branch.
	 */
	public static String getWeekdayOrRelativeDay(String date,String dateSimpleFormat){
		if (TextUtils.isEmpty(date) || TextUtils.isEmpty(dateSimpleFormat)){
			return "";
		}else if(!TextUtils.isEmpty(getRelativeDayName(date))){
			return getRelativeDayName(date);
		}else{
			String weekday = "";		
			try {
				
				String[] weekdays = new String[] { "周日", "周一", "周二", "周三", "周四", "周五",
						"周六" };
				SimpleDateFormat format = new SimpleDateFormat(dateSimpleFormat);
				Date date2 = format.parse(date);
				Calendar cal = Calendar.getInstance();
				cal.setTime(date2);
				weekday = weekdays[cal.get(Calendar.DAY_OF_WEEK) - 1];
			} catch (ParseException e) {
				Logger.getInstance().d(TAG, e.toString());
			}
			return weekday;
		}
	}

	/**
	 * 计算指定日期与今天和昨天的关系 如果是今天则返回“今天” 如果是昨天则返回“昨天”
	 * @param date
	 */
	public static String getRelativeDayName(String date){	
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String relativeDay = "";
		if (date != null && !"".equals(date)) {		
			Date queryDate = null;
			try {
				queryDate = sdf.parse(date);
			} catch (ParseException e1) {
				e1.printStackTrace();
				return relativeDay;
			}
			// toDay starts as "now" and is overwritten with the parsed date further down, so both
			// boundary calendars must be built from it before that.
			Calendar toDay = Calendar.getInstance();
			//昨天零点
			Calendar tomorrow = Calendar.getInstance();		
			tomorrow.set(Calendar.YEAR, toDay.get(Calendar.YEAR));
			tomorrow.set(Calendar.MONTH, toDay.get(Calendar.MONTH));
			// Setting DAY_OF_MONTH to today minus one or two relies on Calendar leniency: on the
			// 1st the value becomes 0 or -1 and rolls back into the previous month.
			tomorrow.set(Calendar.DAY_OF_MONTH,
					toDay.get(Calendar.DAY_OF_MONTH) - 1);
			tomorrow.set(Calendar.HOUR_OF_DAY, 0);
			tomorrow.set(Calendar.MINUTE, 0);
			tomorrow.set(Calendar.SECOND, 0);
			//前天零点
			Calendar beforDay = Calendar.getInstance();
			beforDay.set(Calendar.YEAR, toDay.get(Calendar.YEAR));
			beforDay.set(Calendar.MONTH, toDay.get(Calendar.MONTH));
			beforDay.set(Calendar.DAY_OF_MONTH,
					toDay.get(Calendar.DAY_OF_MONTH) - 2);
			beforDay.set(Calendar.HOUR_OF_DAY, 0);
			beforDay.set(Calendar.MINUTE, 0);
			beforDay.set(Calendar.SECOND, 0);
			toDay.setTime(queryDate);
			// A parsed date sits at 00:00 of its day. Any date later than yesterday's midnight,
			// later days included, is labeled 今天. A date between the two boundaries gets 昨天, and
			// older dates keep "".
			if (toDay.after(tomorrow)) {
				relativeDay = "今天";
			} else if (toDay.before(tomorrow) && toDay.after(beforDay)) {
				relativeDay = "昨天";
			}
				
		}
		return relativeDay;
	}
	
	
	/**
	 * Builds "MM月dd日/周X". Month and day are copied verbatim from the dash-split text, and the
	 * weekday comes from parsing with the given pattern, so the input must both fit the pattern
	 * and contain two dashes. For a …-05-03 input the output starts with 05月03日/.
	 */
	public static String formatDateWithWeekday(String date, String dateSimpleFormat){
		String dateWithWeekday = "";
		if (TextUtils.isEmpty(date) || TextUtils.isEmpty(dateSimpleFormat))
			return dateWithWeekday;
		try {
			String[] dateParts = date.split("-");
			SimpleDateFormat format = new SimpleDateFormat(dateSimpleFormat);
			Calendar cal = Calendar.getInstance();
			cal.setTime(format.parse(date));
			dateWithWeekday = dateParts[1] + "月" + dateParts[2] + "日/"
					+ getWeekdayName(cal.get(Calendar.DAY_OF_WEEK));
		} catch (Exception e) {
			Logger.getInstance().d(TAG, e.toString());
		}
		return dateWithWeekday;
	}
	
	/**
	 * Maps a Calendar.DAY_OF_WEEK value (SUNDAY 1 through SATURDAY 7) to its 周X name; any other
	 * int returns "".
	 */
	public static String getWeekdayName(int day){
		String name = "";
		switch(day){
		case Calendar.SUNDAY:
			name = "周日";
			break;
		case Calendar.MONDAY:
			name = "周一";
			break;
		case Calendar.TUESDAY:
			name = "周二";
			break;
		case Calendar.WEDNESDAY:
			name = "周三";
			break;
		case Calendar.THURSDAY:
			name = "周四";
			break;
		case Calendar.FRIDAY:
			name = "周五";
			break;
		case Calendar.SATURDAY:
			name = "周六";
			break;
			
		}
		return name;
	}


	/**
	 * Turns yyyy-MM-dd into "MM.dd 上映", so a …-07-15 date becomes "07.15 上映"; unparseable input
	 * returns "".
	 */
	public static String formatReleaseDate(String schedule) {
		String date = "";
		if (TextUtils.isEmpty(schedule))
			return date;
		SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfOutput = new SimpleDateFormat("MM.dd");
		try {
			Date acshTime = sdfInput.parse(schedule);
			date = sdfOutput.format(acshTime) + " 上映";			
		} catch (ParseException e) {
			Logger.getInstance().d(TAG, e.toString());
			
		}
		return date;
	}

	
	/**
	 * Adds a minute offset to a time written as HHmm digits and returns it as HH:mm.
	 */
	public static String addTimeOffset(String timeStr, String inTime){
		String time = "";
		if (TextUtils.isEmpty(timeStr) || TextUtils.isEmpty(inTime))
			return time;
		else{
			try {
				// Only ParseException is caught, so a non-numeric timeStr or inTime lets
				// NumberFormatException reach the caller.
				int inTimeValue = Integer.parseInt(inTime);
			
			// The offset is rewritten as an HHmm-style integer. For 90 minutes, hour is 1 and
			// minStr is "30", so hourMinutes is "130" and baseTime is 130.
			int hour = inTimeValue / 60;
			int min = inTimeValue % 60;
			
			String minStr = String.valueOf(min);
			if (minStr.length() == 1)
				minStr = "0" + minStr;
			String hourMinutes = String.valueOf(hour) + minStr;
			int baseTimeValue = Integer.parseInt(timeStr);
			int baseTime = Integer.parseInt(hourMinutes);
			// This is plain decimal addition, so the minute digits can pass 59. "1945" plus 30
			// minutes gives 1975, which the lenient HHmm parser reads as 19:75 and rolls to 20:15.
			// "1900" plus 90 minutes gives 2030, output "20:30".
			String resultTime = String.valueOf(baseTime + baseTimeValue);
			// Pads the sum to four digits so that HHmm takes the first two as hours: 45 becomes
			// "0045" and 130 becomes "0130".
			if (resultTime.length() == 2){
				resultTime = "00" + resultTime;
			} 
			if (resultTime.length() == 3){
				resultTime = "0" + resultTime;
			}			
				SimpleDateFormat resultFormat = new SimpleDateFormat("HH:mm");
				SimpleDateFormat timeParser = new SimpleDateFormat("HHmm");
				
			
					time = resultFormat.format(timeParser.parse(resultTime));
				
			} catch (ParseException e) {
				time = "";
				Logger.getInstance().d(TAG, e.toString());
			}
						
		}
		return time;
	}
	
	
	/**
	 * 获取今天、明天、后天的标签
	 * @param date 日期
	 * @param inFormat 输入的日期格式
	 * @param outFormat 输出的日期格式
	 * @return 
	 */
	public static String getDayLabel(String date, String inFormat, String outFormat){

		String label = "";
		if (TextUtils.isEmpty(date) || TextUtils.isEmpty(inFormat) || TextUtils.isEmpty(outFormat))
			return label;
		else{
			// Today, tomorrow and the day after are rendered in inFormat and compared as strings,
			// so date must be written exactly the same way, zero padding included.
			String[] dayForFormat = getUpcomingDates(inFormat);
			// A null array, from an invalid pattern, leaves label as "" instead of reformatting.
			if (dayForFormat != null){
				if (!TextUtils.isEmpty(dayForFormat[0]) && date.equals(dayForFormat[0]))
					label = "今天";
				else if(!TextUtils.isEmpty(dayForFormat[1]) && date.equals(dayForFormat[1]))
					label = "明天";
				else if(!TextUtils.isEmpty(dayForFormat[2]) && date.equals(dayForFormat[2]))
					label = "后天";
				else
					label = reformatDate(date, inFormat, outFormat);
			}
				
			
		}
		return label;
	}
		
	/**
	 * 日期格式转换
	 * @param date
	 * @param inFormat
	 * @param outFormat
	 * @return
	 */
	public static String reformatDate(String date, String inFormat, String outFormat){
		String outStr = "";
		if (TextUtils.isEmpty(date) || TextUtils.isEmpty(inFormat) || TextUtils.isEmpty(outFormat))
			return outStr;
		// The parsed Date is rendered again in outFormat, so the conversion works between any two
		// patterns that describe the same text; a parse failure gives "".
		try {
			SimpleDateFormat inDateFormat = new SimpleDateFormat(inFormat);
			Date in = inDateFormat.parse(date);
			SimpleDateFormat outDateFormat = new SimpleDateFormat(outFormat);
			outStr = outDateFormat.format(in);
		} catch (ParseException e) {
			Logger.getInstance().d(TAG, e.toString());
		}
		return outStr;
	}
	
	public static String formatDate(Date date, String format) {
		String outStr = "";
		if (date == null || TextUtils.isEmpty(format))
			return outStr;
		// Catching Exception means an invalid pattern is logged and gives "".
		try {
			SimpleDateFormat outDateFormat = new SimpleDateFormat(format);
			outStr = outDateFormat.format(date);
		} catch (Exception e) {
			Logger.getInstance().d(TAG, e.toString());
		}
		return outStr;
	}
		
/***
 * 获取需要的日期 
 * @param dateFormat 如yyyy-MM-dd
 * @return 日期数组，[0]今天,[1]明天，[2]后天 
 */
	private static String[] getUpcomingDates(String dateFormat) {
		if (TextUtils.isEmpty(dateFormat))
			return null;
		String[] dateForFormat = null;
		try {
			String[] dates = new String[3];
			Date now = new Date();
			Calendar cal = Calendar.getInstance();
			cal.setTime(now);
			SimpleDateFormat format = new SimpleDateFormat(dateFormat);
			String today = format.format(now);
			// cal.add moves to the next calendar day and rolls across month and year ends, so on a
			// month's last day "tomorrow" is the 1st of the next month.
			cal.add(Calendar.DAY_OF_MONTH, 1);
			String tomorrow = format.format(cal.getTime());
			cal.add(Calendar.DAY_OF_MONTH, 1);
			String day_after_tomorrow = format.format(cal.getTime());
			dates[0] = today;
			dates[1] = tomorrow;
			dates[2] = day_after_tomorrow;
			dateForFormat = dates;
		} catch (Exception e) {
			Logger.getInstance().d(TAG, e.toString());
		}
		return dateForFormat;
	}
	
	/**
	 * 格式化日期list的日期标签，如（明天）
	 * 
	 * @param dateList
	 * @return
	 */
	public static List<String> formatListWithDayLabels(List<String> dateList) {
		// Keeps the input order and length. Each yyyy-MM-dd entry becomes "MM-dd,label", where
		// label is 今天, 明天, 后天 or the weekday from getWeekdayOf; today's …-06-01 entry gives
		// "06-01,今天".
		List<String> labelList = new ArrayList<String>();

		Date now = new Date();
		GregorianCalendar greCal = new GregorianCalendar();
		greCal.setTime(now);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String today = format.format(now);
		greCal.add(Calendar.DAY_OF_MONTH, 1);
		String tomorrow = format.format(greCal.getTime());

		greCal.add(Calendar.DAY_OF_MONTH, 1);
		String day_after_tomorrow = format.format(greCal.getTime());

		// A null list throws NullPointerException here, before any entry is read.
		for (int i = 0; i < dateList.size(); i++) {
			if (today.equals(dateList.get(i)))
				labelList.add(DateUtil.toMonthDay(dateList.get(i)) + ",今天");
			else if (tomorrow.equals(dateList.get(i)))
				labelList.add(DateUtil.toMonthDay(dateList.get(i)) + ",明天");
			else if (day_after_tomorrow.equals(dateList.get(i)))
				labelList.add(DateUtil.toMonthDay(dateList.get(i)) + ",后天");
			else
				labelList.add(DateUtil.toMonthDay(dateList.get(i)) + ","
						+ DateUtil.getWeekdayOf(dateList.get(i)));
		}
		return labelList;
	}

	// 截取 MM-dd
	public static String toMonthDay(String date) {
		String str = "";
		if (date != null && !"".equals(date)) {
			try {
				// Fewer than three dash parts throws inside the try and leaves str as "".
				String[] dates = date.split("-");
				str = dates[1] + "-" + dates[2];
			} catch (Exception e) {
			}
		}
		return str;
	}

	// 获取星期
	public static String getWeekdayOf(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Unlike most methods here, a date that is not yyyy-MM-dd yields null rather than "".
		String week = null;
		try {
			Date d = sdf.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			int day = cal.get(Calendar.DAY_OF_WEEK);
			week = getWeekdayName(day);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return week;
	}
	
	
	/**
	 * 比较是否是早上
	 * 
	 * @param compareTime
	 *            HH:mm
	 * @return
	 */
	public static boolean isMorning(String compareTime) {

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

		try {
			Date start = sdf.parse("04:00");
			// Both times parse onto the same epoch day, so this compares time of day only. The
			// result is true for times after 04:00 up to and including 12:00; 12:00 needs the
			// string match because before(end) excludes it.
			Date compare = sdf.parse(compareTime);
			Date end = sdf.parse("12:00");
			if ((compare.after(start) && compare.before(end))
					|| compareTime.equals("12:00")) {
				return true;
			}
		} catch (ParseException e) {
			// An unparseable time returns false.
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 比较是否是下午
	 * 
	 * @param compareTime
	 *            HH:mm
	 * @return
	 */
	public static boolean isAfternoon(String compareTime) {

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

		try {
			Date start = sdf.parse("12:00");
			Date compare = sdf.parse(compareTime);
			Date end = sdf.parse("18:00");
			// The interval is after 12:00 up to and including 18:00, so 12:00 itself belongs to
			// isMorning.
			if ((compare.after(start) && compare.before(end))
					|| compareTime.equals("18:00")) {
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 比较是否是晚上
	 * 
	 * @param compareTime
	 *            HH:mm
	 * @return
	 */
	public static boolean isEvening(String compareTime) {

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

		try {
			Date start = sdf.parse("18:00");
			Date compare = sdf.parse(compareTime);
			// Lenient parsing reads 24:00 as midnight of the next epoch day, so the first range
			// covers 18:01 through 23:59. The other terms add the literal 00:00 and 24:00 and
			// times strictly between 00:00 and 04:00.
			Date end = sdf.parse("24:00");
			Date end2 = sdf.parse("00:00");
			Date end3 = sdf.parse("04:00");
			if ((compare.after(start) && compare.before(end))
					|| compareTime.equals("24:00")
					|| compareTime.equals("00:00")
					|| (compare.after(end2) && compare.before(end3))) {
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 返回中文的月份日期
	 * 
	 * @param date
	 * @return
	 */
	public static String formatChineseMonthDay(String date) {
		String str = "";
		if (date != null && !"".equals(date)) {
			try {
				String[] dates = date.split("-");
				//截取
				str = dates[1] + "月" + dates[2] + "日";
			} catch (Exception e) {
			}
		}
		return str;
	}

	public static String getTimeAgo(String showtime) {
		if (TextUtils.isEmpty(showtime)) {
			return "";
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Formatting now at seconds precision and parsing it back drops the milliseconds, so
			// both times are compared in whole seconds.
			String time = sdf.format(new Date(System.currentTimeMillis()));
			
			Date preshowtime = sdf.parse(showtime);
			Date nowtime = sdf.parse(time);
			
			long pretime = (preshowtime.getTime() / 1000);		
			long thistime = (nowtime.getTime() / 1000);		
			long secondes = thistime - pretime;
			// For a difference of 1–60 s the result is 刚刚. 61–3600 s gives whole minutes (3600 →
			// 60分钟前), anything under a day gives whole hours (7200 → 2小时前), under five days gives
			// whole days, and longer stays 5天前. A zero or negative difference, meaning the same
			// second or a future showtime, falls through to "".
			if (secondes > 0 && secondes <= 60) {
				return "刚刚";
			} else if (secondes > 60 && secondes <= 3600) {
				return ((int) secondes) / 60 + "分钟前";
			} else if (secondes > 3600 && secondes < 24 * 3600) {
				return ((int) secondes) / 3600 + "小时前";
			} else if (secondes >= 24 * 3600 && secondes < 5 * 24 * 3600) {
				return ((int) secondes) / (24 * 3600) + "天前";
			} else if (secondes >= 5 * 24 * 3600) {
				return "5天前";
			}
			
		} catch (ParseException e) {
			Logger.getInstance().d(TAG, e.toString());
		}
		return "";
	}

	/**
	 * Returns the same timestamp with the space between date and time replaced by a comma, or null
	 * on a parse failure.
	 */
	public static String reformatDateTime(String timeStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formatTime = null;
		try {
			Date date = sdf.parse(timeStr);
			sdf = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
			formatTime = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formatTime;
	}

	public static String formatShortDate(String date) {
		String ret = "";
		if (TextUtils.isEmpty(date))
			return ret;
		SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfOutput = new SimpleDateFormat("MM-dd");
		try {
			Date acshTime = sdfInput.parse(date);
			// Because the parsed date is rendered again, a single-digit input such as …-3-8 comes
			// out zero-padded as 03-08, unlike toMonthDay.
			ret = sdfOutput.format(acshTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	
	
	/**
	 * There is no guard here, so an invalid pattern throws to the caller, while formatCurrentTime
	 * returns "" instead.
	 */
	public static String formatNow(String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date());
	}

	public static int getAgeFromYear(int year) {
		int age = 0;
		Calendar cal = Calendar.getInstance();
		int curYear = cal.get(Calendar.YEAR);
		// A year of 0 or less gives 0; otherwise the result is the current year minus year, with
		// no adjustment for the birthday.
		if (year > 0)
			age = Integer.valueOf(curYear) - Integer.valueOf(year);
		return age;
	}

	public static String getZodiacSign(int month, int day) {
		String sign = "";
		// Each sign spans the end of one month and the start of the next. Capricorn is tested last
		// because it wraps from December into January: month 1 day 19 fails every earlier test and
		// lands there, while day 20 gives Aquarius. A month outside 1–12 gives "".
		if ((month == 1 && day >= 20 || month == 2 && day <= 18))
			sign = "水瓶座,Aquari";
		else if (month == 2 && day >= 19 || month == 3 && day <= 20)
			sign = "双鱼座,Pisces";
		else if (month == 3 && day >= 21 || month == 4 && day <= 19)
			sign = "白羊座,Aries";
		else if (month == 4 && day >= 20 || month == 5 && day <= 20)
			sign = "金牛座,Taurus";
		else if (month == 5 && day >= 21 || month == 6 && day <= 21)
			sign = "双子座,Gemini";
		else if (month == 6 && day >= 22 || month == 7 && day <= 22)
			sign = "巨蟹座,Cancer";
		else if (month == 7 && day >= 23 || month == 8 && day <= 22)
			sign = "狮子座,Leo";
		else if (month == 8 && day >= 23 || month == 9 && day <= 22)
			sign = "处女座,Virgo";
		else if (month == 9 && day >= 23 || month == 10 && day <= 23)
			sign = "天秤座,Libra";
		else if (month == 10 && day >= 24 || month == 11 && day <= 22)
			sign = "天蝎座,Scorpi";
		else if (month == 11 && day >= 23 || month == 12 && day <= 21)
			sign = "射手座,Sagitt";
		else if (month == 12 && day >= 22 || month == 1 && day <= 19)
			sign = "摩羯座,Capricorn";
		return sign;
	}

	public static String getCurrentDate() {
		String str = "";
		try {
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			str = sdf.format(d);
		} catch (Exception e) {
		}
		return str;
	}
	
	
	public static String getCurrentTime(){
		String str = "";
		try {
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			str = sdf.format(d);
		} catch (Exception e) {
		}
		return str;
	}
	
	
	public static String formatCurrentTime(String dateFormat){
		String str = "";
		try {
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			str = sdf.format(d);
		} catch (Exception e) {
		}
		return str;
	}
	
	/**
	 * Both times parse onto the same epoch day, so the result is time2 minus time1 in
	 * milliseconds, negative when time2 is earlier: 08:00:00 to 09:30:00 gives 5400000. A failure
	 * returns 0, the same as equal times.
	 */
	public static long getTimeDiffInMillis(String time1, String time2) {
		long diff = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		try {
			Date d = sdf.parse(time1);
			Date n = sdf.parse(time2);
			diff = n.getTime() - d.getTime();
		} catch (Exception e) {
		}
		return diff;

	}

	/**
	 * Works like getTimeDiffInMillis for full timestamps; empty input also gives 0.
	 */
	public static long getDateTimeDiffInMillis(String dateTime1, String dateTime2) {
		long diff = 0;
		if (TextUtils.isEmpty(dateTime1) || TextUtils.isEmpty(dateTime2))
			return diff;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d = sdf.parse(dateTime1);
			Date n = sdf.parse(dateTime2);
			diff = n.getTime() - d.getTime();
		} catch (Exception e) {
		}
		return diff;
	}
	
	public static boolean isFutureDate(String date){
		long now = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		Date fDate;
		try {
			fDate = sdf.parse(date);
			// The date parses to local midnight, so today returns false and only a later day
			// returns true.
			if (fDate.getTime() > now) return true; 
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static int getDaysBetween(String fDate,String lDate){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date parsedF = null;
		Date parsedL= null;
		try {
			parsedF= sdf.parse(fDate);
			parsedL = sdf.parse(lDate);
		} catch (ParseException e) {
			e.printStackTrace();
			// A parse failure returns 0, as the time differences above do.
			return 0;
		}
		Calendar start = Calendar.getInstance();
		start.setTime(parsedF);
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		
		Calendar end = Calendar.getInstance();
		end.setTime(parsedL);
		end.set(Calendar.HOUR_OF_DAY, 0);
		end.set(Calendar.MINUTE, 0);
		end.set(Calendar.SECOND, 0);
		end.set(Calendar.MILLISECOND, 0);
		
		// Both ends are reset to local midnight, so the time of day does not count. The division
		// truncates toward zero, and the result is negative when lDate comes before fDate.
		long diff = end.getTime().getTime() - start.getTime().getTime();
		long days = diff / (1000 * 60 * 60 * 24);
		return (int)days;
	}
	
	public static String getTodayDate() {
		Calendar calObj = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(calObj.getTime());
	}
	
	/**
	 * Nothing is caught here, so an invalid pattern throws to the caller.
	 */
	public static String formatMillis(long milliseconds, String dateFormat){
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }

	public static long getMorningDeadline(long currentTime) {
		long deadline = -1;
		Date d = new Date(currentTime);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		StringBuilder sb = new StringBuilder();
		// The deadline is 07:59:50 local time on the same day as currentTime; -1 remains only if
		// parsing it back fails.
		sb.append(sdf.format(d)).append(" ").append("07:59:50");

		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			deadline = sdf.parse(sb.toString()).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return deadline;
	}

	public static long getEveningDeadline(long currentTime) {
		long deadline = -1;
		Date d = new Date(currentTime);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		StringBuilder sb = new StringBuilder();
		// The deadline is 21:00:30 local time on the same day as currentTime, built the same way
		// as the morning deadline.
		sb.append(sdf.format(d)).append(" ").append("21:00:30");

		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			deadline = sdf.parse(sb.toString()).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return deadline;
	}

	public static long getMillisUntilNight(long currentMillis) {
		String month = DateUtil.formatMillis(currentMillis, "MM");
		String day = DateUtil.formatMillis(currentMillis, "dd");
		String year = DateUtil.formatMillis(currentMillis, "yyyy");
		// 晚上九点
		Date nightTime = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1,
				Integer.parseInt(day), 21, 00);
		return nightTime.getTime() - currentMillis;
	}

	public static long getMillisUntilMorning(long currentMillis, int hour) {
		String month = DateUtil.formatMillis(currentMillis, "MM");
		String day = DateUtil.formatMillis(currentMillis, "dd");

		String year = DateUtil.formatMillis(currentMillis, "yyyy");
		Date morningTime;
		// hour comes from the caller and is not read from currentMillis. At 21 or later the target
		// is 08:00 the next day, and the Date constructor normalizes day+1 past a month's end, so
		// day 31 becomes the 1st of the next month.
		if (hour >= 21) {
			morningTime = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1,
					Integer.parseInt(day)+1, 8, 00);
		} else {
			morningTime = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1,
					Integer.parseInt(day), 8, 00);
		}
		return morningTime.getTime() - currentMillis;
	}
	
	public static long getCurrentTimeMillisTruncated(){
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = sdf.format(date);
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date truncated = null;
		try {
			// Formatting and parsing back at seconds precision drops the milliseconds, so …:05.789
			// becomes …:05.000.
			truncated = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return truncated.getTime();
	}

}
