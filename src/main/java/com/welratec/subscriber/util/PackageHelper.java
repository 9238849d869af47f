package com.welratec.subscriber.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

import com.welratec.subscriber.log.LogManager;

// 获取包的信息(版本号、版本名、渠道号、APPKEY等)
public class PackageHelper {
	
	private static final String TAG = "PkgHelper";
	
	// Channel key name that stored in AndroidManifest.xml
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    /**
     * Both keys are read from the application's manifest meta-data.
     */
    private static final String APP_KEY_KEY = "UMENG_APPKEY";

    /**
     * Get current info from Android Manifest xml.
     * @param context The application context to retrieve the ApplicationInfo.
     * @return Channel indicator.
     */
    public static String getChannel(Context context) {
    	// "" is returned only when the package lookup fails. A missing key gives null from
    	// getString.
    	String channel = "";
        try {
        	ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        	// Requires a meta-data block in the manifest. Without one, metaData is null, and only
        	// NameNotFoundException is caught.
        	channel = appInfo.metaData.getString(CHANNEL_KEY);
        } catch (NameNotFoundException e) {
            LogManager.getInstance().error(TAG, e.getMessage());
        }
        return channel;
    }
    
    /**
     * Get current info from Android Manifest xml.
     * @param context The application context to retrieve the ApplicationInfo.
     * @return AppKey indicator.
     */
    public static String getAppKey(Context context) {
    	// Same rules as getChannel: "" on lookup failure, null when the key is absent, and a
    	// meta-data block is required.
    	String appKey = "";
        try {
        	ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        	appKey = appInfo.metaData.getString(APP_KEY_KEY);
        } catch (NameNotFoundException e) {
            LogManager.getInstance().error(TAG, e.getMessage());
        }
        return appKey;
    }
    
    /**
     * Get current application version from Android Manifest xml.
     * @param context The application context to retrieve the ApplicationInfo.
     * @return Version code
     */
    public static int getVersionCode(Context context) {
    	// 0 is returned when the package lookup fails.
    	int versionCode = 0;
        try {
        	PackageInfo pkgInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        	versionCode = pkgInfo.versionCode;
        } catch (NameNotFoundException e) {
            LogManager.getInstance().error(TAG, e.getMessage());
        }
    	return versionCode;
    }
    
    /**
     * Get current application version from Android Manifest xml.
     * @param context The application context to retrieve the ApplicationInfo.
     * @return Version name
     */
    public static String getVersionName(Context context) {
    	// "" is returned when the package lookup fails.
    	String versionName = "";
        try {
        	PackageInfo pkgInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        	versionName = pkgInfo.versionName;
        } catch (NameNotFoundException e) {
            LogManager.getInstance().error(TAG, e.getMessage());
        }
    	return versionName;
    }
    
    /**
     * Get current application name from Android Manifest xml.
     * @param context The application context to retrieve the ApplicationInfo.
     * @return Application name
     */
    public static String getAppName(Context context) {
    	// "" is returned when the package lookup fails.
    	String appName = "";
        try {
        	PackageInfo pkgInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        	appName = pkgInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (NameNotFoundException e) {
            LogManager.getInstance().error(TAG, e.getMessage());
        }
    	return appName;
    }
    
    /**
     * Returns false for a null or empty newVersionName.
     */
    public static boolean isUpdateRequired(Context context, String newVersionName){
    	boolean updateRequired = false;
    	if(!TextUtils.isEmpty(newVersionName)){
    		String version = getVersionName(context);
    		// Version names are compared part by part numerically, e.g. "1.9" against "1.10"
    		// requires an update.
    		if(compareVersions(version, newVersionName) < 0){
    			updateRequired = true;
    		}
    	}
    	return updateRequired;
    }

    private static int compareVersions(String a, String b) {
    	String[] pa = a.split("\\.");
    	String[] pb = b.split("\\.");
    	for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
    		String x = i < pa.length ? pa[i].trim() : "0";
    		String y = i < pb.length ? pb[i].trim() : "0";
    		int c;
    		try {
    			c = Long.valueOf(x).compareTo(Long.valueOf(y));
    		} catch (NumberFormatException e) {
    			c = x.compareTo(y);
    		}
    		if (c != 0) {
    			return c;
    		}
    	}
    	return 0;
    }
}
