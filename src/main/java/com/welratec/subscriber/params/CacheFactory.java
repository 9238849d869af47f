package com.welratec.subscriber.params;

/**
 * Creates the API service for the given base URL.
 */
public class CacheFactory {
    /**
     * Relative paths in ApiService2 resolve against baseurl.
     */
    public static ApiService2 getService(String baseurl) {
        return RetrofitManager.getRetrofit(baseurl).create(ApiService2.class);
    }
}
