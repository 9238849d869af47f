/*
 * Caches strings and JSON-serialized objects on disk, one file per key, named by hashing the key.
 * getInstance resolves a directory and returns one shared instance per directory path. The
 * directory is the external cache when it is mounted and not removable, otherwise the internal
 * cache, plus an optional subfolder. writeToFile stores the text and then asks the nested trimmer
 * whether the directory's files exceed the size limit; if so, the file with the oldest
 * modification time is deleted. Reads go through getString, which deletes the entry when reading
 * fails, and getObject and getTypedObject parse that string with fastjson.
 */
package com.welratec.subscriber.ui.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welratec.subscriber.util.Md5Utils;
import com.welratec.subscriber.io.SecureFileInputStream;
import com.welratec.subscriber.io.SecureFileOutputStream;
import com.welratec.lib.log.Logger;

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

/**
 * http响应的磁盘缓存，以key的md5作为文件名
 */
public class HttpDiskCache {

    private static final String TAG = "SpiderHttpCache";
    /** 磁盘缓存文件夹名字 */
    private static String cacheDirName = "HTTP";

    public static HttpDiskCache getInstance(Context context) {
        // Uses the base cache folder with no subfolder.
        return getInstance(context, null, false);
    }

    private String cacheDir;
    private Context context;

    private boolean trimEnabled;

    private FileCacheTrimmer trimmer;

    /**
     * Instances are keyed by resolved directory path, so repeated calls for the same path return
     * the same object instead of a second cache over the same files.
     */
    private static HashMap<String, HttpDiskCache> instances = new HashMap<String, HttpDiskCache>();

    /**
     * @param context
     * @param subCacheDirName 该缓存的子存储文件夹
     * @param autoTrimDiskCache 未使用
     */
    public static HttpDiskCache getInstance(Context context, String subCacheDirName,
            boolean autoTrimDiskCache) {
        String dir = resolveDirPath(context, subCacheDirName);

        HttpDiskCache cache = instances.get(dir);

        if (cache == null) {
            cache = new HttpDiskCache(context, dir);

            instances.put(dir, cache);
        }

        return cache;
    }

    private HttpDiskCache(Context context, String cacheDir) {
        this.context = context;
        this.cacheDir = cacheDir;

        // A limit of -1 makes exceedsLimit fall back to the trimmer's 2 MB default.
        trimmer = new FileCacheTrimmer(-1, -1, cacheDir);
        // The directory is created eagerly but skipped when the path could not be resolved.
        createCacheDir();
    }

    private void createCacheDir() {
        if (!TextUtils.isEmpty(cacheDir)) {
            File fileDir = new File(cacheDir);
            fileDir.mkdirs();
        }
    }

    private static String resolveDirPath(Context context, String subCacheDirName) {
        String cacheDir = null;
        try {
            // If resolution throws, for example because getExternalCacheDir returned null, the
            // exception is printed and the path stays null.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !Environment.isExternalStorageRemovable()) {
                cacheDir = context.getExternalCacheDir().getPath() + File.separator + cacheDirName;
            } else {
                cacheDir = context.getCacheDir().getPath() + File.separator + cacheDirName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A subfolder is appended only when both parts are non-empty, e.g. ".../cache/HTTP" and
        // "user" give ".../cache/HTTP/user".
        if (!TextUtils.isEmpty(subCacheDirName) && !TextUtils.isEmpty(cacheDir)) {
            cacheDir += (File.separator + subCacheDirName);
        }

        return cacheDir;
    }

    private String toFileName(String key) {
    	// Equal keys always hash to the same name, so a write and a later read of one key meet at
    	// the same file.
    	return Md5Utils.getMd5(key);
    }

    /**
     * 获取key相同的缓存文件. 注意，如果要根据缓存文件的lastupdate时间做处理，需要在外头做同步
     */
    public File getCacheFile(String key) {
        String fileName = toFileName(key);
        File cacheFileDir = new File(cacheDir);
        // Recreates the folder in case clear or deleteRecursive removed it after construction.
        if (!cacheFileDir.exists()) {
            cacheFileDir.mkdirs();
        }
        return new File(cacheDir, fileName);
    }

    public void writeToFile(String key, String content) {
        File file = getCacheFile(key);
        BufferedWriter bw = null;
        try {
            // Write errors are printed, not thrown, so the caller is not told when a file is
            // missing or only partly written.
            bw = new BufferedWriter(new OutputStreamWriter(new SecureFileOutputStream(file)));
            bw.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs after every write and deletes at most one file, so a single trim can leave the
        // directory still above its limit.
        if (trimmer.exceedsLimit()) {
            trimmer.trimOldest();
        }
    }

    public void putObject(String key, Object object) {
        try {
            // Serialization failures are only logged, and in that case nothing is written.
            String content = JSONObject.toJSONString(object);
            writeToFile(key, content);
        } catch (Exception e) {
            Logger.getInstance().d(TAG,e.getMessage());
        }
    }

    public String getString(String key) {
        String result = null;
        try {
            File file = getCacheFile(key);
            // readFile wraps any read failure in a RuntimeException; it is caught here, the
            // entry's file is deleted and null is returned.
            result = readFile(file);
        } catch (Exception e) {
            Logger.getInstance().d(TAG,e.getMessage());
            removeEntry(key);
        }
        return result;
    }

    public Object getObject(String key,Type clzz) {
        Object result = null;
        try {
            String content = getString(key);
            // Null or empty content yields null without attempting to parse.
            if(!TextUtils.isEmpty(content)) {
            	result = JSON.parseObject(content,clzz);
            }
        } catch (Exception e) {
            Logger.getInstance().d(TAG,e.getMessage());
            // A parse failure deletes the entry so the same bad file is not parsed again on the
            // next call.
            removeEntry(key);
        }
        return result;
    }

    public <T> T getTypedObject(String key, Class<T> clz) {
        T result = null;
        try {
            String content = getString(key);
            // Unlike getObject, there is no empty-content check here and a parse failure keeps the
            // file; on an exception the result stays null.
            result = JSON.parseObject(content, clz);
        } catch (Exception e) {
            Logger.getInstance().d(TAG,e.getMessage());
        }
        return result;
    }

    public void removeEntry(String key) {
        File entryFile = getCacheFile(key);

        if (entryFile.exists()) {
            entryFile.delete();
        }

    }

    public void clear() {
        File dir = new File(cacheDir);
        if (dir.exists()) {
            // Removes the directory itself as well; getCacheFile recreates it on the next access.
            deleteRecursive(cacheDir);
        }
    }

    public static void clearCache(Context context) {
        // Targets the base folder, so the files and subfolders of every instance are removed.
        deleteRecursive(resolveDirPath(context, null));
    }

    public static void deleteRecursive(String fileOrDirPath) {
        File file = new File(fileOrDirPath);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] list = file.listFiles();
                for (File f : list) {
                    // Children are deleted before their parent because File.delete fails on a
                    // non-empty directory.
                    deleteRecursive(f.getAbsolutePath());
                }
            }
            file.delete();
        }
    }
    
    /**
     * Lines are joined without separators, so line breaks in stored content are lost. A read
     * failure throws, so no partial text is returned.
     */
    private String readFile(File file) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        if (file != null) {
            try {
                String tempStr;
                br = new BufferedReader(new InputStreamReader(new SecureFileInputStream(file)));
                while ((tempStr = br.readLine()) != null) {
                    sb.append(tempStr);
                }

                // Refreshing the modification time marks a file as recently used, so trimOldest
                // deletes it later than files that were not read.
                if (trimEnabled) {
                    trimmer.touch(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrown so callers never receive partial text and getString can drop the entry.
                throw new RuntimeException(e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        Logger.getInstance().d(TAG,e.getMessage());
                    }
                }

            }
        }

        // A null file gives an empty string.
        return sb.toString();
    }

    /**
     * Keeps the directory near a byte limit by evicting files in order of modification time.
     */
    private class FileCacheTrimmer {
        /**
         * Equals 2,097,152 bytes.
         */
        private long defaultLimit = 1024 * 1024 * 2;
        private long limit;
        private long reserved;
        private String dirPath = null;

        public FileCacheTrimmer(long limit, long reserved, String dirPath) {
            this.limit = limit;
            this.reserved = reserved;
            this.dirPath = dirPath;
        }

        /**
         * updates the access time <br>
         * Make sure to call this method in order to let the trimmer know which files can be deleted
         */
        public void touch(File file) {
            long currTime = System.currentTimeMillis();
            if (file != null && file.exists()) {
                file.setLastModified(currTime);
            }
        }

        /**
         * deletes the least recent used file in the directory
         */
        public void trimOldest() {
            File cacheDir = new File(dirPath);

            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // Only regular files are candidates, so subfolders are never evicted here.
            List<File> cacheFileList = Arrays.asList(cacheDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    File file = new File(dir, filename);
                    return file.isFile();
                }
            }));

            // 以最近一次更新时间升序排列
            Collections.sort(cacheFileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return compareByModified(o1, o2);
                }

                int compareByModified(File o1, File o2) {
                    // Comparing by sign instead of casting the long difference to int avoids
                    // overflow, e.g. a gap of 3,000,000,000 ms would wrap when cast.
                    long diff = o1.lastModified() - o2.lastModified();
                    return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
                }
            });

            // 删除第一个文件，即最老的文件
            if (cacheFileList.size() > 1) {
                cacheFileList.get(0).delete();
            }
        }

        /**
         * checks if we exceeded the limit
         * 
         * @return true if we did or false otherwise
         */
        public boolean exceedsLimit() {
            File cacheDir = new File(dirPath);

            // -1 selects the 2 MB default.
            long limit = this.limit == -1 ? defaultLimit : this.limit;
            if (!cacheDir.exists()) {
                return false;
            }
            long size = 0;
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        // Only top-level files are summed, so files inside subfolders do not
                        // count; e.g. 1.5 MB plus 0.7 MB gives 2.2 MB, which exceeds 2,097,152
                        // bytes.
                        size += f.length();
                    }
                }
            }
            // The check is strict, so a total exactly at the limit is not over it.
            return size > limit;

        }

    }
}
