/*
 * Stores strings and JSON-serialised objects as one file per key, named by Md5Utils.getMd5 of the
 * key, under an app cache directory. getInstance keeps one instance per resolved directory. Each
 * writeString totals the regular files in that directory. If the total exceeds the trimmer's limit
 * (2 MB by default), the single oldest file is deleted. readString and readObject delete an entry
 * when reading or parsing it throws. When touch-on-read is set, a successful read refreshes the
 * file's timestamp.
 */
package com.welratec.subscriber.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welratec.subscriber.io.SecureFileInputStream;
import com.welratec.subscriber.io.SecureFileOutputStream;
import com.welratec.subscriber.log.LogManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

// 以JSON方式缓存对象信息
public class HttpCache {
    
    private static final String TAG = "SpiderHttpCache";
    private static String DIR_NAME = "HTTP";
    /**
     * Keyed by the resolved directory path, so two calls whose subPath resolves to the same path
     * share one instance.
     */
    private static HashMap<String, HttpCache> instances = new HashMap<String, HttpCache>();
    private Context context;
    private String cacheDir;
    private CacheTrimmer trimmer = null;
    /**
     * When true, each successful read sets the file's last-modified time to now. Trimming then
     * removes the least recently read file instead of the oldest written one.
     */
    private boolean touchOnRead;
    
    public static HttpCache getInstance(Context context){
        return getInstance(context, null, false);
    }
    
    public static HttpCache getInstance(Context context, String subPath, boolean touchOnRead){
        // If buildCacheDir returns null, null becomes both the map key and the instance's
        // directory, and ensureDirExists skips creating it.
        String cacheDir = buildCacheDir(context, subPath);
        HttpCache cache = instances.get(cacheDir);
        if(cache == null){
            // The application context is kept rather than the caller's, so a cached instance does
            // not hold on to an activity.
            cache = new HttpCache(context.getApplicationContext(), cacheDir);
            // touchOnRead is applied only when the instance is first created. Later calls with a
            // different flag get the existing instance unchanged.
            cache.touchOnRead = touchOnRead;
            instances.put(cacheDir, cache);
        }
        return cache;
    }

    private HttpCache(Context context, String cacheDir) {
        this.context = context;
        this.cacheDir = cacheDir;
        // A maxSize of -1 makes isOverLimit use DEFAULT_MAX_SIZE.
        trimmer = new CacheTrimmer(-1, -1, cacheDir);
        this.ensureDirExists();
    }
    
    private void ensureDirExists(){
        if(!TextUtils.isEmpty(cacheDir)){
            File dir = new File(cacheDir);
            // mkdirs also creates missing parent directories. It returns false, without throwing,
            // if the directory already exists or cannot be made.
            dir.mkdirs();
        }
    }
    
    
    //**************************************************************************************************************************
    // 操作1:获取缓存对应的文件
    //**************************************************************************************************************************
    private static String buildCacheDir(Context context, String subPath) {
        String filePath = null;
        try{
            // External cache is used only when it is mounted, not removable and available.
            // Otherwise the internal cache is used. Either way the path ends in /HTTP, plus
            // /subPath when one is given.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !Environment.isExternalStorageRemovable()
                    && context.getExternalCacheDir() != null) {
                filePath = context.getExternalCacheDir().getPath()
                        + File.separator + DIR_NAME;
            } else {
                filePath = context.getCacheDir().getPath() + File.separator
                        + DIR_NAME;
            }
        }catch(Exception e){
            // Any exception leaves filePath null and is only printed, so the caller receives null
            // instead of an error.
            e.printStackTrace();
        }
        
        // A subPath is appended only when a base path was found. For example, subPath "list" gives
        // <cache>/HTTP/list, while a null or empty subPath leaves <cache>/HTTP.
        if (!TextUtils.isEmpty(subPath) && !TextUtils.isEmpty(filePath)) {
            filePath += File.separator + subPath;
        }
        
        return filePath;
    }
    
    /**
     * 根据key生成文件名
     * @param hashKey
     */
    private String toFileName(String hashKey){
        // Keys such as URLs contain slashes and other characters, so the file name comes from the
        // hash, not from the key itself.
        return Md5Utils.getMd5(hashKey);
    }

    /**
     * 获取Cache文件
     * @param hashKey
     */
    public File getCacheFile(String hashKey) {
        String fileName = toFileName(hashKey);
        File folder = new File(cacheDir);
        // Recreates the directory if clear() or anything else deleted it after construction, so
        // writes still find a folder.
        if(!folder.exists()){
            folder.mkdirs();
        }
        return new File(cacheDir, fileName);
    }
    
    
    //**************************************************************************************************************************
    // 操作2:写入缓存
    //**************************************************************************************************************************
    public void writeString(String hashKey, String value){
        File cacheFile = this.getCacheFile(hashKey);
        BufferedWriter output = null;
        try {
            // Encodes with the platform default charset. readFile decodes with the same default,
            // so the two must stay matched.
            OutputStreamWriter streamWriter = new OutputStreamWriter(new SecureFileOutputStream(cacheFile));
            output = new BufferedWriter(streamWriter);
            output.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(output != null){
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only one file, the oldest, is removed per write. For example, with a 2 MB limit and 2.5
        // MB stored, one file is deleted even if the total stays over the limit, and later writes
        // trim further.
        if (trimmer.isOverLimit()) {
            trimmer.trimOldest();
        }
    }
    
    
    public void writeObject(String key, Object value){
        try {
            // Serialisation and write errors are logged, not thrown, so the caller cannot tell
            // whether the value was stored.
            String content = JSONObject.toJSONString(value);
            writeString(key, content);
        } catch (Exception e) {
            LogManager.getInstance().error(TAG, e.getMessage());
        }
    }
    
    
    //**************************************************************************************************************************
    // 操作3:读取缓存
    //**************************************************************************************************************************
    public String readString(String hashKey){
        String value = null;
        try {
            // readFile catches its own errors and returns the characters read so far, so a missing
            // file gives an empty string, not null.
            value = readFile(getCacheFile(hashKey));
        } catch (Exception e) {
            LogManager.getInstance().error(TAG, e.getMessage());
            this.remove(hashKey);
        }
        return value;
    }
    
    public Object readObject(String hashKey, Type type){
        Object object = null;
        try {
            String content = readString(hashKey);
            // Empty content, from a missing or empty file, returns null without trying to parse.
            if(!TextUtils.isEmpty(content)){
                object = JSON.parseObject(content, type);
            }
        } catch (Exception e) {
            LogManager.getInstance().error(TAG, e.getMessage());
            // A file that cannot be parsed as the given type is deleted, so the next read does not
            // fail the same way.
            this.remove(hashKey);
        }
        return object;
    
    }
    
    public <T> T readAs(String hashKey, Class<T> clazz){
        T ret = null;
        try {
            String content = readString(hashKey);
            // Unlike readObject, this method does not skip empty content before parsing, and it
            // keeps a file that fails to parse.
            ret = JSON.parseObject(content, clazz);
        } catch (Exception e) {
            LogManager.getInstance().error(TAG, e.getMessage());
        }
        return ret;
    }

    //**************************************************************************************************************************
    // 操作4:移除一个或所有的缓存
    //**************************************************************************************************************************
    public void remove(String hashKey) {
        File cacheFile = getCacheFile(hashKey);
        if(cacheFile.exists()){
            cacheFile.delete();
        }
    }
    
    /**
     * Removes the instance's directory as well as its files. getCacheFile recreates the directory
     * on next use, and the instance stays in the instances map.
     */
    public void clear(){
        // 目录非空时 File.delete() 无效，需逐个删除
        deleteRecursive(cacheDir);
    }
    
    public static void clearCache(Context context){
        // Deletes the base HTTP directory, which holds every subPath directory, so the files of
        // all instances go at once.
        deleteRecursive(buildCacheDir(context, null));
    }
    
    /**
     * Works depth-first, removing a directory's contents before the directory itself. A path that
     * does not exist is ignored.
     */
    public static void deleteRecursive(String fileName) {
        File file = new File(fileName);
        if(file.exists()){
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                for (File childFile : childFiles) {
                    deleteRecursive(childFile.getAbsolutePath());
                }
            }
            file.delete();
        }
    }
    
    
    /**
     * 读取文件
     * @param fileCache
     */
    private String readFile(File fileCache) {
        // Characters are copied as stored, so line breaks inside a stored value are kept.
        StringBuilder builder = new StringBuilder();
        if (fileCache != null) {
            BufferedReader reader = null;
            int c;
            try {
                reader = new BufferedReader(new InputStreamReader(new SecureFileInputStream(fileCache)));
                while ((c = reader.read()) != -1) {
                    builder.append((char) c);
                }
                
                // The timestamp is refreshed only after the whole file has been read without an
                // exception.
                if(this.touchOnRead){
                    trimmer.touch(fileCache);
                }
            } catch (Exception ioe) {
                ioe.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LogManager.getInstance().error(TAG, e.getMessage());
                    }
                }
            }
        }
        return builder.toString();
    }
    

    /**
     * Works directly on the directory listing, so its size and age rules cover every regular file
     * in cacheDir, including files not written by this instance.
     */
    class CacheTrimmer {
        private String cacheDir;
        private long interval;
        private long maxSize;
        /**
         * 2 * 1024 * 1024 = 2,097,152 bytes.
         */
        private long DEFAULT_MAX_SIZE = 2 * 1024 * 1024;

        public CacheTrimmer(long maxSize, long interval, String cacheDir) {
            this.maxSize = maxSize;
            this.interval = interval;
            this.cacheDir = cacheDir;
        }

        /**
         * Setting the modification time to now moves the file to the end of the oldest-first order
         * that trimOldest uses.
         */
        public void touch(File file) {
            long now = System.currentTimeMillis();
            if (file != null && file.exists()) {
                file.setLastModified(now);
            }
        }

        public void trimOldest() {
            File cacheDirObject = new File(cacheDir);
            if (!cacheDirObject.exists()) {
                cacheDirObject.mkdirs();
            }
            // Sorting oldest first puts the file to remove at index 0. Files with equal times keep
            // their listing order, because Collections.sort is stable.
            List<File> allFiles = Arrays.asList(cacheDirObject.listFiles(new FileOnlyFilter(this)));
            Collections.sort(allFiles, new FileTimeComparator(this));
            // With only one file nothing is deleted, so a single entry larger than the limit is
            // kept. For example, one 3 MB file stays, and each later write checks the size again.
            if (allFiles.size() > 1) {
                File firstFile = allFiles.get(0);
                firstFile.delete();
            }
        }

        public boolean isOverLimit() {
            File dir = new File(cacheDir);
            // The -1 sentinel is replaced by DEFAULT_MAX_SIZE the first time this runs, and the
            // field keeps that value afterwards.
            maxSize = maxSize == -1 ? DEFAULT_MAX_SIZE : maxSize;
            long total = 0;
            File[] files = dir.listFiles(new FileOnlyFilter(this));
            if (files != null) {
                for (File f : files) {
                    // Only regular files directly in cacheDir count. Files inside subdirectories
                    // are not added.
                    total += f.length();
                }
            }
            // The test is strictly greater, so a total exactly equal to the limit is not over.
            return total > maxSize;
        }
    }

    /**
     * Orders cache files oldest first (by last-modified time), so trimOldest deletes the oldest.
     */
    static class FileTimeComparator implements Comparator<File> {
        final CacheTrimmer trimmer;

        FileTimeComparator(CacheTrimmer trimmer) {
            this.trimmer = trimmer;
        }

        @Override
        public int compare(File lhs, File rhs) {
            long l = lhs.lastModified();
            long r = rhs.lastModified();
            // Comparing directly, instead of subtracting the two longs and casting to int, avoids
            // overflow that could misorder files.
            return l < r ? -1 : (l == r ? 0 : 1);
        }
    }

}
