/*
 * Holds process-wide tracking settings in one eagerly created instance, reached through
 * getInstance. Every accessor is synchronized on that instance, so readers see each field's latest
 * write whole, but a series of separate setter calls is not atomic. Fields start at built-in
 * defaults, and setServerUrl rewrites all four endpoint URLs in one locked step.
 */
package com.talmetec.agent.config;

public final class ConfigStore {
    /**
     * Created at class load, so getInstance never returns null and needs no locking.
     */
    private static ConfigStore instance = new ConfigStore();
    /**
     * 30 * 1000 = 30000 ms, so a session timeout of 30 seconds unless setSessionTimeout replaces
     * it.
     */
    private long sessionTimeout = (long) (30 * 1000);
    /**
     * Also 30000 ms; setIntervalMillis replaces it.
     */
    private long intervalMillis = (long) (30 * 1000);
    private boolean debug = false;
    private int mode = 1;
    private boolean enabled = true;
    private int reportPolicy = 1;
    /**
     * No setter assigns this field, so getBatchSize always returns 10.
     */
    private int batchSize = 10;
    /**
     * 5 * 1000 = 5000 until setCachedRequestLimit replaces it.
     */
    private int cachedRequestLimit = 5 * 1000;
    private String appKey = null;
    private int encMode = 1;
    private String channel = null;
    /**
     * Stored without a scheme, the same form that setServerUrl produces.
     */
    private String recUrl = "m.api.baifendian.com/rec";
    private String multiUrl = "m.api.baifendian.com/2.0/multi";
    private String searchUrl = "psearch.api.baifendian.com/2.0/Search.do?";
    private String onlineConfigUrl = "m.api.baifendian.com/2.0/onlineconfig";

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return instance;
    }

    public final synchronized void setDebug(boolean isDebug) {
        this.debug = isDebug;
    }

    public final synchronized boolean getDebug() {
        return this.debug;
    }

    public final synchronized void setReportPolicy(int reportPolicy) {
        this.reportPolicy = reportPolicy;
    }

    public final synchronized void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public final synchronized void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final synchronized void setCachedRequestLimit(int cachedRequestLimit) {
        this.cachedRequestLimit = cachedRequestLimit;
    }

    public final synchronized void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final synchronized void setChannel(String channel) {
        this.channel = channel;
    }

    public final synchronized void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public final synchronized void setEncMode(int encMode) {
        this.encMode = encMode;
    }

    public final synchronized int getReportPolicy() {
        return this.reportPolicy;
    }

    public final synchronized int getMode() {
        return this.mode;
    }

    public final synchronized boolean getEnabled() {
        return this.enabled;
    }

    public final synchronized long getIntervalMillis() {
        return this.intervalMillis;
    }

    public final synchronized int getBatchSize() {
        return this.batchSize;
    }

    public final synchronized String getAppKey() {
        return this.appKey;
    }

    public final synchronized String getChannel() {
        return this.channel;
    }

    public final synchronized long getSessionTimeout() {
        return this.sessionTimeout;
    }

    public final synchronized void setMode(int mode) {
        this.mode = mode;
    }

    public final synchronized int getEncMode() {
        return this.encMode;
    }

    public final synchronized String getRecUrl() {
        return this.recUrl;
    }

    public final synchronized String getMultiUrl() {
        return this.multiUrl;
    }

    public final synchronized String getSearchUrl() {
        return this.searchUrl;
    }

    public final synchronized void setOnlineConfigUrl(String onlineCfgUrl) {
        this.onlineConfigUrl = onlineCfgUrl;
    }

    /** Points every URL at one tracking server (a setting's URL; RequestSender adds the scheme). */
    public final synchronized void setServerUrl(String url) {
        String server = url.replaceFirst("^https?://", "");
        this.recUrl = this.multiUrl = this.onlineConfigUrl = server;
        this.searchUrl = server + "?";
    }

    public final synchronized String getOnlineConfigUrl() {
        return this.onlineConfigUrl;
    }
}
