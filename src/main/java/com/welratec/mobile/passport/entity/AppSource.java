/*
 * Serializable value object that records where a login comes from: platform, device ID, channel ID
 * and a source flag telling whether the app or the web side started the login.
 */
package com.welratec.mobile.passport.entity;

import java.io.Serializable;

public class AppSource implements Serializable {
    private static final String TAG = "AppSource";
    public String platform;         // 平台
    public String deviceId;         // 设备ID，用以识别设备
    public String channelId;        // 渠道ID

    /**
     * <p>
     * app来源，用以区分是app先触发登录还是web先触发
     * </p>
     */
    public String source;

    /**
     * Copies the four arguments into the public fields in the order given, with no null or format
     * checks, so any field may end up null.
     */
    public AppSource(String platform, String deviceId, String channelId, String source) {
        this.platform = platform;
        this.deviceId = deviceId;
        this.channelId = channelId;
        this.source = source;
    }
}
