package com.welratec.lib.common;

/**
 * String helpers of the shared library.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
