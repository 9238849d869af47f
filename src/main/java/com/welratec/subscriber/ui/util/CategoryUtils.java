/*
 * Picks a list group heading from a key's first character: a letter gives its uppercase form
 * ("beijing" gives "B"), "1" gives a second fixed heading, and "0", an empty key or anything else
 * gives the default heading.
 */
package com.welratec.subscriber.ui.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CategoryUtils {

	/**
	 * 获取分组key
	 * 
	 * @param key
	 * @return
	 */
	public static String getGroupKey(String key) {
		String groupKey = "热门";
		if (TextUtils.isEmpty(key)) {
			return groupKey;
		}
		key = key.substring(0, 1);
		if (Pattern.compile("^[A-Za-z]+$").matcher(key).matches()) {
			groupKey = key.toUpperCase();
		} else if ("0".equals(key)) {
			groupKey = "热门";
		} else if ("1".equals(key)) {
			groupKey = "推荐";
		}
		return groupKey;
	}
}
