/*
 * Formats and parses money amounts and checks text typed into forms. Amount strings from the
 * server go through formatAmount(String), which trims them, parses them to a double and hands them
 * to the double overload for two-decimal output. withCurrencySymbol then prefixes the yuan sign to
 * that result. The parsers never throw; they fall back to 0 or to the caller's default.
 */
package com.welratec.subscriber.util;

import android.text.Html;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

/**
 * 金额的格式化与解析（两位小数、人民币符号），以及输入校验（手机号、密码、邮编）等文字处理。
 */
public class AmountFormatter {

	private static final String CURRENCY_SYMBOL = "\u00a5";

	/**
	 * 两位小数，例如 12.5 显示为 "12.50"；固定使用"."作小数点
	 */
	public static String formatAmount(double amount) {
		// Locale.US symbols keep the separator a dot even on devices whose locale uses a comma,
		// and the pattern always prints two decimals, so 3 becomes "3.00".
		return new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(amount);
	}

	/**
	 * 服务器返回的金额文字按两位小数显示，例如 "8" 显示为 "8.00"。空文字得到 ""，不是数字的文字原样返回。
	 */
	public static String formatAmount(String amount) {
		if (TextUtils.isEmpty(amount)) {
			return "";
		}
		try {
			// Surrounding spaces are trimmed first, so " 8 " becomes "8.00", but the fallback
			// returns the untrimmed original.
			return formatAmount(Double.parseDouble(amount.trim()));
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	/**
	 * 空文字或不是数字的文字得到 0
	 */
	public static float parseAmount(String amount) {
		if (TextUtils.isEmpty(amount)) {
			return 0;
		}
		try {
			// Returns a float, so large amounts keep fewer significant digits than the double that
			// formatAmount uses.
			return Float.parseFloat(amount.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 加上人民币符号，例如 "12.50" 显示为 "¥12.50"
	 */
	public static String withCurrencySymbol(String amount) {
		return CURRENCY_SYMBOL + amount;
	}

	/**
	 * 空文字或不是整数的文字得到 defaultValue
	 */
	public static int toInt(String text, int defaultValue) {
		if (TextUtils.isEmpty(text)) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * 去掉HTML标记，只留文字；null 得到 ""
	 */
	public static String toPlainText(String html) {
		if (TextUtils.isEmpty(html)) {
			return "";
		}
		return Html.fromHtml(html).toString();
	}

	/**
	 * 11位数字的手机号
	 */
	public static boolean isValidMobile(String mobile) {
		return mobile != null && mobile.matches("\\d{11}");
	}

	/**
	 * 密码长度为6到16位，不包含空格
	 */
	public static boolean isValidPassword(String password) {
		return !TextUtils.isEmpty(password) && !password.contains(" ")
				&& password.length() >= 6 && password.length() <= 16;
	}

	/**
	 * 6位数字的邮政编码
	 */
	public static boolean isZipCode(String zipCode) {
		return zipCode != null && zipCode.matches("\\d{6}");
	}

	/**
	 * 隐藏手机号中间四位，例如 "13812345678" 显示为 "138****5678"；不足11位的号码原样返回
	 */
	public static String maskPhone(String mobile) {
		if (mobile == null || mobile.length() != 11) {
			return mobile;
		}
		// Keeps characters 0 to 2 and 7 to 10, so exactly four middle characters are replaced.
		return mobile.substring(0, 3) + "****" + mobile.substring(7);
	}

	/**
	 * 随机数字验证码，length 位
	 */
	public static String randomCode(int length) {
		Random random = new Random();
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < length; i++) {
			code.append(random.nextInt(10));
		}
		return code.toString();
	}
}
