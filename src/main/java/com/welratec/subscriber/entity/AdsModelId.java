/*
 * String keys naming advertisement slots by page: home, activity, search, start, one, free and
 * gift. The class has no instance fields.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/***
 * 广告模位
 */
public class AdsModelId implements Serializable {

	private static final String TAG = AdsModelId.class.getSimpleName();

	/** 首页  **/
	public static final String HOME = "home";
	/** 活动首页  **/
	public static final String ACTIVITY = "activity";
	/** 搜索页面  **/
	public static final String SEARCH = "search";
	/** 启动页面  **/
	public static final String START = "start";
	/** 试读一次  **/
	public static final String ONE = "one";
	/** 免费页面  **/
	public static final String FREE = "free";
	/** 有偿赠送页面  **/
	public static final String GIFT = "gift";
}
