/*
 * Lazily created singleton that owns one OkHttpClient and hands out one Retrofit per base URL,
 * each using Gson conversion and RxJava call adapters. Every Retrofit shares that client, so the
 * interceptors installed in the constructor apply to all requests. Callers use the static
 * getRetrofit, which gets the singleton and then the cached or newly built Retrofit.
 */
package com.welratec.subscriber.params;

import android.util.Log;

import com.welratec.lib.log.Logger;
import com.welratec.subscriber.AppBuildInfo;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.WeakHashMap;

import retrofit.Retrofit;
import retrofit.GsonConverterFactory;
import retrofit.RxJavaCallAdapterFactory;

public class RetrofitManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed manager
     * to other threads.
     */
    private static volatile RetrofitManager instance;
    private static String TAG = "RetrofitManager";
    /**
     * WeakHashMap holds its keys weakly: constant or literal URL strings stay reachable and keep
     * their entry, but a URL string built at run time may be collected, which drops its Retrofit
     * and forces a rebuild on the next request.
     */
    private WeakHashMap<String, Retrofit> retrofitCache;
    private OkHttpClient okHttpClient;

    private RetrofitManager() {
        retrofitCache = new WeakHashMap<>();
        okHttpClient = new OkHttpClient();

        // Any build type other than release adds body-level logging as an application interceptor,
        // which logs headers and full request and response bodies.
        if (!AppBuildInfo.BUILD_TYPE.equalsIgnoreCase(ApiUrls.BUILD_TYPE_RELEASE)) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClient.interceptors().add(logInterceptor);
        }

        // Being a network interceptor, it sees each request as sent on the wire, including
        // redirects and retries, and chain.connection() identifies the connection used.
        okHttpClient.networkInterceptors().add(new Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
                long t1 = System.nanoTime();//请求发起的时间
                Request request = chain.request();
                Logger.getInstance().log(TAG, String.format("Sending request %s on %s%n%s",
                        request.url(), chain.connection(), request.headers()));

                com.squareup.okhttp.Response response = chain.proceed(request);

                long t2 = System.nanoTime();//收到响应的时间

                // Nanoseconds convert to milliseconds by dividing by 1e6: for example, t2 - t1 =
                // 12,345,678 ns is logged as 12.3ms.
                Logger.getInstance().log(TAG, String.format("Received response for %s in %.1fms%n%s",
                        request.url(), (t2 - t1) / 1e6d, response.headers()));

                return response;
            }
        });
    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from each creating a manager.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that two threads asking for the same new base URL do not each build a
     * Retrofit. The log line runs on cache hits as well as misses.
     */
    private synchronized Retrofit createRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitCache.get(baseUrl);
        Log.i(TAG,baseUrl);
        if (retrofit == null) {
            // Retrofit requires baseUrl to be a valid URL; a bad one throws here and nothing is
            // cached.
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
            retrofitCache.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Entry point for callers; it creates the singleton if needed and then returns the Retrofit
     * cached for that base URL.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        return RetrofitManager.getInstance().createRetrofit(baseUrl);
    }

}
