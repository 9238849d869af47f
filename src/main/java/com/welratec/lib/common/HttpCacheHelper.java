package com.welratec.lib.common;

import android.content.Context;

/**
 * Keys under which HTTP results are kept in the cache.
 */
public class HttpCacheHelper {

    // 门店搜索配置的缓存Key
    public static String getSearchConfigKey(Context ctx) {
        return "searchConfig";
    }
}
