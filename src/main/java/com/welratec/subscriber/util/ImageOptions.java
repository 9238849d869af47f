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
		// The same resource is passed to showImageOnLoading, showImageForEmptyUri and showImageOnFail.
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(defaultResId)
		.showImageForEmptyUri(defaultResId)
		.showImageOnFail(defaultResId)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.build();
	}
	
	/**
	 * the way to create default options all over the place
	 */
	public static DisplayImageOptions createDefaultOptions(){
		// Same flags as createOptionsWithResource, except this one passes considerExifParams(false) and uses
		// common_tmp.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_tmp)
				.showImageForEmptyUri(R.drawable.common_tmp)
				.showImageOnFail(R.drawable.common_tmp)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisk(true)
				.considerExifParams(false)
				.build();
	}
	
	/**
	 * options without placeholder images
	 */
	public static DisplayImageOptions createNoImageOptions(){
		// No placeholder resources are set, only the flag setters.
		return new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(false)
		.build();
	}
	
	/**
	 * default options with the given scale type
	 */
	public static DisplayImageOptions createOptionsWithScale(ImageScaleType type){
		// The same as createDefaultOptions, plus the given scale type.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_tmp)
				.showImageForEmptyUri(R.drawable.common_tmp)
				.imageScaleType(type)
				.showImageOnFail(R.drawable.common_tmp)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisk(true)
				.considerExifParams(false)
				.build();
	}

}
