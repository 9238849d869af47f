/*
 * Maps the four single-letter period codes to display labels through a static table built once at
 * class load, with no suffix support.
 */
package com.welratec.subscriber.javabean;

import java.util.HashMap;
import java.util.Map;

public class SubscribePeriodFormatter {
	private static final String TAG = "SubscribePeriod";

	private static final String CODE_MONTH = "s";
	private static final String CODE_QUARTER = "j";
	private static final String CODE_HALF_YEAR = "h";
	private static final String CODE_YEAR = "f";

	private static final String SINGLE_MONTH_LABEL = "单月";
	private static final String QUARTER_LABEL = "季度";
	private static final String HALF_YEAR_LABEL = "半年";
	private static final String FULL_YEAR_LABEL = "全年";

	private static final Map<String, String> LABELS = new HashMap<String, String>();
	static {
		LABELS.put(CODE_MONTH, SINGLE_MONTH_LABEL);
		LABELS.put(CODE_QUARTER, QUARTER_LABEL);
		LABELS.put(CODE_HALF_YEAR, HALF_YEAR_LABEL);
		LABELS.put(CODE_YEAR, FULL_YEAR_LABEL);
	}

	/**
	 * Returns null for any code outside the four, including null, so callers must handle a missing
	 * label themselves.
	 */
	public static String getLabel(String periodCode) {
		return LABELS.get(periodCode);
	}
}
