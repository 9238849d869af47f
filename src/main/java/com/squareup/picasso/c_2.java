/*
 * Declares a downloader that opens a URI, optionally from local cache only, and returns the body
 * stream with a flag saying whether it came from cache.
 */
package com.squareup.picasso;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface c_2 {
    a_2 a(Uri uri, boolean localCacheOnly) throws IOException;

    /** The image response from downloader. */
    class a_2 {
        final InputStream a;

        final boolean b;

        public a_2(InputStream body, boolean cached) {
            this.a = body;
            this.b = cached;
        }
    }
}
