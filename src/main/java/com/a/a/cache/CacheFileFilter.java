/*
 * Filename filter that accepts only files whose name carries the cache prefix used by the cache
 * store.
 */
package com.a.a.cache;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFileFilter implements FilenameFilter {
    CacheFileFilter() {
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith("bfd_cached_");
    }
}
