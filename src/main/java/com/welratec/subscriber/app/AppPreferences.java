/*
 * Wraps SharedPreferences for the app: each value lives under a fixed key in one of several named
 * files (userInfo, appConfig, location, locations, subInfo, prefcity, switch, apkVersion,
 * pointInfo). Static methods take a Context on each call; instance methods use the application
 * context held by the singleton from getInstance. Every write uses commit(), which writes
 * synchronously before returning. A UserInfo is flattened into userInfo keys by saveUserInfo and
 * rebuilt by getUserInfo, addresses are stored field by field with coordinates as strings, and the
 * apk version is kept as fastjson JSON.
 */
package com.welratec.subscriber.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.welratec.subscriber.entity.ApkVersion;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.UserInfo;

public class AppPreferences {
	private static final String JPUSH_ALIAS_KEY = "jpush_alias";
	private static final String STOP_JPUSH_KEY = "stop_jpush";
	/**
	 * Same string as PROVINCE_KEY; the two never clash because each is used in a different file.
	 */
	private static final String PROVINCE_PREF_KEY = "province";
	/**
	 * Used as a file name, and also by saveChannelId and getChannelId, so the channel id sits
	 * beside the saved location.
	 */
	private static final String LOCATION_PREF = "location";
	private static final String LOCATIONS_PREF = "locations";
	private static final String PREF_CITY_PREF = "prefcity";
	/**
	 * Despite its suffix this is a key inside the userInfo file, not a file name.
	 */
	private static final String BOOKMARK_PREF = "bookmarkId";

	public static final String SWITCH_PREF = "switch";
	public static final String TALKING_DATA_SWITCH_KEY = "talkingdataswitch";
	public static final String ANALYTICS_APP_ID_1 = "YOUR_ANALYTICS_APP_ID_1";
	public static final String ANALYTICS_APP_ID_2 = "YOUR_ANALYTICS_APP_ID_2";

	private static final String CONFIG_TAG = "AppConfig";
	/**
	 * Same string as CITY_KEY; this one is used only in the prefcity file.
	 */
	private static final String CITY_NAME_KEY = "city";
	private static final String LOCATION_KEY = "location";

	private static final String SUB_INFO_PREF = "subInfo";
	private static final String ADDRESS_KEY = "address";
	private static final String LATITUDE_KEY = "latitude";
	/**
	 * The key strings are what is on disk: changing any of them makes values saved under the old
	 * string unreadable.
	 */
	private static final String LONGITUDE_KEY = "longtitude";
	private static final String CITY_KEY = "city";
	private static final String DISTRICT_KEY = "district";
	private static final String PROVINCE_KEY = "province";
	private static final String STREET_KEY = "street";
	private static final String STREET_NUMBER_KEY = "streetnum";
	private static final String ADDRESS_NAME_KEY = "addressname";
	private static final String ADDRESS_ID_KEY = "addressid";

	private static final String USER_INFO_PREF = "userInfo";
	private static final String USER_ID_KEY = "userId";
	private static final String USER_NAME_KEY = "userName";
	private static final String PASSWORD_KEY = "password";
	private static final String HEAD_PATH_KEY = "headPath";
	/**
	 * Only setHeadUrlRaw and getHeadUrlRaw use this key; setHeadUrl and getHeadUrl use HEADER_KEY,
	 * so the two hold separate values.
	 */
	private static final String HEAD_URL_KEY = "headhrl";

	private static final String MOBILE_KEY = "mobile";
	private static final String BIND_MOBILE_KEY = "bindMobile";
	private static final String NICKNAME_KEY = "nickName";
	private static final String POINTS_KEY = "points";
	private static final String LEVEL_KEY = "level";
	private static final String IM_USER_ID_KEY = "imUserId";
	private static final String IM_USER_PSD_KEY = "imUserPsd";
	private static final String HAS_PAY_PASSWORD_KEY = "hasSetPayPassword";
	private static final String BALANCE_KEY = "balance";
	private static final String VOUCHER_KEY = "voucher";
	private static final String HEADER_KEY = "header";
	private static final String PAUSE_TIME_KEY = "pauseTime";
	/**
	 * Kept in the userInfo file, so the uuid is erased along with the user by clearUserInfo.
	 */
	private static final String UUID_KEY = "uuid";
	private static final String CHANNEL_ID_KEY = "channelid";
	private static final String APK_VERSION_PREF = "apkVersion";
	private static final String APK_KEY = "apk";

	/**
	 * Holds the alias and push-stopped flags, the first-run flags and putLong values; logout
	 * leaves this file alone.
	 */
	private static final String APP_CONFIG_PREF = "appConfig";
	private static final String INSTALL_KEY = "install";
	private static final String PAGE_KEY = "page";
	private static final String HOME_KEY = "home";

	/**
	 * Returns null when no uuid has been saved or after clearUserInfo.
	 */
	public static String getUuid(Context context) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(UUID_KEY, null);
	}

	public static void saveUuid(Context context, String uuid) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(UUID_KEY, uuid);
		editor.commit();
	}

	/**
	 * AppContext.isLoggedIn treats a null or empty result here as logged out.
	 */
	public static String getUserIdStored(Context context) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(USER_ID_KEY, null);
	}

	public static void saveUserId(Context context, String userId) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(USER_ID_KEY, userId);
		editor.commit();
	}

	/**
	 * Defaults to false, so AppContext.refreshAlias sends an alias on every call until something
	 * stores true.
	 */
	public static boolean isAliasSet(Context context) {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		return pref.getBoolean(JPUSH_ALIAS_KEY, false);
	}

	public static void setAliasSet(Context context, boolean isSet) {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putBoolean(JPUSH_ALIAS_KEY, isSet);
		editor.commit();
	}

	/**
	 * Lives in appConfig, so the stopped state survives logout.
	 */
	public static void setJpushStopped(Context context, boolean isStopped) {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putBoolean(STOP_JPUSH_KEY, isStopped);
		editor.commit();
	}

	public static boolean isJpushStopped(Context context) {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		return pref.getBoolean(STOP_JPUSH_KEY, false);
	}

	/**
	 * Only ever stores true; the flag goes back to false only when clearUserInfo empties the file.
	 */
	public void markPayPasswordSet() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putBoolean(HAS_PAY_PASSWORD_KEY, true);
		editor.commit();
	}

	public boolean hasPayPassword() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getBoolean(HAS_PAY_PASSWORD_KEY, false);
	}

	/**
	 * Null until setBindMobile has stored a usable number.
	 */
	public String getBindMobile() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(BIND_MOBILE_KEY, null);
	}


	/**
	 * Empties the whole userInfo file: id, name, password, uuid, pay flag, profile fields and the
	 * bookmark.
	 */
	public void clearUserInfo() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		pref.edit().clear().commit();
	}

	/**
	 * The pointInfo file is named by a literal here and only ever cleared.
	 */
	public void clearPointInfo() {
		SharedPreferences pref = context.getSharedPreferences("pointInfo",
				Context.MODE_PRIVATE);
		pref.edit().clear().commit();
	}

	/**
	 * Removes the province written by setSubProvince, along with anything else in subInfo.
	 */
	public void clearSubInfo() {
		SharedPreferences pref = context.getSharedPreferences(SUB_INFO_PREF,
				Context.MODE_PRIVATE);
		pref.edit().clear().commit();
	}

	public String getSubProvince() {
		SharedPreferences pref = context.getSharedPreferences(SUB_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(PROVINCE_PREF_KEY, null);
	}

	/**
	 * Writes the same entry that saveProvinceIn("subInfo", province) would.
	 */
	public void setSubProvince(String province) {
		SharedPreferences pref = context.getSharedPreferences(SUB_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(PROVINCE_PREF_KEY, province);
		editor.commit();
	}

	/**
	 * Never returns null: missing keys read as empty strings, and coordinates are parsed only when
	 * non-empty, so an unsaved location keeps the LocationAddress defaults for latitiude and
	 * longtitude. A stored "39.9" parses back to 39.9.
	 */
	public LocationAddress getLocation() {
		SharedPreferences pref = context.getSharedPreferences(LOCATION_PREF,
				Context.MODE_PRIVATE);
		LocationAddress location = new LocationAddress();
		String address = pref.getString(ADDRESS_KEY, "");
		String city = pref.getString(CITY_KEY, "");
		String latits = pref.getString(LATITUDE_KEY, "");
		String longtit = pref.getString(LONGITUDE_KEY, "");
		String district = pref.getString(DISTRICT_KEY, "");
		String province = pref.getString(PROVINCE_KEY, "");
		String street = pref.getString(STREET_KEY, "");
		String streetnum = pref.getString(STREET_NUMBER_KEY, "");
		String addressName = pref.getString(ADDRESS_NAME_KEY, "");
		String addressId = pref.getString(ADDRESS_ID_KEY, "");
		location.address = address;
		location.city = city;
		location.district = district;
		location.province = province;
		location.street = street;
		location.streetNumber = streetnum;
		location.name = addressName;
		location.addressId = addressId;
		if (!TextUtils.isEmpty(latits)) {
			location.latitiude = Double.parseDouble(latits);
		}
		if (!TextUtils.isEmpty(longtit)) {
			location.longtitude = Double.parseDouble(longtit);
		}
		return location;
	}

	/**
	 * Same layout and rules as getLocation, read from the locations file.
	 */
	public LocationAddress getLocations() {
		SharedPreferences pref = context.getSharedPreferences(LOCATIONS_PREF,
				Context.MODE_PRIVATE);
		LocationAddress location = new LocationAddress();
		String address = pref.getString(ADDRESS_KEY, "");
		String city = pref.getString(CITY_KEY, "");
		String latits = pref.getString(LATITUDE_KEY, "");
		String longtit = pref.getString(LONGITUDE_KEY, "");
		String district = pref.getString(DISTRICT_KEY, "");
		String province = pref.getString(PROVINCE_KEY, "");
		String street = pref.getString(STREET_KEY, "");
		String streetnum = pref.getString(STREET_NUMBER_KEY, "");
		String addressName = pref.getString(ADDRESS_NAME_KEY, "");
		String addressId = pref.getString(ADDRESS_ID_KEY, "");
		location.address = address;
		location.city = city;
		location.district = district;
		location.province = province;
		location.street = street;
		location.streetNumber = streetnum;
		location.name = addressName;
		location.addressId = addressId;
		if (!TextUtils.isEmpty(latits)) {
			location.latitiude = Double.parseDouble(latits);
		}
		if (!TextUtils.isEmpty(longtit)) {
			location.longtitude = Double.parseDouble(longtit);
		}
		return location;
	}

	/**
	 * A null location or an empty city skips the write, so the previous location stays.
	 * Coordinates are stored as text via double + "", e.g. 116.4 becomes "116.4", which
	 * getLocation parses back.
	 */
	public void saveLocation(LocationAddress location) {
		if (location == null || TextUtils.isEmpty(location.city)) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(LOCATION_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(ADDRESS_KEY, location.address);
		editor.putString(CITY_KEY, location.city);
		editor.putString(LATITUDE_KEY, location.latitiude + "");
		editor.putString(LONGITUDE_KEY, location.longtitude + "");
		editor.putString(DISTRICT_KEY, location.district);
		editor.putString(PROVINCE_KEY, location.province);
		editor.putString(STREET_KEY, location.street);
		editor.putString(STREET_NUMBER_KEY, location.streetNumber);
		editor.putString(ADDRESS_NAME_KEY, location.name);
		editor.putString(ADDRESS_ID_KEY, location.addressId);
		editor.commit();
	}

	/**
	 * Same rule and fields as saveLocation, written to the locations file.
	 */
	public void saveLocations(LocationAddress locations) {
		if (locations == null || TextUtils.isEmpty(locations.city)) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(LOCATIONS_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(ADDRESS_KEY, locations.address);
		editor.putString(CITY_KEY, locations.city);
		editor.putString(LATITUDE_KEY, locations.latitiude + "");
		editor.putString(LONGITUDE_KEY, locations.longtitude + "");
		editor.putString(DISTRICT_KEY, locations.district);
		editor.putString(PROVINCE_KEY, locations.province);
		editor.putString(STREET_KEY, locations.street);
		editor.putString(STREET_NUMBER_KEY, locations.streetNumber);
		editor.putString(ADDRESS_NAME_KEY, locations.name);
		editor.putString(ADDRESS_ID_KEY, locations.addressId);
		editor.commit();
	}

	/**
	 * Each setter commits on its own. Id, name, balance and voucher are always overwritten; the
	 * mobile only when it is non-empty and not "null"; the pay flag only when getHasPayPsd is the
	 * string "true". The remaining fields are written only when non-empty, so an empty value keeps
	 * the older stored one.
	 */
	public void saveUserInfo(UserInfo userInfo) {
		if (userInfo != null) {
			saveUserId(context, userInfo.getUserId());
			setUserName(userInfo.getUserName());
			setBindMobile(userInfo.getMobile());
			// Calling equals on the literal keeps a null getHasPayPsd from throwing.
			if ("true".equals(userInfo.getHasPayPsd())) {
				markPayPasswordSet();
			}
			setBalance(userInfo.getBalance());
			setVoucher(userInfo.getVoucher());
			if (!TextUtils.isEmpty(userInfo.getPassword())) {
				setPassword(userInfo.getPassword());
			}
			if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
				setHeadUrl(userInfo.getHeadUrl());
			}
			if (!TextUtils.isEmpty(userInfo.getNickname())) {
				setNickname(userInfo.getNickname());
			}
			if (!TextUtils.isEmpty(userInfo.getPoints())) {
				setPoints(userInfo.getPoints());
			}
			if (!TextUtils.isEmpty(userInfo.getLevel())) {
				setLevel(userInfo.getLevel());
			}
			if (!TextUtils.isEmpty(userInfo.getImUserId())) {
				setImUserId(userInfo.getImUserId());
			}
			if (!TextUtils.isEmpty(userInfo.getImUserPassword())) {
				setImUserPassword(userInfo.getImUserPassword());
			}
		}
	}

	/**
	 * Covers fewer fields than the other overload, with no password, points, level or IM
	 * credentials, so those stored values stay as earlier saves left them.
	 */
	public void saveUserInfo(com.welratec.subscriber.javabean.UserInfo userInfo) {
		if (userInfo != null) {
			saveUserId(context, userInfo.getUserId());
			setUserName(userInfo.getUserName());
			setBindMobile(userInfo.getMobile());
			if (userInfo.isHasPayPsd()) {
				markPayPasswordSet();
			}
			setBalance(userInfo.getBalance());
			setVoucher(userInfo.getVoucher());
			if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
				setHeadUrl(userInfo.getHeadUrl());
			}
			if (!TextUtils.isEmpty(userInfo.getNickName())) {
				setNickname(userInfo.getNickName());
			}
		}
	}

	/**
	 * Rebuilds a new object from stored values and never returns null: missing strings come back
	 * null, balance as "0.0" and voucher as 0. The pay-password flag is not copied onto it; read
	 * hasPayPassword for that.
	 */
	public UserInfo getUserInfo() {
		UserInfo userInfo = new UserInfo();
		userInfo.setUserId(getUserIdStored(context));
		userInfo.setUserName(getUserName());
		userInfo.setPassword(getPassword());
		userInfo.setMobile(getBindMobile());
		userInfo.setBalance(getBalance());
		userInfo.setVoucher(getVoucher());
		userInfo.setHeadUrl(getHeadUrl());
		userInfo.setNickname(getNickname());
		userInfo.setPoints(getPoints());
		userInfo.setLevel(getLevel());
		userInfo.setImUserId(getImUserId());
		userInfo.setImUserPassword(getImUserPassword());

		return userInfo;
	}

	public String getUserName() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(USER_NAME_KEY, null);
	}

	public void setUserName(String userName) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(USER_NAME_KEY, userName);
		editor.commit();
	}

	public String getPassword() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(PASSWORD_KEY, null);
	}

	public void setPassword(String password) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(PASSWORD_KEY, password);
		editor.commit();
	}

	/**
	 * Ignores empty values and the text "null" in any letter case (such as "NULL"), so neither
	 * overwrites a stored number.
	 */
	public void setBindMobile(String bindMobile) {
		if (!TextUtils.isEmpty(bindMobile)
				&& !"null".equalsIgnoreCase(bindMobile)) {
			SharedPreferences pref = context.getSharedPreferences(
					USER_INFO_PREF, Context.MODE_PRIVATE);
			Editor editor = pref.edit();
			editor.putString(BIND_MOBILE_KEY, bindMobile);
			editor.commit();
		}
	}

	public void setBalance(String balance) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(BALANCE_KEY, balance);
		editor.commit();
	}

	public String getBalance() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		// Balance is kept as a string and reads "0.0" when nothing is stored.
		return pref.getString(BALANCE_KEY, "0.0");
	}

	/**
	 * Voucher is stored as an int, unlike balance, and reads 0 when missing.
	 */
	public void setVoucher(int voucher) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putInt(VOUCHER_KEY, voucher);
		editor.commit();
	}

	public int getVoucher() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getInt(VOUCHER_KEY, 0);
	}

	public void setHeadUrl(String headUrl) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(HEADER_KEY, headUrl);
		editor.commit();
	}

	public String getHeadUrl() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(HEADER_KEY, null);
	}

	public void setNickname(String nickname) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(NICKNAME_KEY, nickname);
		editor.commit();
	}

	public String getNickname() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(NICKNAME_KEY, null);
	}

	public void setPoints(String points) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(POINTS_KEY, points);
		editor.commit();
	}

	public String getPoints() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(POINTS_KEY, null);
	}

	public void setLevel(String level) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(LEVEL_KEY, level);
		editor.commit();
	}

	public String getLevel() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(LEVEL_KEY, null);
	}

	public void setImUserId(String imUserId) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(IM_USER_ID_KEY, imUserId);
		editor.commit();
	}

	public String getImUserId() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(IM_USER_ID_KEY, null);
	}

	public void setImUserPassword(String password) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(IM_USER_PSD_KEY, password);
		editor.commit();
	}

	public String getImUserPassword() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(IM_USER_PSD_KEY, null);
	}

	/**
	 * The caller chooses the file; the key is the same one setSubProvince uses.
	 */
	public void saveProvinceIn(String preFrom, String province) {
		SharedPreferences pref = context.getSharedPreferences(preFrom,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(PROVINCE_PREF_KEY, province);
		editor.commit();
	}

	public String getProvinceFrom(String preFrom) {
		SharedPreferences pref = context.getSharedPreferences(preFrom,
				Context.MODE_PRIVATE);
		return pref.getString(PROVINCE_PREF_KEY, null);
	}

	/**
	 * The head path and the raw head URL sit in userInfo, so logout clears them too.
	 */
	public void setHeadPath(String headPath) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(HEAD_PATH_KEY, headPath);
		editor.commit();
	}

	public void setHeadUrlRaw(String headUrl) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString(HEAD_URL_KEY, headUrl);
		editor.commit();
	}

	public String getHeadPath() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(HEAD_PATH_KEY, null);
	}

	public String getHeadUrlRaw() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(HEAD_URL_KEY, null);
	}


	/**
	 * The switch is stored as free text; getTalkingDataSwitch returns "off" until something is
	 * saved.
	 */
	public void setTalkingDataSwitch(String talkingdataSwitch) {
		SharedPreferences pref = context.getSharedPreferences(SWITCH_PREF,
				Context.MODE_PRIVATE);
		pref.edit().putString(TALKING_DATA_SWITCH_KEY, talkingdataSwitch)
				.commit();
	}

	public String getTalkingDataSwitch() {
		SharedPreferences pref = context.getSharedPreferences(SWITCH_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(TALKING_DATA_SWITCH_KEY, "off");
	}

	/**
	 * Serialises any object to JSON with fastjson; a null version is ignored, so the previous JSON
	 * stays.
	 */
	public void saveApkVersion(Object version) {
		if (version != null) {
			String versionJson = JSON.toJSONString(version);
			SharedPreferences pref = context.getSharedPreferences(
					APK_VERSION_PREF, Context.MODE_PRIVATE);
			Editor editor = pref.edit();
			editor.putString(APK_KEY, versionJson);
			editor.commit();
		}
	}

	public ApkVersion getApkVersion() {
		return getApkVersion(ApkVersion.class);
	}

	/**
	 * Reads the stored version JSON into the given bean class.
	 */
	public <T> T getApkVersion(Class<T> type) {
		// Returns null when nothing or an empty string is stored; otherwise fastjson maps the JSON
		// fields onto the requested class.
		SharedPreferences pref = context.getSharedPreferences(APK_VERSION_PREF,
				Context.MODE_PRIVATE);
		String versionJson = pref.getString(APK_KEY, null);
		return (TextUtils.isEmpty(versionJson)) ? null : JSON.parseObject(
				versionJson, type);
	}

	/**
	 * True until markInstalled is called; kept in appConfig, so logout does not reset it.
	 */
	public boolean isFirstInstall() {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		return pref.getBoolean(INSTALL_KEY, true);
	}

	public void markInstalled() {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		pref.edit().putBoolean(INSTALL_KEY, false).commit();
	}

	/**
	 * Same pattern as isFirstInstall, with its own key and markHomeShown.
	 */
	public boolean isHomeFirst() {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		return pref.getBoolean(HOME_KEY, true);
	}

	public void markHomeShown() {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		pref.edit().putBoolean(HOME_KEY, false).commit();
	}

	/**
	 * Same pattern again, cleared by markPageShown.
	 */
	public boolean isPageFirst() {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		return pref.getBoolean(PAGE_KEY, true);
	}

	public void markPageShown() {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		pref.edit().putBoolean(PAGE_KEY, false).commit();
	}

	/**
	 * Null or empty input is skipped, so the last stored channel survives; the value goes into the
	 * location file.
	 */
	public void saveChannelId(String channel) {
		if (channel != null && !TextUtils.isEmpty(channel)) {
			SharedPreferences pref = context.getSharedPreferences(LOCATION_PREF,
					Context.MODE_PRIVATE);
			pref.edit().putString(CHANNEL_ID_KEY, channel).commit();
		}
	}

	public String getChannelId() {
		SharedPreferences pref = context.getSharedPreferences(LOCATION_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(CHANNEL_ID_KEY, null);
	}

	/**
	 * Skips null or empty names; the city lives in its own prefcity file, apart from the located
	 * address.
	 */
	public void saveCity(String city) {
		if (city != null && !TextUtils.isEmpty(city)) {
			SharedPreferences pref = context.getSharedPreferences(PREF_CITY_PREF,
					Context.MODE_PRIVATE);
			pref.edit().putString(CITY_NAME_KEY, city).commit();
		}
	}

	public String getCity() {
		SharedPreferences pref = context.getSharedPreferences(PREF_CITY_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(CITY_NAME_KEY, null);
	}

	/**
	 * Keys share the appConfig file with the flags above, so callers must not reuse those names.
	 */
	public void putLong(String key, long value) {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		pref.edit().putLong(key, value).commit();
	}

	/**
	 * A missing key reads as 0.
	 */
	public long getLong(String key) {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		return pref.getLong(key, 0);
	}

	/**
	 * Removes keys only from appConfig.
	 */
	public void remove(String key) {
		SharedPreferences pref = context.getSharedPreferences(APP_CONFIG_PREF,
				Context.MODE_PRIVATE);
		pref.edit().remove(key).commit();
	}

	/**
	 * Kept in the userInfo file, so clearUserInfo removes it as well.
	 */
	public String getBookmarkId() {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		return pref.getString(BOOKMARK_PREF, null);
	}

	/**
	 * Removes the single bookmark entry, whatever card number is passed.
	 */
	public void clearBookmark(String realCardNo) {
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_PREF,
				Context.MODE_PRIVATE);
		pref.edit().remove(BOOKMARK_PREF).commit();
	}



	/**
	 * Keeps the application context rather than the caller's, so the singleton does not hold an
	 * Activity alive.
	 */
	private AppPreferences(Context context) {
		this.context = context.getApplicationContext();
	}

	private static AppPreferences instance;
	private Context context;

	/**
	 * Creation is synchronized, so only one instance is ever built; the first caller's context
	 * supplies the application context and any Context works. Instance methods are reachable only
	 * through this method.
	 */
	public static AppPreferences getInstance(Context context) {
		synchronized (AppPreferences.class) {
			if (instance == null) {
				instance = new AppPreferences(context);
			}
		}
		return instance;
	}
}
