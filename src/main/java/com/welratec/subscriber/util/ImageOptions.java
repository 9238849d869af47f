package com.welratec.subscriber.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welratec.subscriber.R;

/**
 * Factories for image-loader display options. All of them use RGB_565, which has no alpha and
 * takes 2 bytes per pixel.
 */
public class ImageOptions{
	
	/**
	 * create options using the given drawable as placeholder
	 */
	public static DisplayImageOptions createOptionsWithResource(int defaultResId){
		// The same resource is passed to b, c and d.
		return new DisplayImageOptions.Builder()
		.b(defaultResId)
		.c(defaultResId)
		.d(defaultResId)
		.b(true)
		.d(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.e(true)
		.build();
	}
	
	/**
	 * the way to create default options all over the place
	 */
	public static DisplayImageOptions createDefaultOptions(){
		// Same flags as createOptionsWithResource, except this one passes e(false) and uses
		// common_tmp.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.b(R.drawable.common_tmp)
				.c(R.drawable.common_tmp)
				.d(R.drawable.common_tmp)
				.b(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.d(true)
				.e(false)
				.build();
		return options;
	}
	
	/**
	 * options without placeholder images
	 */
	public static DisplayImageOptions createNoImageOptions(){
		// No placeholder resources are set, only the flag setters.
		return new DisplayImageOptions.Builder()
		.b(true)
		.d(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.e(false)
		.build();
	}
	
	/**
	 * default options with the given scale type
	 */
	public static DisplayImageOptions createOptionsWithScale(ImageScaleType type){
		// The same as createDefaultOptions, plus the given scale type.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.b(R.drawable.common_tmp)
				.c(R.drawable.common_tmp)
				.imageScaleType(type)
				.d(R.drawable.common_tmp)
				.b(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.d(true)
				.e(false)
				.build();
		return options;
	}

}
