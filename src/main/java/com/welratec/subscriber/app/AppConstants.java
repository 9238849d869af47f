/*
 * Holds app-wide constants: retry, paging and delay limits, a daily time window as "HH:mm:ss"
 * strings, social login keys and platform names, a mutable static slot for the latest Weibo access
 * token, and the image URL prefixes.
 */
package com.welratec.subscriber.app;

import android.content.Context;

public class AppConstants {
	public static final int MAX_RETRY = 10;
	public static final int REQUEST_CODE = 0x1001;
	public static final int PAGE_SIZE = 10;
	public static final int SHORT_DELAY_MS = 1000;
	public static final int LONG_DELAY_MS = 5000;

	public static final long NO_VALUE = -1L;
	
	/**
	 * START_TIME and END_TIME use the same "HH:mm:ss" text form, so a parser for one also handles
	 * the other.
	 */
	public static final String START_TIME = "07:59:50";

	public static final String END_TIME = "21:00:30";

	// QQ 互联的 AppId/AppKey, 替换为你的应用从官方网站申请到的值
	public static final String tencentAppId = "YOUR_QQ_APP_ID";
	public static final String qqAppSecret = "YOUR_QQ_APP_KEY";

	// 开放会员登录类型
	public static final String weiboPlatform = "weibo";
	public static final String weixinPlatform = "weixin";

	// 最近一次新浪微博授权得到的 access_token
	public static String weiboAccessToken;

	/**
	 * 图片地址前缀，服务器返回的图片路径接在其后
	 */
	public static String getPicBaseUrl(Context context) {
		// The prefix ends in a slash so a server-relative image path can be appended by plain
		// string concatenation.
		return "http://pic.shop.example/pic/";
	}

	/**
	 * 图片CDN地址前缀（用户头像等）
	 */
	public static String getPicCdnUrl(Context context) {
		return "http://pic.cdn.example/pic/";
	}
}
