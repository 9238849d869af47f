package com.welratec.subscriber.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 尺寸换算工具类
 */
public class DimensionUtils {

	/**
	 * sp转px
	 * @param spValue
	 * @param ctx 可为null，此时使用系统资源
	 * @return
	 */
	public static int spToPx(float spValue, Context ctx) {
		final float scale;
		if (null == ctx) {
			Resources res = Resources.getSystem();
			scale = res.getDisplayMetrics().scaledDensity;
		} else {
			scale = ctx.getResources().getDisplayMetrics().scaledDensity;
		}
		
		// Adding 0.5 before the cast rounds to nearest for non-negative values. 10sp at
		// scaledDensity 1.75 gives 18px.
		return (int)(spValue * scale + 0.5f);
	}
	
	/**
	 * dp转px
	 * @param dpValue
	 * @param ctx
	 * @return
	 */
	public static int dpToPx(float dpValue, Context ctx) {
		float scale = ctx.getResources().getDisplayMetrics().densityDpi;
		// densityDpi over 160 is the dp scale, so 10dp at 480 dpi gives 30px. ctx must be non-null
		// here.
		return (int)(dpValue * (scale / DisplayMetrics.DENSITY_DEFAULT) + 0.5f);
	}
	
	/**
	 * px转dp
	 * @param pxValue
	 * @param ctx
	 * @return
	 */
	public static int pxToDp(float pxValue, Context ctx) {
		float scale = ctx.getResources().getDisplayMetrics().densityDpi;
		return (int)(DisplayMetrics.DENSITY_DEFAULT * pxValue / scale + 0.5f);
	}
	
	/**
	 * px转sp
	 * @param pxValue
	 * @param ctx
	 * @return
	 */
	public static int pxToSp(float pxValue, Context ctx) {
		final float scale = ctx.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / scale + 0.5f);
	}
	
}
