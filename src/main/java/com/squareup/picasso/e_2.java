/*
 * Downloads images through an OkHttpClient and reports whether each response was served from its
 * HTTP response cache. Every constructor chains down to the one taking a client, which stores it
 * in b. The constructor taking a directory and size also installs a response cache on that client.
 */
package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;

import com.networkbench.agent.impl.instrumentation.NBSOkHttpInstrumentation;
import com.squareup.okhttp.HttpResponseCache;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Implementation of {@link c_2} using okhttp.
 */
public class e_2 implements c_2 {

    static final String a = "X-Android-Response-Source";

    private final OkHttpClient b;

    public e_2(Context context) {
        this(s_2.b(context));
    }

    public e_2(File cacheDir) {
        this(cacheDir, s_2.a(cacheDir));
    }

    public e_2(Context context, int maxSize) {
        this(s_2.b(context), maxSize);
    }

    /**
     * Uses an HTTP response cache in the given directory with the given maximum size.
     */
    public e_2(File cacheDir, int maxSize) {
        this(new OkHttpClient());
        try {
            // An IOException while creating the cache is swallowed, so the downloader still works,
            // only without a response cache.
            b.setResponseCache(new HttpResponseCache(cacheDir, maxSize));
        } catch (IOException ignored) {
        }
    }

    /**
     * The client is used as-is.
     */
    public e_2(OkHttpClient client) {
        this.b = client;
    }

    @Override
    public c_2.a_2 a(Uri uri, boolean localCacheOnly) throws IOException {
        HttpURLConnection connection = NBSOkHttpInstrumentation.open(b.open(new URL(uri.toString())));
        connection.setUseCaches(true);

        // This must run before getHeaderField, because reading a header sends the request;
        // only-if-cached limits the answer to locally cached responses.
        if (localCacheOnly) {
            connection.setRequestProperty("Cache-Control", "only-if-cached");
        }
        // The response source header named by a is passed to s_2.b to derive the cached flag
        // returned with the stream.
        String responseSource = connection.getHeaderField(a);
        boolean cached = s_2.b(responseSource);
        return new c_2.a_2(connection.getInputStream(), cached);
    }
}
