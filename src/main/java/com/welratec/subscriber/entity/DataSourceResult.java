/*
 * Response holder that adds one ApkVersion object to the BaseBean base; apkVersion stays null
 * until setApkVersion is called.
 */
package com.welratec.subscriber.entity;

/**
 * <p>
 * 数据源结果实体类，包含 APK 版本信息
 *
 */
public class DataSourceResult extends BaseBean {

	private static final String TAG = DataSourceResult.class.getSimpleName();

	private ApkVersion apkVersion;

	public ApkVersion getApkVersion() {
		return apkVersion;
	}

	public void setApkVersion(ApkVersion apkVersion) {
		this.apkVersion = apkVersion;
	}
}
