/*
 * Holds permission names defined by the app; the push-message permission is APPLICATION_ID
 * followed by a fixed suffix, so it changes whenever the application ID changes.
 */
package com.welratec.subscriber;

/**
 * 应用程序定义的权限
 */
public final class PermissionConstants {

    public static final class JPushPermission {
        /**
         * Still a compile-time constant: "com.welratec.subscriber.permission.JPUSH_MESSAGE".
         */
        public static final String JPUSH_MESSAGE_PERMISSION = AppBuildInfo.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
    }
}
