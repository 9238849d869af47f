/*
 * Supplies fixed key strings for province data; the list key ignores the context it is given.
 */
package com.welratec.subscriber.ui.util;

import android.content.Context;

public class ProvinceUtils {

	public static final String PROVINCE_KEY = "province";

	// 地区列表Key
	public static String getProvinceListKey(Context ctx) {
		return "provinceList";
	}

}
