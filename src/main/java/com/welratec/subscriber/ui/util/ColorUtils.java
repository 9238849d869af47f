/*
 * Resolves a color resource through the theme-less Resources.getColor call.
 */
package com.welratec.subscriber.ui.util;

import android.content.Context;

@SuppressWarnings("deprecation")
public class ColorUtils {
	
	public static int getColor(Context context, int colorResId) {
		return context.getResources().getColor(colorResId);
	}
}
