package com.welratec.mobile.passport;

import com.welratec.mobile.passport.entity.AppSource;
import com.welratec.mobile.passport.entity.UserInfo;

/**
 * Entry point of the passport client: takes the app's settings once at start and keeps the user
 * of the last successful login.
 */
public class PassportManager {

	/** True logs the URL of each passport request. */
	static boolean debug;

	/** Set by PassportClient.login when the server answers code "0". */
	static UserInfo userInfo;

	/**
	 * @param version      客户端版本
	 * @param appSource    platform, device, channel and source of the app
	 * @param debug        true logs each passport request
	 * @param environment  environment code, e.g. "00"
	 */
	public static void init(String version, AppSource appSource, boolean debug, String environment) {
		PassportManager.debug = debug;
		PassportConfig.version = version;
		PassportConfig.environment = environment;
		PassportConfig.platform = appSource.platform;
		PassportConfig.deviceId = appSource.deviceId;
		PassportConfig.channelId = appSource.channelId;
		PassportConfig.source = appSource.source;
	}

	/**
	 * The user (with its token) of the last successful login in this process; null before one.
	 */
	public static UserInfo getUserInfo() {
		return userInfo;
	}
}
