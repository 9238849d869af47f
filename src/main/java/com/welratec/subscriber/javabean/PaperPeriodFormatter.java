/*
 * Turns single-letter period codes into display labels and per-period price suffixes, using two
 * static maps filled once at class load. A suffix can be looked up from a code, from free text or
 * from a subtype list. Each suffix lookup returns an empty string when nothing matches.
 */
package com.welratec.subscriber.javabean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperPeriodFormatter {
	private static final String TAG = "PaperPeriod";

	private static final String SINGLE_MONTH_LABEL = "单月";
	private static final String QUARTER_LABEL = "季度";
	private static final String HALF_YEAR_LABEL = "半年";
	private static final String FULL_YEAR_LABEL = "全年";

	private static final String PER_MONTH_SUFFIX = "/月";
	private static final String PER_QUARTER_SUFFIX = "/季度";
	private static final String PER_HALF_YEAR_SUFFIX = "/半年";
	private static final String PER_YEAR_SUFFIX = "/年";

	private static final String CODE_MONTH = "s";
	private static final String CODE_QUARTER = "j";
	private static final String CODE_HALF_YEAR = "h";
	private static final String CODE_YEAR = "f";

	private static final String[] PERIOD_CODES = new String[] { CODE_MONTH,
			CODE_QUARTER, CODE_HALF_YEAR, CODE_YEAR };

	private static final Map<String, String> LABELS = new HashMap<String, String>();

	static {
		LABELS.put(CODE_MONTH, SINGLE_MONTH_LABEL);
		LABELS.put(CODE_QUARTER, QUARTER_LABEL);
		LABELS.put(CODE_HALF_YEAR, HALF_YEAR_LABEL);
		LABELS.put(CODE_YEAR, FULL_YEAR_LABEL);
	}

	private static final Map<String, String> SUFFIXES = new HashMap<String, String>();

	static {
		SUFFIXES.put(CODE_MONTH, PER_MONTH_SUFFIX);
		SUFFIXES.put(CODE_QUARTER, PER_QUARTER_SUFFIX);
		SUFFIXES.put(CODE_HALF_YEAR, PER_HALF_YEAR_SUFFIX);
		SUFFIXES.put(CODE_YEAR, PER_YEAR_SUFFIX);
	}

	/**
	 * Returns null, not an empty string, for an unknown or null code.
	 */
	public static String getLabel(String periodCode) {
		return LABELS.get(periodCode);
	}

	public static String getSuffixFromText(String periodText) {
		String code = null;
		if (periodText != null) {
			// Later codes overwrite earlier hits, so text "sj" yields "/季度" and "sf" yields "/年".
			// A bare occurrence of the letter anywhere in the text counts as a match.
			for (String c : PERIOD_CODES) {
				if (periodText.contains(c)) {
					code = c;
				}
			}
		}

		// With null text or no hit, code stays null; HashMap accepts a null key lookup and returns
		// null, so the result falls back to "".
		String suffix = SUFFIXES.get(code);
		return suffix == null ? "" : suffix;
	}

	public static String getSuffix(String periodCode) {
		String suffix = SUFFIXES.get(periodCode);
		return suffix == null ? "" : suffix;
	}

	public static String getSuffixFromSubTypes(List<SubType> subTypes) {
		String code = null;
		if (subTypes != null) {
			// Type names must equal a code exactly; when several subtypes carry codes, the last
			// one in the list decides the suffix.
			for (SubType t : subTypes) {
				for (String c : PERIOD_CODES) {
					if (c.equals(t.getTypeName())) {
						code = c;
					}
				}
			}
		}

		String suffix = SUFFIXES.get(code);

		return suffix == null ? "" : suffix;
	}
}
