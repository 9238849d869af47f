/*
 * Result of the channel-based data-source call, carrying only an ApkVersion that describes the
 * available client release.
 */
package com.welratec.subscriber.javabean;

/**
 * 客户端支持的根据渠道获取不同的获选的接口的返回对象
 */
public class DataSourceResult extends BaseBean {

	private static final String TAG = DataSourceResult.class.getSimpleName();

	// APK版本信息
	private ApkVersion apkVersion;

	public ApkVersion getApkVersion() {
		return apkVersion;
	}

	public void setApkVersion(ApkVersion apkVersion) {
		this.apkVersion = apkVersion;
	}
}
