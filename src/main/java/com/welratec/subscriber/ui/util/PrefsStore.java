/*
 * Persists small pieces of app state in Android SharedPreferences through static setter and getter
 * pairs: location, city, login identity, cached list text, feature switches, device info and
 * one-time flags. The class itself holds no state. Each pair names a preferences file and a key,
 * so a getter sees only what its matching setter wrote under that same file and key. Several
 * files, such as "app_user", "spider_city", "firstpage" and "screenInfo", are shared by many
 * pairs. Every write ends in Editor.commit(), which writes synchronously and whose boolean result
 * is ignored. Getters fall back to a fixed default when the key was never written.
 */
package com.welratec.subscriber.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.List;

/**
 * All members are static, so callers use the class directly and pass whatever Context they have;
 * every file is opened with MODE_PRIVATE.
 */
public class PrefsStore {
    /**
     * Stores the longitude as text rather than as a number, so getLongitude must parse it back. A
     * value that isn't a valid decimal is saved as given and only fails later, when it is read.
     */
    public static void setLongitude(Context ctx, String lng) {
        ctx.getSharedPreferences("location_setting", Activity.MODE_PRIVATE).edit()
                .putString("location_longitude", lng).commit();
    }

    /**
     * 获取经度
     */
    public static double getLongitude(Context ctx) {
        // Parses the stored text with Double.parseDouble, with "0.0" as the fallback, so an unset
        // longitude returns 0.0. Stored non-numeric text makes this throw NumberFormatException.
        // Android treats putString with null as a remove, so setting null brings back the 0.0
        // default.
        return Double
                .parseDouble(ctx.getSharedPreferences("location_setting", Activity.MODE_PRIVATE)
                        .getString("location_longitude", "0.0"));
    }

    /**
     * Shares the "location_setting" file with longitude but commits on its own. A reader running
     * between setLongitude and setLatitude can therefore see a new longitude paired with an old
     * latitude.
     */
    public static void setLatitude(Context ctx, String lat) {
        ctx.getSharedPreferences("location_setting", Activity.MODE_PRIVATE).edit()
                .putString("location_latitude", lat).commit();
    }

    /**
     * 获取纬度
     */
    public static double getLatitude(Context ctx) {
        // Same parsing rule as getLongitude: a missing value gives 0.0 and non-numeric text throws
        // NumberFormatException.
        return Double.parseDouble(ctx.getSharedPreferences("location_setting", Activity.MODE_PRIVATE)
                .getString("location_latitude", "0.0"));
    }

    /**
     * The city name lives in "spider_city" next to the selected city and its code, but under its
     * own key, so setting one never changes the others.
     */
    public static void setCityName(Context ctx, String city) {
        ctx.getSharedPreferences("spider_city", Activity.MODE_PRIVATE).edit()
                .putString("city_name", city).commit();
    }

    /**
     * The province uses its own file, "spider_province", which is separate from the city file, so
     * the two can be set and read independently.
     */
    public static void setProvinceName(Context ctx, String province) {
        ctx.getSharedPreferences("spider_province", Activity.MODE_PRIVATE).edit()
                .putString("province_name", province).commit();
    }

    /**
     * Falls back to a fixed built-in city name when nothing was saved, so an empty string comes
     * back only if one was stored explicitly.
     */
    public static String getCityName(Context ctx) {
        return ctx.getSharedPreferences("spider_city", Activity.MODE_PRIVATE)
                .getString("city_name", "\u4e0a\u6d77");
    }

    /**
     * Likewise falls back to a fixed built-in province name rather than an empty string.
     */
    public static String getProvinceName(Context ctx) {
        return ctx.getSharedPreferences("spider_province", Activity.MODE_PRIVATE).getString("province_name",
                "\u4e0a\u6d77\u5e02");
    }


    //start page
    public static void setStartPageUrl(Context ctx, String url) {
        SharedPreferences preferences = ctx.getSharedPreferences("startpage", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("startpageurl", url);
        editor.commit();
    }

    /**
     * Returns "" until setStartPageUrl has run, so an empty result means no URL was saved.
     */
    public static String getStartPageUrl(Context ctx) {
        return ctx.getSharedPreferences("startpage", Activity.MODE_PRIVATE).getString("startpageurl", "");
    }

    //install state

    public static void setInstallState(Context context, boolean state) {
        SharedPreferences preferences = context.getSharedPreferences("installAppState", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("installstate", state);
        editor.commit();
    }

    public static boolean getInstallState(Context context) {
        // Defaults to false, so the install state reads as unset until setInstallState(true) is
        // called.
        return context.getSharedPreferences("installAppState", Activity.MODE_PRIVATE).getBoolean("installstate",
                false);
    }

    /**
     * 判断当前用户是否登录
     */
    public static boolean isLoggedIn(Context ctx) {
        // A null context counts as logged out instead of throwing, unlike most methods in this
        // class.
        if (ctx == null) {
            return false;
        }
        // Login is judged only by a non-empty value under "spider_user_Id". saveUserInfo and
        // setUserId write that key and clearUserId removes it; the stored user name plays no part.
        String user = ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).getString("spider_user_Id",
                "");
        // The default makes a missing key read as "", so a missing id and an empty id both count
        // as logged out.
        return !"".equals(user);
    }

    /**
     * Reads the current user name. clearUserName removes it without touching the user id, so a
     * user can be logged in while this returns "".
     */
    public static String getUserName(Context ctx) {
        return ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).getString("spider_user_name", "");
    }


    public static void setAutoLogin(Context ctx, boolean autoLogin) {
        ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit().putBoolean("autoLogin", autoLogin)
                .commit();
    }

    public static boolean isAutoLogin(Context ctx) {
        // Defaults to true, so auto login stays on until setAutoLogin(false) is stored.
        return ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).getBoolean("autoLogin", true);
    }

    /**
     * The selected city and its code are committed separately. Their defaults differ:
     * getSelectedCity returns "" while getSelectedCityCode returns "shanghai", so a caller that
     * sets only one can read an empty city next to a non-empty code.
     */
    public static void setSelectedCity(Context ctx, String city) {
        ctx.getSharedPreferences("spider_city", Activity.MODE_PRIVATE).edit().putString("selected_city", city)
                .commit();
    }

    public static void setSelectedCityCode(Context ctx, String cityCode) {
        ctx.getSharedPreferences("spider_city", Activity.MODE_PRIVATE).edit()
                .putString("selected_citycode", cityCode).commit();
    }

    public static String getSelectedCity(Context ctx) {
        return ctx.getSharedPreferences("spider_city", Activity.MODE_PRIVATE).getString("selected_city", "");
    }

    public static String getSelectedCityCode(Context ctx) {
        return ctx.getSharedPreferences("spider_city", Activity.MODE_PRIVATE).getString("selected_citycode",
                "shanghai");
    }

    /**
     * Reads the same key that isLoggedIn tests, so a non-empty result here means isLoggedIn
     * returns true for the same context.
     */
    public static String getUserId(Context ctx) {
        return ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).getString("spider_user_Id", "");
    }

    /**
     * Writes the name, the id, a copy of the name under "spider_last_user_name" and the IM user id
     * in one commit, so these change together. clearUserName and clearUserId later remove only the
     * current name and id. The last-user copies stay readable through getSpiderLastUserName and
     * getLastImUserId.
     */
    public static void saveUserInfo(Context ctx, String userName, String userId, String imUserId,
                                    String userPwd) {
        ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit()
                .putString("spider_user_name", userName).putString("spider_user_Id", userId)
                .putString("spider_last_user_name", userName)
                .putString("spider_last_imuserid", imUserId).commit();

    }

    /**
     * Sets only the id and leaves the stored name unchanged; this alone is enough for isLoggedIn
     * to return true.
     */
    public static void setUserId(Context ctx, String userId) {
        ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit().putString("spider_user_Id", userId)
                .commit();

    }


    /**
     * Kept in "app_user" alongside the login keys, but clearUserId and clearUserName leave it in
     * place, so it survives a logout done through those methods.
     */
    public static void setRecentCinemaId(Context ctx, String cinemaid) {
        ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit()
                .putString("spider_recent_cinemaid", cinemaid).commit();
    }

    public static String getRecentCinemaId(Context ctx) {
        return ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE)
                .getString("spider_recent_cinemaid", "");
    }

    //getUserInfo

    public static boolean getUserInfoFetched(Context context) {
        // Defaults to false, so user info counts as not fetched until setUserInfoFetched(true) is
        // stored.
        return context.getSharedPreferences("getuserinfo", Activity.MODE_PRIVATE).getBoolean("userinfo", false);
    }

    public static void setUserInfoFetched(Context context, boolean state) {
        SharedPreferences preferences = context.getSharedPreferences("getuserinfo", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("userinfo", state);
        editor.commit();
    }

    //userSex

    public static void setUserSex(Context context, String sex) {
        // Sex and head URL each use their own file. getUserSex returns "m" when nothing was set,
        // while getUserHeadUrl returns "".
        SharedPreferences preferences = context.getSharedPreferences("usersex", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("sex", sex);

        editor.commit();
    }

    //userheadUrl
    public static void setUserHeadUrl(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences("userheadurl", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("url", url);
        editor.commit();
    }


    /**
     * Removes only the current name key; the id, and therefore the logged-in state, stays as it
     * was.
     */
    public static void clearUserName(Context ctx) {
        ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit().remove("spider_user_name").commit();
    }

    //cityselected

    public static void setCitySelected(Context context, boolean citystate) {
        SharedPreferences preferences = context.getSharedPreferences("select", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("citystate", citystate);
        editor.commit();
    }

    public static boolean isCitySelected(Context context) {
        // Reads false until setCitySelected(true) has been stored.
        return context.getSharedPreferences("select", Activity.MODE_PRIVATE).getBoolean("citystate", false);
    }

    public static boolean isFirstCinema(Context context) {
        // Starts as true and becomes false for good once setNotFirstCinema runs, because nothing
        // in this class writes true back to the key.
        return context.getSharedPreferences("app_setting", Activity.MODE_PRIVATE).getBoolean("is_fisrtcinema",
                true);
    }

    public static void setNotFirstCinema(Context context) {
        context.getSharedPreferences("app_setting", Activity.MODE_PRIVATE).edit()
                .putBoolean("is_fisrtcinema", false).commit();
    }

    //facewall
    public static void setFaceWallList(Context context, String faceWallList) {
        SharedPreferences preferences = context.getSharedPreferences("facewall", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("facewallList", faceWallList);
        editor.commit();
    }

    //facestar
    public static void setFaceStarList(Context context, String faceStarList) {
        SharedPreferences preferences = context.getSharedPreferences("facestar", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("facestarList", faceStarList);
        editor.commit();
    }

    //datewall
    public static String getDateWallList(Context context) {

        // Returns "" when nothing was cached, so callers test for an empty string. Several getters
        // further down default to null instead.
        return context.getSharedPreferences("datewall", Activity.MODE_PRIVATE).getString("datewallList", "");
    }

    public static void setDateWallList(Context context, String dateWallList) {
        SharedPreferences preferences = context.getSharedPreferences("datewall", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("datewallList", dateWallList);
        editor.commit();
    }

    public static void setLastOrderPhone(Context ctx, String lastOrderPhone) {
        ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit()
                .putString("spider_last_order_phone", lastOrderPhone).commit();

    }

    public static String getLastOrderPhone(Context ctx) {
        // Returns "" until setLastOrderPhone has stored a number.
        return ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE)
                .getString("spider_last_order_phone", "");
    }

    /**
     * Order time and bonus time use separate files but the same key, "time", so each getter must
     * read from its own file. Both getters return 0 when nothing is set.
     */
    public static void setOrderTime(Context ctx, long utcTime) {
        SharedPreferences preferences = ctx.getSharedPreferences("ordertime", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        try {
            editor.putLong("time", utcTime);
        } catch (Exception e) {
        }
        // The commit runs after the try block whatever happened inside it, so the file is written
        // even if putLong throws.
        editor.commit();
    }

    public static void setBounsTime(Context ctx, long utcTime) {
        SharedPreferences preferences = ctx.getSharedPreferences("bounstime", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        try {
            editor.putLong("time", utcTime);
        } catch (Exception e) {
        }
        editor.commit();
    }

    public static long getBounsTime(Context ctx) {

        // 0 means no bonus time was ever recorded.
        return ctx.getSharedPreferences("bounstime", Activity.MODE_PRIVATE).getLong("time", 0);
    }

    public static long getOrderTime(Context ctx) {

        return ctx.getSharedPreferences("ordertime", Activity.MODE_PRIVATE).getLong("time", 0);
    }

    public static void clearOrderTime(Context context) {
        // clear() wipes every key in "ordertime", which in this class is only "time", so
        // getOrderTime returns 0 afterwards.
        context.getSharedPreferences("ordertime", Activity.MODE_PRIVATE).edit().clear().commit();
    }

    public static String getUserSex(Context context) {
        return context.getSharedPreferences("usersex", Activity.MODE_PRIVATE).getString("sex", "m");
    }

    public static boolean isDateInfoSet(Context ctx, String movieId) {
        // The movie id itself is the key, so each movie gets its own flag in "dateinfo"; an id
        // that was never stored reads as false.
        return ctx.getSharedPreferences("dateinfo", Activity.MODE_PRIVATE).getBoolean(movieId, false);
    }

    /**
     * The flag comes first and the id second. Storing false keeps the key present, and that reads
     * the same as never having stored anything.
     */
    public static void setDateInfo(Context ctx, boolean bool, String movieId) {
        SharedPreferences preferences = ctx.getSharedPreferences("dateinfo", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(movieId, bool);
        editor.commit();
    }

    /**
     * Adds each id as both key and value in "noticefilmId" without clearing earlier entries, so
     * the saved set only grows; a repeated id just rewrites its own key. Example: after saving
     * ["12", "34"], getNoticeFilm(ctx, "34") returns "34" and getNoticeFilm(ctx, "56") returns "".
     */
    public static void saveNoticeFilmIds(Context ctx, List<String> filmIdList) {
        SharedPreferences preference = ctx.getSharedPreferences("noticefilmId", Activity.MODE_PRIVATE);
        Editor editor = preference.edit();
        // A null or empty list skips the loop, and the commit that follows then writes no changes.
        if (filmIdList != null && filmIdList.size() > 0) {
            for (int i = 0; i < filmIdList.size(); i++) {
                editor.putString(filmIdList.get(i), filmIdList.get(i));
            }
        }
        editor.commit();
    }

    public static String getNoticeFilm(Context ctx, String filmId) {
        // Returns the id itself when it was saved and "" otherwise, so a non-empty result means
        // the film is in the saved set.
        return ctx.getSharedPreferences("noticefilmId", Activity.MODE_PRIVATE).getString(filmId, "");
    }

    public static void setOrderInfo(Context context, String orderInfo) {
        SharedPreferences preference = context.getSharedPreferences("orderInfo", Activity.MODE_PRIVATE);
        Editor editor = preference.edit();
        editor.putString("json", orderInfo);
        editor.commit();
    }

    public static String getOrderInfo(Context context) {

        // Defaults to null, not "", so callers must null-check before using the text. The first
        // page, cinema page, cinema selector and all-film getters behave the same way.
        return context.getSharedPreferences("orderInfo", Activity.MODE_PRIVATE).getString("json", null);
    }

    /**
     * The "firstpage" file also holds setCinemaIds' value under a different key; the two values
     * are independent of each other.
     */
    public static void setFirstPageList(Context context, String firstList) {
        SharedPreferences preference = context.getSharedPreferences("firstpage", Activity.MODE_PRIVATE);
        Editor editor = preference.edit();
        editor.putString("firstList", firstList);
        editor.commit();
    }

    public static String getFirstPageList(Context context) {
        return context.getSharedPreferences("firstpage", Activity.MODE_PRIVATE).getString("firstList", null);
    }

    public static void setCinemaPageList(Context context, String cinemaList) {
        SharedPreferences preferences = context.getSharedPreferences("cinemapage", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("cinemaList", cinemaList);
        editor.commit();
    }

    public static String getCinemaPageList(Context context) {
        return context.getSharedPreferences("cinemapage", Activity.MODE_PRIVATE).getString("cinemaList", null);
    }

    // cinemaselector

    public static void setCinemaSelectorList(Context context, String codinemaSelectList) {
        SharedPreferences preferences = context.getSharedPreferences("cinemaselector", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("cinemaselectorList", codinemaSelectList);
        editor.commit();

    }

    public static String getCinemaSelectorList(Context context) {

        return context.getSharedPreferences("cinemaselector", Activity.MODE_PRIVATE).getString(
                "cinemaselectorList", null);
    }

    //all film info
    public static void setAllFilmInfo(Context ctx, String allFilmInfo) {
        // Does nothing for a null context. getAllFilmInfo has no such check and dereferences its
        // context directly.
        if (null != ctx) {
            ctx.getSharedPreferences("allfilm", Activity.MODE_PRIVATE).edit()
                    .putString("allfilmInfo", allFilmInfo).commit();
        }
    }

    public static void clearUserId(Context ctx) {
        // After this runs, isLoggedIn returns false and getUserId returns "" until a new id is
        // stored. The name and last-user keys are left in place.
        ctx.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit().remove("spider_user_Id").commit();
    }

    public static String getAllFilmInfo(Context context) {
        return context.getSharedPreferences("allfilm", Activity.MODE_PRIVATE).getString("allfilmInfo", null);
    }

    public static void setWordInfo(Context context, String jsonData) {
        SharedPreferences preference = context.getSharedPreferences("wordinfo", Activity.MODE_PRIVATE);
        Editor editor = preference.edit();
        editor.putString("word", jsonData);
        editor.commit();
    }

    public static String getWordInfo(Context context) {
        // Returns "" rather than null when nothing is saved, unlike the list getters above.
        return context.getSharedPreferences("wordinfo", Activity.MODE_PRIVATE).getString("word", "");
    }

    //sendbuystate
    public static void setSendBuyState(Context context, boolean state) {
        SharedPreferences preference = context.getSharedPreferences("sendbuystate", Activity.MODE_PRIVATE);
        Editor editor = preference.edit();
        editor.putBoolean("state", state);
        editor.commit();
    }

    public static boolean isSendBuyState(Context context) {

        // Reads false until setSendBuyState(true) has been stored.
        return context.getSharedPreferences("sendbuystate", Activity.MODE_PRIVATE).getBoolean("state", false);
    }

    /**
     * The value comes before the key, which is the reverse of the usual order. Any number of keys
     * can share the "lasttime" file, and getLastTime returns "" for any key that was never
     * written.
     */
    public static void setLastTime(Context context, String value, String key) {
        SharedPreferences preferences = context.getSharedPreferences("lasttime", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getLastTime(Context context, String key) {
        return context.getSharedPreferences("lasttime", Activity.MODE_PRIVATE).getString(key, "");
    }

    //userHeadUrl
    public static String getUserHeadUrl(Context context) {
        return context.getSharedPreferences("userheadurl", Activity.MODE_PRIVATE).getString("url", "");
    }

    //imtickeyState
    public static void setImTickeyState(Context context, boolean state) {
        SharedPreferences preferences = context.getSharedPreferences("imtickeystate", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("imstate", state);
        editor.commit();

    }


    public static boolean isImTickeyState(Context context) {
        // Defaults to false until setImTickeyState(true) is stored.
        return context.getSharedPreferences("imtickeystate", Activity.MODE_PRIVATE).getBoolean("imstate", false);
    }

    public static void setActivityList(Context context, String jsonData) {
        SharedPreferences preferences = context.getSharedPreferences("activitypage", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("activityList", jsonData);
        editor.commit();
    }

    public static String getActivityList(Context context) {

        // Returns "" when nothing is cached, unlike the null default used by the first page and
        // cinema page lists.
        return context.getSharedPreferences("activitypage", Activity.MODE_PRIVATE).getString("activityList", "");
    }

    //seattime

    public static void setSeatTimeToday(Context ct, String timeToday) {
        SharedPreferences preferences = ct.getSharedPreferences("seattime", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("seattime_today", timeToday);
        editor.commit();
    }

    public static String getSeatTimeToday(Context ctx) {
        // Returns "" until setSeatTimeToday has stored a value.
        return ctx.getSharedPreferences("seattime", Activity.MODE_PRIVATE).getString("seattime_today", "");
    }

    //start page show number
    public static void setStartPageNum(Context ctx, int num, String date, String timer) {
        // Writes the count, date and timer in one commit so the three keys change together.
        // setStartPageCount changes only the count and leaves the date and timer as they were.
        SharedPreferences preferences = ctx.getSharedPreferences("startPageNum", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("startpage_num", num).putString("startpage_date", date)
                .putString("startpage_timer", timer);
        editor.commit();
    }

    public static void setStartPageCount(Context ctx, int num) {
        SharedPreferences preferences = ctx.getSharedPreferences("startPageNum", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("startpage_num", num);
        editor.commit();
    }

    public static int getStartPageCount(Context ctx) {

        // Returns 0 when nothing was saved; the date and timer getters return "" in that same
        // case.
        return ctx.getSharedPreferences("startPageNum", Activity.MODE_PRIVATE).getInt("startpage_num", 0);
    }

    public static String getStartPageDate(Context ctx) {
        return ctx.getSharedPreferences("startPageNum", Activity.MODE_PRIVATE)
                .getString("startpage_date", "");
    }

    public static String getStartPageTimer(Context ctx) {
        return ctx.getSharedPreferences("startPageNum", Activity.MODE_PRIVATE).getString("startpage_timer",
                "");
    }

    /**
     * 获取用户的UUID
     */
    public static String getUuid(Context context) {
        // Returns "" until setUuid stores a value; this class only stores and returns the UUID and
        // never generates one.
        return context.getSharedPreferences("userInfoUUID", Activity.MODE_PRIVATE).getString("uuid", "");
    }

    /**
     * 存入用户的UUID
     */
    public static void setUuid(Context context, String uuid) {
        context.getSharedPreferences("userInfoUUID", Activity.MODE_PRIVATE).edit().putString("uuid", uuid).commit();
    }

    public static void setFirstClick(Context context, boolean firstClick) {
        context.getSharedPreferences("homeActivity", Activity.MODE_PRIVATE).edit()
                .putBoolean("firstClick", firstClick).commit();
    }

    public static boolean isFirstClick(Context context) {
        // Unlike the other first-time flags in this class, this one defaults to false.
        return context.getSharedPreferences("homeActivity", Activity.MODE_PRIVATE).getBoolean("firstClick",
                false);
    }

    /**
     * Width, height and density share the "screenInfo" file but are committed separately. Each
     * getter returns 0 until its value is set, so callers that divide by one of these values must
     * check for 0 first.
     */
    public static void setScreenWidth(Context context, int screenWidth) {
        context.getSharedPreferences("screenInfo", Activity.MODE_PRIVATE).edit()
                .putInt("screenWidth", screenWidth).commit();
    }


    public static int getScreenWidth(Context context) {
        return context.getSharedPreferences("screenInfo", Activity.MODE_PRIVATE).getInt("screenWidth", 0);
    }


    public static void setScreenHeight(Context context, int screenHeight) {
        context.getSharedPreferences("screenInfo", Activity.MODE_PRIVATE).edit()
                .putInt("screenHeight", screenHeight).commit();
    }


    public static int getScreenHeight(Context context) {
        return context
                .getSharedPreferences("screenInfo", Activity.MODE_PRIVATE).getInt("screenHeight", 0);
    }


    public static void setScreenDensity(Context context, float screenDensity) {
        context.getSharedPreferences("screenInfo", Activity.MODE_PRIVATE).edit()
                .putFloat("screenDensity", screenDensity).commit();
    }

    public static float getScreenDensity(Context context) {
        // Density also falls back to 0, never to 1.
        return context.getSharedPreferences("screenInfo", Activity.MODE_PRIVATE)
                .getFloat("screenDensity", 0);
    }

    public static void setMacAddress(Context context, String macAddress) {
        // The MAC address and device id share "phoneInfo" under separate keys, and each getter
        // returns "" until its value is set.
        context.getSharedPreferences("phoneInfo", Activity.MODE_PRIVATE).edit()
                .putString("phoneMacAddress", macAddress).commit();
    }

    public static String getMacAddress(Context context) {
        return context.getSharedPreferences("phoneInfo", Activity.MODE_PRIVATE).getString("phoneMacAddress",
                "");
    }

    public static void setDeviceId(Context context, String deviceId) {
        context.getSharedPreferences("phoneInfo", Activity.MODE_PRIVATE).edit().putString("phoneDeviceId", deviceId)
                .commit();
    }

    public static String getDeviceId(Context context) {
        return context.getSharedPreferences("phoneInfo", Activity.MODE_PRIVATE).getString("phoneDeviceId", "");
    }

    /**
     * The three switches share the "switch" file and store text, not booleans. getNbsSwitch and
     * getTalkingDataSwitch default to "on" and getBestPaySwitch defaults to "off", so callers
     * compare strings rather than test a flag.
     */
    public static void setNbsSwitch(Context ctx, String nbsSwitch) {
        ctx.getSharedPreferences("switch", Activity.MODE_PRIVATE).edit()
                .putString("nbsappswitch", nbsSwitch).commit();
    }

    public static String getNbsSwitch(Context ctx) {
        return ctx.getSharedPreferences("switch", Activity.MODE_PRIVATE)
                .getString("nbsappswitch", "on");
    }


    public static void setTalkingDataSwitch(Context ctx, String talkingDataSwitch) {
        ctx.getSharedPreferences("switch", Activity.MODE_PRIVATE).edit()
                .putString("talkingdataswitch", talkingDataSwitch).commit();
    }

    public static String getTalkingDataSwitch(Context ctx) {
        return ctx.getSharedPreferences("switch", Activity.MODE_PRIVATE).getString("talkingdataswitch", "on");
    }

    public static void setBestPaySwitch(Context ctx, String bestPaySwitch) {
        ctx.getSharedPreferences("switch", Activity.MODE_PRIVATE).edit()
                .putString("bestpayswitch", bestPaySwitch).commit();
    }

    public static String getBestPaySwitch(Context ctx) {
        return ctx.getSharedPreferences("switch", Activity.MODE_PRIVATE).getString("bestpayswitch", "off");
    }

    public static void setChannelId(Context context, String channelId) {
        context.getSharedPreferences("appInfo", Activity.MODE_PRIVATE).edit()
                .putString("channelId", channelId).commit();
    }

    public static String getChannelId(Context context) {
        // Falls back to "test" when no channel was saved.
        return context.getSharedPreferences("appInfo", Activity.MODE_PRIVATE).getString("channelId", "test");
    }

    public static void setBindMobile(Context context, String mobile) {
        // The bound mobile number and the value from setPhoneNum live in different files and keys,
        // so writing one never updates the other.
        context.getSharedPreferences("userMobile", Activity.MODE_PRIVATE).edit().putString("userBindMobile", mobile)
                .commit();
    }

    public static String getBindMobile(Context context) {
        return context.getSharedPreferences("userMobile", Activity.MODE_PRIVATE).getString("userBindMobile", "");
    }

    public static void setPhoneNum(Context context, String phoneNum) {
        context.getSharedPreferences("phoneNum", Activity.MODE_PRIVATE).edit().putString("phoneNum", phoneNum)
                .commit();
    }

    public static String getPhoneNum(Context context) {
        return context.getSharedPreferences("phoneNum", Activity.MODE_PRIVATE).getString("phoneNum", "");
    }

    public static void setShowPassword(Context context, boolean showPassword) {
        context.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit()
                .putBoolean("showPassword", showPassword).commit();
    }

    public static boolean isShowPassword(Context context) {
        // Defaults to false and sits in "app_user" with the login keys.
        return context.getSharedPreferences("app_user", Activity.MODE_PRIVATE).getBoolean("showPassword", false);
    }

    /**
     * The key "last_user_name" is separate from "spider_last_user_name", which saveUserInfo
     * writes. getLastUserName and getSpiderLastUserName read different keys and can disagree.
     */
    public static void setLastUserName(Context context, String lastUserName) {
        context.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit()
                .putString("last_user_name", lastUserName).commit();
    }

    public static String getLastUserName(Context context) {
        return context.getSharedPreferences("app_user", Activity.MODE_PRIVATE).getString("last_user_name", "");
    }

    public static String getSpiderLastUserName(Context context) {
        return context.getSharedPreferences("app_user", Activity.MODE_PRIVATE)
                .getString("spider_last_user_name", "");
    }

    public static void setCinemaIds(Context context,String cinemaIds) {
        context.getSharedPreferences("firstpage", Activity.MODE_PRIVATE).edit()
                .putString("cinemaIds", cinemaIds).commit();
    }

    public static String getCinemaIds(Context context) {
        return context.getSharedPreferences("firstpage", Activity.MODE_PRIVATE).getString("cinemaIds", "");
    }

    /**
     * Writes the same key that saveUserInfo fills, so whichever of the two runs later wins.
     */
    public static void setLastImUserId(Context context, String lastImUserId) {
        context.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit()
                .putString("spider_last_imuserid", lastImUserId).commit();
    }

    public static String getLastImUserId(Context context) {
        return context.getSharedPreferences("app_user", Activity.MODE_PRIVATE)
                .getString("spider_last_imuserid", "");
    }

    public static void setImLoginStatus(Context context, boolean loginStatus) {
        context.getSharedPreferences("app_user", Activity.MODE_PRIVATE).edit()
                .putBoolean("spider_im_loginstatus", loginStatus).commit();
    }

    public static boolean isImLoginStatus(Context context) {
        // Defaults to false until setImLoginStatus(true) is stored.
        return context.getSharedPreferences("app_user", Activity.MODE_PRIVATE)
                .getBoolean("spider_im_loginstatus", false);
    }

    public static void setTicketCode(Context context, String ticketCode) {
        context.getSharedPreferences("ticketCode", Activity.MODE_PRIVATE).edit().putString("ticketCode", ticketCode).commit();
    }

    public static String getTicketCode(Context context) {
        return context.getSharedPreferences("ticketCode", Activity.MODE_PRIVATE).getString("ticketCode", "");
    }

    public static void setFirstFilmInfo(Context context, boolean isFirst) {
        context.getSharedPreferences("filmInfoPage", Activity.MODE_PRIVATE).edit().putBoolean("first", isFirst).commit();
    }

    public static boolean isFirstFilmInfo(Context context) {
        // Defaults to true until setFirstFilmInfo(false) is stored.
        return context.getSharedPreferences("filmInfoPage", Activity.MODE_PRIVATE).getBoolean("first", true);
    }

    public static void setBarrageToggle(Context context, boolean toggle) {
        context.getSharedPreferences("barrage", Activity.MODE_PRIVATE).edit().putBoolean("toggle", toggle).commit();
    }

    public static boolean isBarrageToggle(Context context) {
        // Defaults to true, so the toggle reads as on until false is stored.
        return context.getSharedPreferences("barrage", Activity.MODE_PRIVATE).getBoolean("toggle", true);
    }

    public static void setFriends(Context context, String friends) {
        context.getSharedPreferences("hxim", Activity.MODE_PRIVATE).edit().putString("friends", friends).commit();
    }

    public static String getFriends(Context context) {
        // Returns "" until setFriends has stored a value in the "hxim" file.
        return context.getSharedPreferences("hxim", Activity.MODE_PRIVATE).getString("friends", "");
    }

    //nearby
    public static void setNearbyFirst(Context context, boolean isfirst) {
        // Both nearby flags share "spider_nearby" and default to true until false is stored.
        context.getSharedPreferences("spider_nearby", Activity.MODE_PRIVATE).edit().putBoolean("spider_nearby_first", isfirst).commit();
    }

    public static boolean isNearbyFirst(Context context) {
        return context.getSharedPreferences("spider_nearby", Activity.MODE_PRIVATE).getBoolean("spider_nearby_first", true);
    }

    public static void setNearbyState(Context context, boolean state) {
        context.getSharedPreferences("spider_nearby", Activity.MODE_PRIVATE).edit().putBoolean("spider_nearby_state", state).commit();
    }

    public static boolean isNearbyState(Context context) {
        return context.getSharedPreferences("spider_nearby", Activity.MODE_PRIVATE).getBoolean("spider_nearby_state", true);
    }

    public static void setSpiderState(Context ctx, boolean state) {
        ctx.getSharedPreferences("spider_state", Activity.MODE_PRIVATE).edit().putBoolean("spider_state", state).commit();
    }

    public static boolean isSpiderState(Context ctx) {
        // Defaults to true until setSpiderState(false) is stored.
        return ctx.getSharedPreferences("spider_state", Activity.MODE_PRIVATE).getBoolean("spider_state", true);
    }

    public static void setFriendImUserInfo(Context context, String friendImUserInfo) {
        // A null context skips the write without any error.
        if (null != context) {
            context.getSharedPreferences("spider_friend", Activity.MODE_PRIVATE).edit().putString("spider_friendimuserinfo", friendImUserInfo).commit();
        }
    }

    public static String getFriendImUserInfo(Context context) {
        // A null context returns "", the same value as when nothing was stored, so callers can't
        // tell the two cases apart.
        return null == context ? "" : context.getSharedPreferences("spider_friend", Activity.MODE_PRIVATE).getString("spider_friendimuserinfo", "");
    }

    public static void setTicketCodeState(Context context, boolean state) {
        if (null != context) {
            context.getSharedPreferences("spider_info", Activity.MODE_PRIVATE).edit().putBoolean("ticketcode_state", state).commit();
        }
    }

    public static boolean isTicketCodeState(Context context) {
        // A null context yields true, matching the stored default, so the state reads as true
        // unless false was stored explicitly.
        return null == context ? true : context.getSharedPreferences("spider_info", Activity.MODE_PRIVATE).getBoolean("ticketcode_state", true);
    }

}
