/*
 * Builds a single filter string from up to four optional values, each written as name:value and
 * joined with |.
 */
package com.welratec.subscriber.javabean;

import android.text.TextUtils;

import java.io.Serializable;

public class PaperListFilter implements Serializable{
	public static final String PEROID = "peroid";
	public static final String PRICE = "price";
	public static final String PEOPLE = "people";
	public static final String KEY = "key";
	private static final String TAG = PaperListFilter.class.getSimpleName();
	
	/**
	 * Order is fixed as price, people, key, peroid, and empty or null values are skipped. For
	 * example, price "10" and peroid "3" give price:10|peroid:3. Values are appended unescaped,
	 * and if all four are empty the result is an empty string.
	 */
	public static String getFilter(String price, String people, String key, String peroid){
		StringBuilder filter = new StringBuilder();
		if (!TextUtils.isEmpty(price)) {
			filter.append(PRICE + ":" + price + "|");
		}
		if (!TextUtils.isEmpty(people)) {
			filter.append(PEOPLE + ":" + people + "|");
		}
		if (!TextUtils.isEmpty(key)) {
			filter.append(KEY + ":" + key + "|");
		}
		if (!TextUtils.isEmpty(peroid)) {
			filter.append(PEROID + ":" + peroid + "|");
		}
		// drop the trailing separator, if any filter was added
		if (filter.length() > 0) {
			filter.deleteCharAt(filter.length() - 1);
		}
		return filter.toString();
	}
}
