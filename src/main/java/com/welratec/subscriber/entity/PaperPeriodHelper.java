/*
 * Maps subscription period codes to display labels and to slash-prefixed suffixes, and picks one
 * suffix out of free text or a list of subscription types. All lookups read static maps that the
 * static initializers fill once when the class loads. Each suffix method returns an empty string
 * rather than null when no code matches, while getLabel can return null.
 */
package com.welratec.subscriber.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperPeriodHelper {
    public static final String SUFFIX_MONTH = "/单月";
    public static final String SUFFIX_SEASON = "/季度";
    public static final String SUFFIX_HALF_YEAR = "/半年";
    public static final String SUFFIX_YEAR = "/全年";
    public static final String CODE_MONTH = "s";
    public static final String CODE_SEASON = "j";
    public static final String CODE_HALF_YEAR = "h";
    public static final String CODE_YEAR = "f";
    private static final String TAG = "PaperPeriod";
    private static final String LABEL_MONTH = "单月";
    private static final String LABEL_SEASON = "季度";
    private static final String LABEL_HALF_YEAR = "半年";
    private static final String LABEL_YEAR = "全年";
    /**
     * The scanning methods depend on this order, because the last matching code in the array wins:
     * ascending order favours the year code, and descending order favours the month code.
     */
    private static final String[] CODES_ASC = new String[]{CODE_MONTH, CODE_SEASON, CODE_HALF_YEAR, CODE_YEAR};
    private static final String[] CODES_DESC = new String[]{CODE_YEAR, CODE_HALF_YEAR, CODE_SEASON, CODE_MONTH};
    private static final Map<String, String> LABEL_MAP = new HashMap<String, String>();
    private static final Map<String, String> SUFFIX_MAP;
    private static final Map<String, String> REVERSE_SUFFIX_MAP;

    static {
        LABEL_MAP.put(CODE_MONTH, LABEL_MONTH);
        LABEL_MAP.put(CODE_SEASON, LABEL_SEASON);
        LABEL_MAP.put(CODE_HALF_YEAR, LABEL_HALF_YEAR);
        LABEL_MAP.put(CODE_YEAR, LABEL_YEAR);
    }

    static {
        SUFFIX_MAP = new HashMap<String, String>();
        SUFFIX_MAP.put(CODE_MONTH, SUFFIX_MONTH);
        SUFFIX_MAP.put(CODE_SEASON, SUFFIX_SEASON);
        SUFFIX_MAP.put(CODE_HALF_YEAR, SUFFIX_HALF_YEAR);
        SUFFIX_MAP.put(CODE_YEAR, SUFFIX_YEAR);
    }

    static {
        REVERSE_SUFFIX_MAP = new HashMap<String, String>();
        REVERSE_SUFFIX_MAP.put(CODE_YEAR, SUFFIX_YEAR);
        REVERSE_SUFFIX_MAP.put(CODE_HALF_YEAR, SUFFIX_HALF_YEAR);
        REVERSE_SUFFIX_MAP.put(CODE_SEASON, SUFFIX_SEASON);
        REVERSE_SUFFIX_MAP.put(CODE_MONTH, SUFFIX_MONTH);
    }


    /**
     * Returns null for null or for any code that is not one of the four.
     */
    public static String getLabel(String paperPeriod) {
        return LABEL_MAP.get(paperPeriod);
    }

    /**
     * Uses a substring check, so any occurrence of a code character in the text counts. For the
     * text "sf" both the month and year codes match, and the year code is checked last, giving
     * "/全年".
     */
    public static String getSuffixFromText(String text) {
        String last = null;
        if (text != null) {
            for (String code : CODES_ASC) {
                if (text.contains(code)) {
                    last = code;
                }
            }
        }
        String result = SUFFIX_MAP.get(last);
        return result == null ? "" : result;
    }

    /**
     * Runs the same scan in descending order, so the shortest matching period wins: for "sf" the
     * month code is checked last, giving "/单月".
     */
    public static String getSuffixFromTextReversed(String text) {
        String last = null;
        if (text != null) {
            for (String code : CODES_DESC) {
                if (text.contains(code)) {
                    last = code;
                }
            }
        }
        String result = SUFFIX_MAP.get(last);
        return result == null ? "" : result;
    }

    public static String getSuffixByCode(String code) {
        String result = SUFFIX_MAP.get(code);
        return result == null ? "" : result;
    }

    /**
     * Compares each type's getTypePrice to the codes by exact equality. The last type in the list
     * whose price matches a code decides the suffix; a null list or no match gives an empty
     * string.
     */
    public static String getSuffixFromTypes(List<SubType> typeList) {
        String last = null;
        if (typeList != null) {
            for (SubType subType : typeList) {
                for (String code : CODES_ASC) {
                    if (code.equals(subType.getTypePrice())) {
                        last = code;
                    }
                }
            }
        }
        String result = SUFFIX_MAP.get(last);
        return result == null ? "" : result;
    }
}
