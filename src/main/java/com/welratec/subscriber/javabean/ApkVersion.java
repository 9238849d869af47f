/*
 * Serializable description of a client APK release as sent by the server. It holds the version,
 * release date, description, download URL, checksum, force-update flag, upgrade type and share
 * text. The flags are plain Strings, compared against the constants declared here, rather than
 * booleans or enums.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 从服务器返回的关于客户端 A P K 版本信息的对象
 */
public class ApkVersion implements Serializable {

	private static final String TAG = ApkVersion.class.getSimpleName();

	/**
	 * 版本号
	 */
	private String version;

	/**
	 * 发布日期
	 */
	private String date;

	/**
	 * 版本描述
	 */
	private String versionDes;

	/**
	 * 下载的url
	 */
	private String downUrl;

	/**
	 * 校验码
	 */
	private String checksum;

	/**
	 * 是否强制更新
	 */
	private String forceUpdate;
	
	/**
	 * The forceUpdate value that marks an update as mandatory. Written as
	 * FORCE_UPDATE.equals(forceUpdate), the test reads a null field as not forced instead of
	 * throwing.
	 */
	public static final String FORCE_UPDATE = "1";
	
	/**
	 * 拉和推的标识
	 */
	private String upgradeType;
	
	/**
	 * PULL_TYPE and PUSH_TYPE are the two upgradeType values named here. Any other string,
	 * including null, matches neither.
	 */
	public static final String PULL_TYPE = "pull";
	
	public static final String PUSH_TYPE = "push";
	
	/**
	 * 分享的文字
	 */
	private ApkWord apkWords;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getVersionDes() {
		return versionDes;
	}

	public void setVersionDes(String versionDes) {
		this.versionDes = versionDes;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(String upgradeType) {
		this.upgradeType = upgradeType;
	}

	public ApkWord getApkWords() {
		return apkWords;
	}

	public void setApkWords(ApkWord apkWords) {
		this.apkWords = apkWords;
	}
}
