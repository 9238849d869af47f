/*
 * Compile-time constants for a release build of the subscriber app; ApiUrls and RetrofitManager
 * compare BUILD_TYPE with their build-type names to choose server hosts and request logging.
 */
package com.welratec.subscriber;

/**
 * 构建配置常量
 */
public final class AppBuildInfo {

    public static final String APPLICATION_ID = "com.welratec.subscriber";
    /**
     * ApiUrls and RetrofitManager compare this case-insensitively; "release" selects the HTTPS
     * production hosts and leaves out body logging.
     */
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "sbtMeizu";
    public static final int VERSION_CODE = 31;
    public static final String VERSION_NAME = "2.2.0";

    public static final boolean DEBUG = false;

    public static final boolean IS_TEST_BUILD = false;

    public static final boolean IS_STAGING = false;

    public static final boolean IS_ANALYTICS_ENABLED = true;

    public static final boolean IS_BETA = false;
}
