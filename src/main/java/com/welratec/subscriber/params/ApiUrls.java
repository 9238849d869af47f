/*
 * Builds server base URLs once, at class initialisation, from AppBuildInfo.BUILD_TYPE: release and
 * debugRel get HTTPS production hosts, and every other build type gets HTTP test hosts. The static
 * fields initialise in textual order, so the login URL can reuse MOBILE_BASE_URL. The class-level
 * warning suppression covers branches that an IDE judges always true or always false because
 * BUILD_TYPE is a compile-time constant.
 */
package com.welratec.subscriber.params;

import android.support.annotation.NonNull;

import com.welratec.subscriber.AppBuildInfo;

/**
 * <p>接口地址</p>
 */
@SuppressWarnings("ConstantConditions")
public class ApiUrls {
    //Build配置
    public static final String BUILD_TYPE_DEBUG = "debug";                                          //开发版本
    /**
     * debugRel is tested directly and resolves to the same production hosts as release.
     */
    public static final String BUILD_TYPE_DEBUG_REL = "debugRel";                                   //外网测试版本
    public static final String BUILD_TYPE_ALPHA = "alpha";                                          //Alpha内测版本
    /**
     * The only value that RetrofitManager checks to turn off HTTP body logging; each check ignores
     * case.
     */
    public static final String BUILD_TYPE_RELEASE = "release";                                      //正式发布版本

    /**
     * Path segments relative to a base URL, such as MOBILE_BASE_URL; EMPTY_PATH is for requests
     * made at the base URL itself.
     */
    public static final String APP_PATH = "app20/";
    public static final String APP_MERCHANT_PATH = "appmerch20/";
    public static final String EMPTY_PATH = "";

    /**
     * <p>Mobile地址</p>
     */
    public static final String MOBILE_BASE_URL = buildMobileBaseUrl();

    /**
     * <p>报刊详情页</p>
     *
     */
    public static final String BAOKAN_DETAIL_URL = MOBILE_BASE_URL + "baokan20/detail.html?id=";

    /**
     * <p>Passport地址</p>
     */
    public static final String PASSPORT_BASE_URL = buildPassportBaseUrl();

    /**
     * <p>电影地址</p>
     */
    public static final String FILM_BASE_URL = buildFilmBaseUrl();

    /**
     * 登录网页地址
     */
    public static final String CLIENT_LOGIN_URL = buildClientLoginUrl();

    /**
     * Only release and debugRel are tested by name; debug, alpha and any unrecognised build type
     * fall into the else branch and get the HTTP test host.
     */
    @NonNull
    private static final String buildMobileBaseUrl() {
        String baseUrl;
        if (AppBuildInfo.BUILD_TYPE.equalsIgnoreCase(BUILD_TYPE_RELEASE)) {
            baseUrl = "https://m.publisher.example/";
        } else if (AppBuildInfo.BUILD_TYPE.equalsIgnoreCase(BUILD_TYPE_DEBUG_REL)) {
            baseUrl = "https://m.publisher.example/";
        } else { //开发版或内测版
            baseUrl = "http://mtest.publisher.example/";
        }
        return baseUrl;
    }

    /**
     * Uses the same three-way choice as the mobile URL, so adding a build type means updating all
     * three builders in the same way.
     */
    @NonNull
    private static String buildPassportBaseUrl() {
        String baseUrl;
        if (AppBuildInfo.BUILD_TYPE.equalsIgnoreCase(BUILD_TYPE_RELEASE)) {
            baseUrl = "https://passport.publisher.example/";
        } else if (AppBuildInfo.BUILD_TYPE.equalsIgnoreCase(BUILD_TYPE_DEBUG_REL)) {
            baseUrl = "https://passport.publisher.example/";
        } else { //开发版或内测版
            baseUrl = "http://passporttest.publisher.example/";
        }
        return baseUrl;
    }

    /**
     * Unlike the other two bases, this one ends in the cinemas/ path, so relative paths resolve
     * under that directory.
     */
    @NonNull
    private static String buildFilmBaseUrl() {
        String baseUrl;
        if (AppBuildInfo.BUILD_TYPE.equalsIgnoreCase(BUILD_TYPE_RELEASE)) {
            baseUrl = "https://film.publisher.example/cinemas/";
        } else if (AppBuildInfo.BUILD_TYPE.equalsIgnoreCase(BUILD_TYPE_DEBUG_REL)) {
            baseUrl = "https://film.publisher.example/cinemas/";
        } else { //开发版或内测版
            baseUrl = "http://filmtest.publisher.example/cinemas/";
        }
        return baseUrl;
    }

    @NonNull
    private static String buildClientLoginUrl() {
        StringBuffer loginUrl = new StringBuffer();
        loginUrl.append(MOBILE_BASE_URL);
        loginUrl.append("clientLogin.jsp?");
        loginUrl.append("goUrl=");
        // goUrl is appended as raw text, so its own & splits off hideSource as a separate
        // parameter of clientLogin.jsp.
        loginUrl.append(ApiUrls.MOBILE_BASE_URL);
        loginUrl.append("movie20/zydetail.html&hideSource=appsbt");

        return loginUrl.toString();
    }
}
