/*
 * Describes an available app version: version string, release date, notes, download link, package
 * checksum, whether the update is forced, whether it is pushed or pulled, and share text held in
 * ApkWord.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/***
 * apk的版本信息
 */
public class ApkVersion implements Serializable {

    private static final String TAG = ApkVersion.class.getSimpleName();

    /** 强制更新 */
    public static final String FORCE_UPDATE = "1";

    /** 推送更新 */
    public static final String PUSH_TYPE = "push";
    /** 拉取更新 */
    public static final String PULL_TYPE = "pull";

    /** 版本号 */
    private String version;
    /** 发版日期 */
    private String date;
    /** 版本说明 */
    private String versionDes;
    /** 版本下载地址 */
    private String downUrl;
    /** 安装包checksum值 */
    private String checksum;
    /** 强制更新 , "1"：强制更新*/
    private String forceUpdate;
    /** 升级类型，"push"：主动推送，"pull"：主动拉取*/
    private String upgradeType;
    /** 用于分享的字段 */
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

    /**
     * Returns the raw string, so a check for a forced update must compare with equals, for example
     * FORCE_UPDATE.equals(getForceUpdate()), which also copes with null.
     */
    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Meant to match PUSH_TYPE ("push") or PULL_TYPE ("pull"), but the setter accepts any string
     * without checking.
     */
    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    /**
     * ApkWord is Serializable too, so an ApkVersion can be serialized whole along with its share
     * text.
     */
    public ApkWord getApkWords() {
        return apkWords;
    }

    public void setApkWords(ApkWord apkWords) {
        this.apkWords = apkWords;
    }
}
