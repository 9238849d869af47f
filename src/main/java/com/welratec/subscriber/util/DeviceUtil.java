/*
 * Reads device and environment facts through Android system services: network state from the
 * active NetworkInfo, the telephony device ID and operator, the Wi-Fi MAC, screen metrics, the
 * status bar height and location providers. getUniqueId chains these sources, trying the MAC, then
 * the telephony device ID, then a random UUID. The UUID is persisted through AppPreferences, so
 * later calls return the same value. The screen metric methods require the Context to be an
 * Activity.
 */
package com.welratec.subscriber.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.welratec.subscriber.app.AppPreferences;

import java.util.List;
import java.util.UUID;

/**
 * 设备相关工具类
 * 
 */
public class DeviceUtil {
	
	
	/**
	 * 网络是否可用 <br/>
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// No active network counts as not available.
		if (info != null) {
			return info.isAvailable();
		}
		return false;
	}

	/**
	 * 是否wifi连接 <br/>
	 */
	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 是否运营商连接 <br/>
	 */
	public static boolean isMobileConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * 获取活动网络信息 <br/>
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}
	
	public static TelephonyManager getTelephonyManager(Context context){
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	/**
	 * 获取设备号
	 */
	public static String getDeviceId(Context context) {
		return getTelephonyManager(context).getDeviceId();
	}
	
	/**
	 * 获取MAC地址
	 */
	public static String getMacAddress(Context context) {
		WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		String macAddress = "";
		try {
			// Colons are stripped, so aa:bb:cc:dd:ee:ff becomes aabbccddeeff; any exception, such
			// as a null connection info or a null MAC, leaves the empty string.
			String mac = wifiMgr.getConnectionInfo().getMacAddress();
			String macs[] = mac.split(":");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < macs.length; i++) {
				sb.append(macs[i]);
			}
			macAddress = sb.toString();
		} catch (Exception e) {
		}
		return macAddress;
	}
	
	/**
	 * 获取运营商 CM/CU/CT，默认CM
	 */
	public static String getOperator(Context context) {
		TelephonyManager tm = getTelephonyManager(context);
		String operator = "CM";
		try {
			// The subscriber ID is matched by its leading digits to CM, CU or CT; an unmatched ID,
			// a null ID or any exception keeps the default CM.
			String subscriberId = tm.getSubscriberId();
			if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
				operator = "CM";
			} else if (subscriberId.startsWith("46001")) {
				operator = "CU";
			} else if (subscriberId.startsWith("46003")) {
				operator = "CT";
			} else {
				operator = "CM";
			}
		} catch (Exception e) {
		}
		return operator;
	}
	
	/**
	 * 获取唯一标识 MAC->IMEI->uuid
	 */
	public static String getUniqueId(Context context) {
		String uniqueId = getMacAddress(context);
		// An empty MAC or the fixed value 020000000000 falls through to the telephony device ID; a
		// SecurityException there becomes null, so the UUID fallback below runs.
		if(TextUtils.isEmpty(uniqueId) || "020000000000".equals(uniqueId)){
			try {
				uniqueId = getDeviceId(context);
			} catch (SecurityException e) {
				uniqueId = null;
			}
		}
		if(TextUtils.isEmpty(uniqueId)){
			uniqueId = getOrCreateUuid(context);
		}
		return uniqueId;
	}
	
	/**
	 * 获取uuid
	 */
	public static String getOrCreateUuid(Context context) {
		String uuid = AppPreferences.getUuid(context);
		// The UUID is generated only when none is stored, and it is saved at once, so later calls
		// read the stored value.
		if(TextUtils.isEmpty(uuid)){
			uuid = UUID.randomUUID().toString();
			AppPreferences.saveUuid(context, uuid);
		}
		return uuid;
	}


	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = getDisplayMetrics(context);
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = getDisplayMetrics(context);
		return dm.heightPixels;
	}

	public static float getDensity(Context context) {
		DisplayMetrics dm = getDisplayMetrics(context);
		return dm.density;
	}
	
	public static DisplayMetrics getDisplayMetrics(Context context){
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}
	
	public static int getStatusBarHeight(Activity activity){
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top edge of the window's visible display frame is taken as the status bar height.
		return frame.top;
	}
	
	public static boolean isLocationEnabled(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = lm.getProviders(true);
		// A single enabled provider is enough to count location as enabled.
		if(null != providers && providers.size() > 0){
			return true;
		}else{
			return false;
		}
	}

}
