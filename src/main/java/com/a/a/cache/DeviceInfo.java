/*
 * Collects device, telephony, app, network and location facts for the agent. init fills the public
 * static fields once, and the other methods query the system on each call. Until init runs, the
 * strings stay null and the coordinates stay 0.0. A read that init swallows an exception for also
 * leaves its field at that default. The on-demand getters return null when there is no active
 * network or a lookup fails, and isNetworkAvailable returns false, so callers must handle both.
 */
package com.a.a.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device, network and app facts that the agent sends with its session and user-info requests.
 */
public final class DeviceInfo {
    /**
     * Set only by init; each field stays null before init runs, or when its read is refused or the
     * platform has no value.
     */
    public static String imei;
    public static String imsi;
    public static String model;
    public static String osVersion;
    public static String brand;
    public static String resolution;
    public static String operator;
    public static String phoneNumber;
    public static String appVersion;
    public static String packageName;
    /**
     * Both stay 0.0 until init finds a cached network location; a null location leaves them
     * unchanged.
     */
    public static double gpsLat;
    public static double gpsLng;

    /**
     * Reads the fixed facts once per process; a read that the platform refuses (no permission)
     * leaves its field unset.
     */
    public static void init(Context context) {
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        brand = Build.BRAND;
        packageName = context.getPackageName();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width, then height, joined by "*", e.g. 1080*1920.
        resolution = metrics.widthPixels + "*" + metrics.heightPixels;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        operator = telephony.getNetworkOperatorName();
        // The three reads share one try, so a SecurityException skips every read after it: if
        // getSubscriberId throws, imei is already set while imsi and phoneNumber stay null.
        try {
            imei = telephony.getDeviceId();
            imsi = telephony.getSubscriberId();
            phoneNumber = telephony.getLine1Number();
        } catch (SecurityException e) {
        }
        try {
            // Flags 0 ask for no extra package data; only versionName is read.
            appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            // Only the network provider's last cached fix is read and no update is requested, so
            // the values can be old or absent; any exception, such as a missing permission, is
            // swallowed.
            Location location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                gpsLat = location.getLatitude();
                gpsLng = location.getLongitude();
            }
        } catch (Exception e) {
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null active network gives false, and so does a network that exists but is not yet
        // connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "wifi" (this literal: the agent compares it by reference), else the mobile subtype such as
     * "LTE"; null without a network.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            return null;
        }
        // Every type other than Wi-Fi, Ethernet included, takes the subtype-name branch.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getSubtypeName();
    }

    /**
     * The device's first IPv4 address that is not a loopback one.
     */
    public static String getNetIp(Context context) {
        try {
            // The platform's listing order decides which address is returned when several
            // interfaces have one, e.g. Wi-Fi and mobile; IPv6 addresses are passed over.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no interface has a non-loopback IPv4 address, or when listing them throws.
        return null;
    }

    public static String getMacAddress(Context context) {
        try {
            // Any failure here, such as a missing service or permission, gives null.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A manifest meta-data value of the application, as text; null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A value that the manifest stores as a number or boolean comes back through toString,
            // e.g. an integer 123 gives "123"; a missing bundle or key gives null.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
