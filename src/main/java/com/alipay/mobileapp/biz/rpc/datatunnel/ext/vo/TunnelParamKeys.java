/*
 * Collects string constants that name request parameters, covering the user, terminal, product,
 * download, client and app details.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

public class TunnelParamKeys {
    public static final String SYS_CREATE_KEY = "SYS_CREATE";
    /**
     * Some names differ from their values. For example, this one is BIZ_ORDERNO without an
     * underscore, so match on the value, not the constant name.
     */
    public static final String BIZ_ORDER_NO_KEY = "BIZ_ORDERNO";
    public static final String USER_ID_KEY = "USER_ID";
    public static final String TERM_TYPE_KEY = "TERM_TYPE";
    public static final String TERM_OS_TYPE_KEY = "TERM_OS_TYPE";
    public static final String PRODUCT_ID_KEY = "PRODUCT_ID";
    public static final String PRODUCT_VERSION_KEY = "PRODUCT_VERSION";
    public static final String DOWNLOAD_APP_KEY = "DOWNLOAD_APP";
    public static final String DOWNLOAD_TYPE_KEY = "DOWNLOAD_TYPE";
    
    /**
     * This second group covers client position, partner, UTDID, user agent, and the app and SDK
     * identity.
     */
    public static final String CLIENT_POSITION_KEY = "CLIENT_POSITION";
    public static final String PARTNER_ID_KEY = "PARTNER_ID";
    public static final String UTDID_KEY = "UTDID";
    public static final String USER_AGENT_KEY = "USER_AGENT";
    public static final String APP_VERSION_KEY = "APP_VERSION";
    public static final String SDK_VERSION_KEY = "SDK_VERSION";
    public static final String APP_ID_KEY = "APP_ID";
    public static final String APP_NAME_KEY = "APP_NAME";
    public static final String APP_PACKAGE_KEY = "APP_PACKAGE";
}
