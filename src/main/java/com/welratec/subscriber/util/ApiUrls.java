/*
 * Builds request URLs for the backend's list and info endpoints by joining the interface_server
 * string resource with an endpoint resource and, for all but the activity and cover endpoints,
 * appending a query string made from ParamsHelper request params. getCacheVersion hands the same
 * URL string to HttpCache to find a cached response file, so one URL serves both for the request
 * and for the cache lookup. Any change in the params changes the URL and therefore the cache
 * entry.
 */
package com.welratec.subscriber.util;

import android.content.Context;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PageInfo;

import java.io.File;

/**
 * 接口Url生成，包括缓存支持
 */
public class ApiUrls {
    public static final String TYPE_HOME = "home";
    public static final String TYPE_ORDERS = "orders";
    public static final String TYPE_VOUCHERS = "vouchers";
    public static final String TYPE_FAVORITE = "favorite";
    public static final String TYPE_CART = "cart";
    public static final String TYPE_PROVINCE = "province";
    public static final String TYPE_ADS = "ads";
    public static final String TYPE_LIMIT = "limit";
    private final static String TAG = "SSHttpCacheHelper";
    /**
     * Name of a parameter that getOrderUrl and getRecommendUrl remove from the params before
     * building the URL, so its value never becomes part of the URL or of the cache lookup that
     * uses it.
     */
    private static final String LAST_QUERY_TIME_KEY = "lQueryTime";

    public static String getActivityUrl(Context context) {
        return context.getString(R.string.interface_server) + context.getString(R.string.interface_activityInfo);
    }

    public static String getCoverUrl(Context context) {
        return context.getString(R.string.interface_server) + context.getString(R.string.interface_getCoverInfo);
    }

    /**
     * The query string comes from the params, so the full URL changes whenever cityCode or date
     * change.
     */
    public static String getSnapupUrl(Context context, String cityCode, String date) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_getSnapupList);
        com.loopj.android.http.RequestParams params = ParamsHelper.createDateParams(context, date, cityCode, null);
        return buildUrl(url, params);
    }

    public static String getAdvertisementUrl(Context context, int count, String modelId) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_advertisementList);
        // The cast to String selects the createCountParams overload whose last parameter is a
        // String when null is passed.
        com.loopj.android.http.RequestParams params = ParamsHelper.createCountParams(context, count, modelId, (String) null);
        return buildUrl(url, params);
    }

    public static String getProvinceUrl(Context context) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_getprovincelist);
        com.loopj.android.http.RequestParams params = ParamsHelper.createBaseParams(context);
        return buildUrl(url, params);
    }

    public static String getCityUrl(Context context, String provinceid) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_getcitylist);
        com.loopj.android.http.RequestParams params = ParamsHelper.createProvinceParams(context, provinceid);
        return buildUrl(url, params);
    }

    public static String getRegionUrl(Context context, String provinceid, String cityid) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_getregionlist);
        com.loopj.android.http.RequestParams params = ParamsHelper.createCityParams(context, provinceid, cityid);
        return buildUrl(url, params);
    }

    public static String getOrderUrl(Context context, int status, String userId, PageInfo pageInfo) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_getOrderlist);
        com.loopj.android.http.RequestParams params = ParamsHelper.createStatusParams(context, status, userId, pageInfo);
        // Removing the lQueryTime entry (a no-op if the helper added none) keeps that value out of
        // the URL, so calls with the same status, user and page yield the same string and find the
        // same cache file.
        params.remove(LAST_QUERY_TIME_KEY);
        return buildUrl(url, params);
    }

    public static String getVoucherUrl(Context context, String userId) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_getvoucherList);
        com.loopj.android.http.RequestParams params = ParamsHelper.createValidParams(context, userId, false, null);
        return buildUrl(url, params);
    }

    public static String getBookmarkUrl(Context context, String userId) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_getbookmarkPaperList);
        com.loopj.android.http.RequestParams params = ParamsHelper.createTypeParams(context, userId, null, null);
        return buildUrl(url, params);
    }

    public static String getCartUrl(Context context, String userId) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_getMyCart);
        com.loopj.android.http.RequestParams params = ParamsHelper.createUserParams(context, userId);
        return buildUrl(url, params);
    }

    public static String getRecommendUrl(Context context, String recommendId, String provinceCode, PageInfo pageInfo) {
        String url = context.getString(R.string.interface_server) + context.getString(R.string.interface_recommendList);
        com.loopj.android.http.RequestParams params = ParamsHelper.createModelParams(context, recommendId, provinceCode, pageInfo);
        // As in getOrderUrl, the lQueryTime entry is kept out of the URL so the string depends
        // only on the remaining params.
        params.remove(LAST_QUERY_TIME_KEY);
        return buildUrl(url, params);
    }

    /**
     * Appends '?' and the params' toString output, which for loopj RequestParams is key=value
     * pairs joined by '&'. For example, base 'server/list' with a=1 and b=2 gives
     * 'server/list?a=1&b=2', with pair order following the params' own ordering. The '?' is added
     * even when the params are empty, giving 'server/list?'.
     */
    private static String buildUrl(String url, com.loopj.android.http.RequestParams params) {
        url += "?";
        url += params.toString();
        return url;
    }

    /**
     * The cache version of this url in the subfolder's cache: the cached file's last-modified
     * time, or "" if there is none.
     */
    public static String getCacheVersion(Context context, String subfolder, String url) {
        // Looks up the subfolder's HttpCache and delegates to the overload below, which also
        // returns "" if getInstance returns null.
        HttpCache httpCache = HttpCache.getInstance(context, subfolder, false);
        return getCacheVersion(context, httpCache, url);
    }

    public static String getCacheVersion(Context context, HttpCache httpCache, String url) {
        // Starts empty and becomes the file's lastModified milliseconds as decimal text (1500
        // becomes "1500") only when a cache exists and its file for this url is on disk. A missing
        // cache and a missing file both give "", so callers cannot tell them apart.
        String version = "";
        if (httpCache != null) {
            File file = httpCache.getCacheFile(url);
            if (file.exists()) {
                version += file.lastModified();
            }
        }
        return version;
    }

}
