/*
 * Version-check result carrying an ApkVersionInfo, or null when the response has none.
 */
package com.welratec.subscriber.javabean;

/**
 * 检查版本的结果
 */
public class CheckVersionResult extends BaseBean {

	/**
	 * APK版本信息
	 */
	private ApkVersionInfo versionInfo;

	public ApkVersionInfo getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(ApkVersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}
}
