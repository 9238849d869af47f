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

    /**
     * Newspapers ("bz") and magazines ("zz") are subscribed by period; books, stationery and gifts
     * ("ts", "wj", "lp") are not.
     */
    public static boolean isPeriodic(String type) {
        return "bz".equals(type) || "zz".equals(type);
    }

    /**
     * The platform's own store carries no shop id; its orders are shipped and tracked by the
     * platform.
     */
    public static boolean isSpecialShop(String shopId) {
        return isEmpty(shopId);
    }

    /**
     * Delivery by courier ("k", 快递).
     */
    public static boolean isExpressType(String dType) {
        return "k".equals(dType);
    }

    /**
     * Collection at the store ("z", 自提).
     */
    public static boolean isPickupType(String dType) {
        return "z".equals(dType);
    }
}
