/*
 * Caches strings, and objects as fastjson JSON, in one file per key under an app cache directory,
 * with one shared instance per resolved directory. getInstance picks the external cache when
 * external storage is mounted and not removable, otherwise the internal cache. It adds an HTTP
 * folder and an optional name, then reuses the instance kept in a static map. Every write goes
 * through writeString, which then asks the inner SizeLimiter whether the directory's files exceed
 * the limit and, if so, deletes the oldest file. Reads go through getString and readFile, and the
 * object getters parse the text returned.
 */
package com.welratec.lib.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welratec.subscriber.io.SecureFileInputStream;
import com.welratec.subscriber.io.SecureFileOutputStream;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.Md5Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HttpCache {
    private static final String TAG = "SpiderHttpCache";

    private String cacheDir;
    private Context context;
    private SizeLimiter sizeLimiter;
    private static String CACHE_DIR_NAME = "HTTP";
    private boolean trimOnRead;

    /**
     * Instances are keyed by the resolved directory path, so calls with the same cache name share
     * one object and its size limiter; clear() deletes files but leaves the instance in this map.
     */
    private static HashMap<String, HttpCache> instances = new HashMap<String, HttpCache>();

    public static HttpCache getInstance(Context context) {
        return getInstance(context, null, false);
    }

    /**
     * The directory is resolved on every call before the map lookup. Only the application context
     * is stored, so a cached instance does not hold on to the caller's Activity.
     */
    public static HttpCache getInstance(Context context, String cacheName, boolean encrypt) {
        String cacheDir = resolveCacheDir(context, cacheName);
        HttpCache cache = instances.get(cacheDir);
        if (cache == null) {
            cache = new HttpCache(context.getApplicationContext(), cacheDir);
            instances.put(cacheDir, cache);
        }
        return cache;
    }

    private HttpCache(Context ctx, String cacheDir) {
        this.context = ctx;
        this.cacheDir = cacheDir;
        // A limit of -1 makes isOverLimit fall back to maxSize (2 MB). The directory is created
        // here so the first write has somewhere to go.
        this.sizeLimiter = new SizeLimiter(-1, -1, cacheDir);
        createCacheDir();
    }

    private void createCacheDir() {
        if (!TextUtils.isEmpty(cacheDir)) {
            new File(cacheDir).mkdirs();
        }
    }

    /**
     * Returns the cache path plus /HTTP, or plus /HTTP/img when cacheName is "img". If the storage
     * lookup throws, the result is null and no name is appended.
     */
    private static String resolveCacheDir(Context context, String cacheName) {
        String dir = null;
        try {
            // 外部存储已挂载且不可移除时使用外部缓存目录
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !Environment.isExternalStorageRemovable()
                    && context.getExternalCacheDir() != null) {
                dir = context.getExternalCacheDir().getPath() + File.separator + CACHE_DIR_NAME;
            } else {
                dir = context.getCacheDir().getPath() + File.separator + CACHE_DIR_NAME;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(cacheName) && !TextUtils.isEmpty(dir))
            dir += File.separator + cacheName;
        return dir;
    }

    private String encodeKey(String key) {
        return Md5Utils.getMd5(key);
    }

    /**
     * The key is passed through Md5Utils.getMd5 and the result becomes the file name, so every key
     * maps to a flat file directly in cacheDir. The directory is recreated here because clear()
     * may have removed it.
     */
    public File getCacheFile(String key) {
        // 将key转换为文件名
        String fileName = encodeKey(key);
        File tempDir = new File(cacheDir);
        if (!tempDir.exists())
            tempDir.mkdirs();
        return new File(cacheDir, fileName);
    }

    /**
     * 将字符串缓存至文件
     */
    public void writeString(String key, String data) {
        // A write replaces any earlier content for the key. Exceptions are only printed, so the
        // caller gets no sign that a write failed.
        File file = getCacheFile(key);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new SecureFileOutputStream(file)));
            writer.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The size check runs after the write, so the new file counts toward the total; as the
        // newest file it sorts last in trimOldest.
        if (sizeLimiter.isOverLimit()) {
            sizeLimiter.trimOldest();
        }
    }

    public void putObject(String key, Object o) {
        try {
            // If serialization throws, the error is logged and nothing is written.
            String json = JSONObject.toJSONString(o);
            writeString(key, json);
        } catch (Exception e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }
    }

    /**
     * When the try block throws, the entry is removed and null is returned. readFile catches its
     * own read errors, so an unreadable file usually comes back as an empty string rather than
     * null.
     */
    public String getString(String key) {
        String data = null;
        try {
            data = readFile(getCacheFile(key));
        } catch (Exception e) {
            Logger.getInstance().d(TAG, e.getMessage());
            remove(key);
        }
        return data;
    }

    /**
     * The emptiness check turns an empty read into null without parsing. A parse failure deletes
     * the entry, so a corrupt file is not parsed again.
     */
    public Object getObject(String key, Type type) {
        Object object = null;
        try {
            String json = getString(key);
            if (!TextUtils.isEmpty(json)) {
                object = JSON.parseObject(json, type);
            }
        } catch (Exception e) {
            Logger.getInstance().d(TAG, e.getMessage());
            remove(key);
        }
        return object;
    }

    /**
     * Unlike the Type overload, this one has no empty check, and when parsing throws it leaves the
     * file in place and returns null.
     */
    public <T extends Object> T getObject(String key, Class<T> clz) {
        T object = null;
        try {
            object = JSON.parseObject(getString(key), clz);
        } catch (Exception e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }
        return object;
    }

    /**
     * 将缓存文件删除
     */
    public void remove(String key) {
        File file = getCacheFile(key);
        if (file.exists())
            file.delete();
    }

    /**
     * 删除该缓存
     */
    public void clear() {
        // deleteRecursive also removes cacheDir itself; getCacheFile recreates it on the next
        // access.
        File dir = new File(cacheDir);
        if (dir.exists()) {
            deleteRecursive(cacheDir);
        }
    }

    /**
     * 清除所有的缓存文件
     */
    public static void clearAll(Context context) {
        // Resolving with no name gives the base HTTP directory, so every named cache below it is
        // deleted too. Instances in the map stay and recreate their directories on next use.
        String dir = resolveCacheDir(context, null);
        deleteRecursive(dir);
    }

    /**
     * Works depth-first: children go before their directory, because File.delete does not remove a
     * directory that is not empty.
     */
    public static void deleteRecursive(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteRecursive(child.getAbsolutePath());
                }
            }
            file.delete();
        }
    }

    /**
     * 读取文件内容
     */
    private String readFile(File file) {
        // Reads one char at a time with the platform default charset, the same one the writer in
        // writeString uses.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            if (file != null) {
                reader = new BufferedReader(new InputStreamReader(new SecureFileInputStream(file)));
                int c;
                while ((c = reader.read()) != -1) {
                    // Characters are copied as stored, so line terminators are kept.
                    builder.append((char) c);
                }
                // When trimOnRead is true, resetting the modification time makes a read count as
                // use, so trimOldest evicts by last access instead of last write.
                if (trimOnRead) {
                    // 更新访问时间
                    sizeLimiter.touch(file);
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and the text gathered so far is still returned.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
            }
        }
        return builder.toString();
    }

    /**
     * Measures one cache directory and evicts by file modification time. It looks only at plain
     * files directly in dir, so named sub-caches below it are neither counted nor removed.
     */
    private class SizeLimiter {
        /**
         * 2 MB, that is 2,097,152 bytes, used when the limit passed in is -1.
         */
        private long maxSize = 1024 * 1024 * 2;
        private long sizeLimit;
        private long lastAccess;
        private String dir;

        public SizeLimiter(long sizeLimit, long lastAccess, String dir) {
            this.sizeLimit = sizeLimit;
            this.lastAccess = lastAccess;
            this.dir = dir;
        }

        public void touch(File file) {
            long now = System.currentTimeMillis();
            if (file != null && file.exists()) {
                file.setLastModified(now);
            }
        }

        public void trimOldest() {
            File sDir = new File(dir);
            if (!sDir.exists())
                sDir.mkdirs();
            // Only plain files pass the filter, so subdirectories for named caches survive
            // trimming.
            File files[] = sDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    File f = new File(dir, filename);
                    return f.isFile();
                }
            });
            // 按修改时间从旧到新排序
            List<File> fileList = Arrays.asList(files);
            // Comparing the sign of the difference avoids casting a long difference to int, which
            // could overflow and flip the order.
            Collections.sort(fileList, new Comparator<Object>() {
                @Override
                public int compare(Object object1, Object object2) {
                    return compareFiles((File) object1, (File) object2);
                }

                public int compareFiles(File file1, File file2) {
                    long diff = file1.lastModified() - file2.lastModified();
                    return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
                }
            });
            // Only the single oldest file is deleted per call, and never the last one left. A
            // single file larger than the limit stays, and a directory far over the limit shrinks
            // by one file per write.
            if (fileList.size() > 1)
                fileList.get(0).delete();
        }

        public boolean isOverLimit() {
            File sDir = new File(dir);
            // A limit of -1 is replaced by maxSize on the first check and kept from then on.
            sizeLimit = sizeLimit == -1 ? maxSize : sizeLimit;
            if (!sDir.exists())
                return false;
            long total = 0;
            File[] files = sDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile())
                        total += f.length();
                }
            }
            // The comparison is strict, so exactly 2,097,152 bytes does not count as over the
            // limit.
            return total > sizeLimit;
        }
    }
}
