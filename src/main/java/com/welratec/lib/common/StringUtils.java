package com.welratec.lib.common;

/**
 * String helpers of the shared library.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Keeps only the digits and the decimal point, e.g. "¥45.00元" gives "45.00"; null gives "".
     */
    public static String toNumberText(String text) {
        return text == null ? "" : text.replaceAll("[^0-9.]", "");
    }

    /**
     * Rounds to one decimal place, e.g. 7.4999 gives 7.5.
     */
    public static double roundValue(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
