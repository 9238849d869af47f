/*
 * Static helpers for the tunnel: turning a Bundle into RPC key/value entries, checking installed
 * or downloaded packages, hashing files, preparing a download directory on external storage,
 * parsing timestamps and logging download-meta requests and responses. The package, hashing and
 * conversion helpers are synchronized on the class, so they never run at the same time as each
 * other; the rest take no lock. Most failures end in a logged error or a fallback value (null, 0,
 * false or the current time) rather than an exception.
 */
package com.alipay.mobile.datatunnel.ext;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.alipay.mobile.datatunnel.ext.res.ResMeta;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.DownloadMetaRequest;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.DownloadMetaResponse;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.MapConstructor;
import com.download.c.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TunnelUtil {
    private static final String LOG_TAG = "AlipayDataTunnel/Util";
    private static final String ROOT_DIR_NAME = "ExtDataTunnel";

    /**
     * Each key becomes one entry whose value comes from getString, so a value that is not a String
     * yields a null value; entry order follows the Bundle's keySet.
     */
    public static synchronized List<MapConstructor> toMapConstructors(Bundle bundle) {
        ArrayList<MapConstructor> arrayList = new ArrayList<>();
        for (String str : bundle.keySet()) {
            MapConstructor mapEntryVo = new MapConstructor();
            mapEntryVo.setKey(str);
            mapEntryVo.setValue(bundle.getString(str));
            arrayList.add(mapEntryVo);
        }
        return arrayList;
    }

    public static synchronized boolean isAppInstalled(Context context, ResMeta resMeta) {
        boolean installed = false;
        try {
            // A missing package throws NameNotFoundException, which is caught and leaves installed
            // false.
            if (context.getPackageManager().getApplicationInfo(resMeta.getPackageName(), 0) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    public static synchronized int getArchiveIcon(Context context, ResMeta resMeta) {
        PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(resMeta.getFilePath(), 1);
        // Reads package info from the downloaded archive at the meta's file path; 0 is returned
        // when that file cannot be parsed as a package.
        if (archiveInfo == null) {
            return 0;
        }
        return archiveInfo.applicationInfo.icon;
    }

    /** Returns the MD5 of the file's content, or null if it cannot be read. */
    public static synchronized String computeMd5(File file) {
        String md5 = null;
        byte[] buffer = new byte[1024];
        InputStream stream = null;
        try {
            stream = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads 1 KB chunks until read returns -1 at end of stream; the stream is closed in
            // finally on every path.
            while (true) {
                int read = stream.read(buffer);
                if (read <= 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
            // Any failure, including a missing file or an unavailable MD5 algorithm, leaves md5
            // null.
            md5 = HexUtil.toHexString(digest.digest());
        } catch (Exception e) {
            Logger.error(LOG_TAG, "exception when md5");
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

    /**
     * Builds <external storage>/ExtDataTunnel/<subDirName>, creating each level with mkdir. It
     * returns null when storage is not mounted, or when either level exists as a file or cannot be
     * created. For example, subDirName "apk" gives ".../ExtDataTunnel/apk".
     */
    public static String createDownloadDir(String subDirName) {
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return null;
        }
        String str = String.valueOf(Environment.getExternalStorageDirectory().getPath()) + File.separatorChar + "ExtDataTunnel";
        File file = new File(str);
        if (!file.exists()) {
            // mkdir creates only one level, which is why the root is handled before the
            // subdirectory.
            if (!file.mkdir()) {
                Logger.error(LOG_TAG, "fail to creat " + subDirName + " dir:" + str);
                return null;
            }
        } else if (!file.isDirectory()) {
            Logger.error(LOG_TAG, String.valueOf(subDirName) + " dir exist,but not directory:" + str);
            return null;
        }
        String str2 = String.valueOf(str) + File.separatorChar + subDirName;
        File file2 = new File(str2);
        if (!file2.exists()) {
            if (!file2.mkdir()) {
                Logger.error(LOG_TAG, "fail to creat " + subDirName + " dir:" + str2);
                return null;
            }
        } else if (!file2.isDirectory()) {
            Logger.error(LOG_TAG, String.valueOf(subDirName) + " dir exist,but not directory:" + str2);
            return null;
        }
        return str2;
    }

    /**
     * Parses with the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns epoch
     * milliseconds; null or any other layout falls back to the current time.
     */
    public static long parseTimeMillis(String str) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(LOG_TAG, "解析时间异常，就用当前时间！");
            return System.currentTimeMillis();
        }
    }

    /**
     * Uses the same pattern and fallback as parseTimeMillis, but returns a Date.
     */
    public static Date parseDate(String str) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(LOG_TAG, "解析时间异常，就用当前时间！");
            return new Date(System.currentTimeMillis());
        }
    }

    /**
     * Logs the request between banner lines; a null request is logged as an error and skips the
     * closing banner.
     */
    public static void logRequest(DownloadMetaRequest downloadMetaRequest) {
        Logger.debug(LOG_TAG, "================getDownloadMeta request : ============");
        if (downloadMetaRequest == null) {
            Logger.error(LOG_TAG, "request: " + downloadMetaRequest);
            return;
        }
        Logger.info(LOG_TAG, downloadMetaRequest.toString());
        Logger.debug(LOG_TAG, "======================================================");
    }

    /**
     * Mirror of logRequest for the response.
     */
    public static void logResponse(DownloadMetaResponse downloadMetaResponse) {
        Logger.debug(LOG_TAG, "================getDownloadMeta response : ============");
        if (downloadMetaResponse == null) {
            Logger.error(LOG_TAG, "response: " + downloadMetaResponse);
            return;
        }
        Logger.info(LOG_TAG, downloadMetaResponse.toString());
        Logger.debug(LOG_TAG, "======================================================");
    }

    public static void doNothing() {
    }
}
