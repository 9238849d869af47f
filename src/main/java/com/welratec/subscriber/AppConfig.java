/*
 * Holds app-wide constants: a debug flag, third-party app credentials, the two open-login type
 * tags, and OAuth authorize URLs for QQ and Weibo built by concatenating each client id into the
 * query. WEIBO_ACCESS_TOKEN is the only non-final field and has no initializer, so it stays null
 * until something assigns it.
 */
package com.welratec.subscriber;

public final class AppConfig {

    public static final boolean DEBUG = false;

    // 第三方平台的 AppId/AppKey, 替换为你的应用从官方网站申请到的值
    public static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    // 开放会员登录类型
    public static final String LOGIN_TYPE_TENCENT = "qq";
    public static final String LOGIN_TYPE_WEIBO = "weibo";

    // 微博授权回调地址
    public static final String MOVIE_HOME_URL = "http://www.sina.com";
    // QQ、微博网页授权
    public static final String QQ_AUTH_URL = "https://graph.qq.com/oauth2.0/authorize?response_type=token&display=mobile&client_id=" + QQ_APP_ID + "&redirect_uri=http://www.qq.com";
    /**
     * This URL asks for the authorization-code response type, unlike the token type in
     * QQ_AUTH_URL, and reuses MOVIE_HOME_URL as its redirect.
     */
    public static final String WEIBO_AUTH_URL = "https://api.weibo.com/oauth2/authorize?display=mobile&response_type=code&client_id=" + WEIBO_APP_ID + "&redirect_uri=" + MOVIE_HOME_URL;

    // 最近一次微博授权得到的 access_token
    public static String WEIBO_ACCESS_TOKEN;

}
