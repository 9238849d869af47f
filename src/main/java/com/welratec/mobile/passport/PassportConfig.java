package com.welratec.mobile.passport;

/**
 * Settings that the passport client sends with each request; PassportManager.init fills them, or
 * the app sets them one by one.
 */
public class PassportConfig {

	public static String environment;	// 环境代码

	public static String deviceId;		// 设备ID

	public static String channelId;		// 渠道ID

	public static String platform;		// 平台

	public static String version;		// 客户端版本

	public static String source;		// app来源
}
