/*
 * Application subclass that sets up process-wide services at startup and holds login, push-alias
 * and location state. onCreate stores itself as the static instance and builds three ApiService2
 * handles from string resources. It then runs the library initializers, followed by push, chat and
 * location setup inside one try, so a failure there is logged rather than ending startup. Login
 * state is read back from AppPreferences; login saves the user and forces a JPush alias refresh,
 * which is routed through aliasHandler. The location client stops itself after its first type-161
 * result, which it also stores through AppPreferences.
 */
package com.welratec.subscriber.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.startup.AppInitializer;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.lib.tracker.TrackerManager;
import com.welratec.mobile.passport.PassportConfig;
import com.welratec.subscriber.AppConfig;
import com.welratec.subscriber.R;
import com.welratec.subscriber.d.PushManager;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.UserInfo;
import com.welratec.subscriber.params.ApiService2;
import com.welratec.subscriber.params.ApiUrls;
import com.welratec.subscriber.params.CacheFactory;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.ui.util.ChatManager;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AppContext extends Application {
	public static final String TAG = "AppContext";

	/**
	 * The only message code aliasHandler acts on; messages with any other what value are ignored.
	 */
	private static final int MSG_SET_ALIAS = 0;
	public static boolean testMode;
	/**
	 * Selects which alias getAlias and isCurrentAlias use: debugAlias when true, releaseAlias
	 * otherwise.
	 */
	public static boolean useDebugAlias = false;
	public static String debugAlias = "852862";
	/**
	 * While this is null, isCurrentAlias returns false for every alias in release mode.
	 */
	public static String releaseAlias;

	public static String passportChannel;
	public static String passportClientVersion;
	public static String passportAppName;

	public static String fallbackStatus = "0";
	public static String activeStatus = "1";
	public static String deviceId = "";
	/**
	 * The first and third handles are built from the same interface_server resource and the second
	 * from passport_server, all in onCreate, so these getters return null before onCreate has run.
	 */
	private ApiService2 apiService;
	private ApiService2 apiServiceSecondary;
	private ApiService2 apiServiceTertiary;

	private String userId = "";
	private List<Activity> activities = new ArrayList<Activity>();
	public static String deviceToken = "";
	public static String deviceSecret = "";

	public LocationClient locationClient;

	public static long lastLocationTime = -11;

	/**
	 * Set by LocationReceiver once it has stopped locationClient, so later callbacks skip the stop
	 * call.
	 */
	private boolean locationStopped;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs AppContext, so
	 * setAliasAndTags runs on that thread whenever refreshAlias posts a message.
	 */
	private final Handler aliasHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SET_ALIAS) {
				// Tags come from getPushTags, which builds the set once and hands back the same
				// set afterwards.
				JPushInterface.setAliasAndTags(AppContext.this,
						(String) msg.obj, getPushTags(), null);
			}
		}
	};

	/**
	 * Built lazily by getPushTags; LinkedHashSet keeps insertion order and drops duplicate tags.
	 */
	private LinkedHashSet<String> pushTags;

	/**
	 * Social platform keys are registered with Umeng PlatformConfig in the constructor, so they
	 * are in place before onCreate or any sharing code runs.
	 */
	public AppContext() {
		PlatformConfig.setWeixin(AppConfig.WEIXIN_APP_ID,
				AppConfig.WEIXIN_APP_SECRET);
		PlatformConfig.setSinaWeibo(AppConfig.WEIBO_APP_ID,
				AppConfig.WEIBO_APP_SECRET, AppConfig.MOVIE_HOME_URL);
		PlatformConfig.setQQZone(AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);
	}

	/**
	 * volatile makes the reference published inside the synchronized block visible to threads that
	 * read it without the lock.
	 */
	private volatile static AppContext instance = null;

	/**
	 * Double-checked locking; once onCreate has run, instance is the framework-created application
	 * object.
	 */
	public static AppContext getInstance() {
		if (instance == null) {
			synchronized (AppContext.class) {
				if (instance == null) {
					instance = new AppContext();
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This must come before initUtils, which passes instance to ChatManager, and it replaces
		// any object getInstance may have built earlier.
		instance = this;
		MultiDex.install(this);
		ScreenHelper.setScreenSize(640, 1136);
		// the hosts come from the settings (res/values: interface_server, passport_server)
		this.apiService = CacheFactory.getService(getString(R.string.interface_server));
		this.apiServiceSecondary = CacheFactory.getService(getString(R.string.passport_server));
		this.apiServiceTertiary = CacheFactory.getService(getString(R.string.interface_server));
		AppInitializer.init(this, 1);
		Logger.getInstance().init(this);
		TrackerManager.getInstance().init(getApplicationContext());
		initChannel();
		// Push, chat and location setup share one try: an exception in any step skips the steps
		// after it and is only logged.
		try {
			PushManager.init(this);
			initUtils();
			initLocation();
		} catch (Exception e) {
			Logger.getInstance().error(TAG, e.getMessage());
		}
	}

	private void initUtils() {
		ChatManager.getInstance().init(instance);
	}

	/**
	 * Creates and starts a new LocationClient on each call, with results delivered to
	 * LocationReceiver. The options request high-accuracy mode with GPS on, a 500 scan span and
	 * address lookup, which the receiver needs to build a LocationAddress.
	 */
	public void initLocation() {
		SDKInitializer.initialize(this);
		locationClient = new LocationClient(this);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(500);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new LocationReceiver());
		locationClient.start();
	}

	public ApiService2 getApiService() {
		return apiService;
	}

	public ApiService2 getApiServiceSecondary() {
		return apiServiceSecondary;
	}

	public ApiService2 getApiServiceTertiary() {
		return apiServiceTertiary;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Drops Glide's in-memory image cache when the system reports low memory.
		Glide.get(this).clearMemory();
	}

	public void resumePush() {
		// The returned object is not used; the stopped flag is written through the static setter,
		// using instance as its Context.
		AppPreferences.getInstance(this);
		AppPreferences.setJpushStopped(instance, false);
		JPushInterface.resumePush(this);
		Logger.getInstance().info(TAG, "resumeJpush");
	}

	public void stopPush() {
		AppPreferences.getInstance(this);
		AppPreferences.setJpushStopped(instance, true);
		JPushInterface.stopPush(this);
		Logger.getInstance().info(TAG, "stopJpush");
	}

	/**
	 * Clears the in-memory user, then the userInfo and pointInfo preference files, then broadcasts
	 * the change. Because isLoggedIn rereads the stored user id, clearing the file is what makes
	 * later checks return false.
	 */
	public void logout() {
		loggedIn = false;
		userId = null;
		AppPreferences pref = AppPreferences.getInstance(this);
		pref.clearUserInfo();
		pref.clearPointInfo();
		BroadcastHelper.sendUserChange(this);
	}

	/**
	 * Builds the tags on first use: the MAC address, the version name with its dots removed (2.1.0
	 * becomes 210), and the channel. Because it is a set, two equal values leave fewer than three
	 * tags.
	 */
	private LinkedHashSet<String> getPushTags() {
		if (pushTags == null) {
			pushTags = new LinkedHashSet<String>();
			String deviceId = DeviceUtil.getMacAddress(getApplicationContext());
			pushTags.add(deviceId);
			pushTags.add(PackageHelper.getVersionName(this).replace(".", ""));
			pushTags.add(PackageHelper.getChannel(this));
		}
		return pushTags;
	}

	/**
	 * Sends a new alias only when none is recorded as set, or when force is true. Pending alias
	 * messages are removed first, so only the newest alias is applied.
	 */
	public void refreshAlias(boolean force) {
		AppPreferences.getInstance(this);
		if (!AppPreferences.isAliasSet(instance) || force) {
			aliasHandler.removeMessages(MSG_SET_ALIAS);
			String alias = DeviceUtil.getMacAddress(getApplicationContext());
			// isLoggedIn checks the stored id, but the alias taken is the in-memory userId; login
			// sets that field before it calls refreshAlias(true).
			if (isLoggedIn()) {
				alias = getUserIdLocal();
			}
			Logger.getInstance().info(TAG, alias);
			aliasHandler.sendMessage(aliasHandler.obtainMessage(MSG_SET_ALIAS,
					alias));
		}
	}

	public String getUserIdLocal() {
		return this.userId;
	}

	/**
	 * Reads the user back from preferences on each call rather than caching it.
	 */
	public UserInfo getStoredUserInfo() {
		return AppPreferences.getInstance(this).getUserInfo();
	}

	private UserInfo currentUser;

	/**
	 * currentUser lives only in memory; neither login nor logout touches it.
	 */
	@Deprecated
	public void setCurrentUser(UserInfo currentUser) {
		this.currentUser = currentUser;
	}

	@Deprecated
	public UserInfo getCurrentUser() {
		return currentUser;
	}

	private boolean loggedIn;

	/**
	 * Recomputes loggedIn from the stored user id on each call, so the result follows the userInfo
	 * preference file and not only login and logout calls.
	 */
	public boolean isLoggedIn() {
		AppPreferences.getInstance(this);
		this.loggedIn = !TextUtils.isEmpty(AppPreferences
				.getUserIdStored(instance));
		return loggedIn;
	}

	/**
	 * A user is valid only with a non-empty id and a non-empty name; a null userInfo is invalid.
	 */
	public boolean isValidUser(UserInfo userInfo) {
		if (userInfo == null
				|| TextUtils.isEmpty(userInfo.getUserId())
				|| TextUtils.isEmpty(userInfo.getUserName())) {
			return false;
		}
		return true;
	}

	/**
	 * An invalid user is ignored without notice: nothing is saved and loggedIn keeps its value.
	 * userId is set before refreshAlias(true) so the new alias is this user's id.
	 */
	public void login(UserInfo userInfo) {
		if (isValidUser(userInfo)) {
			loggedIn = true;
			this.userId = userInfo.getUserId();
			AppPreferences.getInstance(this).saveUserInfo(userInfo);
			refreshAlias(true);
		}
	}
	
	/**
	 * Applies the slide-in-right/slide-out-left pair only when given an Activity; any other
	 * context is ignored. It should follow startActivity or finish so the pending transition is
	 * overridden.
	 */
	public static void applyActivityTransition(Context context) {
		if (context != null && context instanceof Activity) {
			((Activity) context).overridePendingTransition(R.anim.slid_in_right,
					R.anim.slid_out_left);
		}
	}

	/**
	 * Fills the static PassportConfig fields and also copies the unique device id into the static
	 * deviceId field.
	 */
	public void initPassport() {
		PassportConfig.environment = "02";
		PassportConfig.deviceId = DeviceUtil.getUniqueId(this);
		deviceId = DeviceUtil.getUniqueId(this);
		PassportConfig.channelId = "7845";
		PassportConfig.platform = "0";
		PassportConfig.version = "2.0.0";
		PassportConfig.source = "subscriber";
	}

	/**
	 * Compares against the alias of the current mode; a null stored alias gives false.
	 */
	public static boolean isCurrentAlias(String alias) {
		boolean ret = false;
		if (useDebugAlias) {
			ret = (debugAlias != null && debugAlias.equals(alias));
		} else {
			ret = (releaseAlias != null && releaseAlias.equals(alias));
		}
		return ret;
	}

	public static String getAlias() {
		return useDebugAlias ? debugAlias : releaseAlias;
	}

	/**
	 * Finishes the tracked activities before the process is killed, so each of them gets its
	 * finish() call first.
	 */
	public void exitApp() {
		try {
			finishActivities();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		} catch (Exception e) {
			Logger.getInstance().error(TAG, e.getMessage());
		}
	}

	/**
	 * Reads the UMENG_CHANNEL manifest meta-data and stores it; saveChannelId ignores null or
	 * empty values, so a missing entry leaves any earlier channel in place.
	 */
	public void initChannel() {
		ApplicationInfo info = null;
		try {
			info = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String channel = info.metaData.getString("UMENG_CHANNEL");
		AppPreferences.getInstance(this).saveChannelId(channel);
		AppPreferences.getInstance(this).getChannelId();
	}

	/**
	 * Finishes every tracked activity, then empties the list so a second call does nothing.
	 */
	public void finishActivities() {
		if (activities != null) {
			for (Activity activity : activities) {
				activity.finish();
			}
			activities.clear();
		}
	}

	/**
	 * Inner class so the callback can reach locationClient and locationStopped on the enclosing
	 * AppContext.
	 */
	public class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				// 161: network location result
				if (location.getLocType() == 161) {
					// The same address is written to both the location and locations preference
					// files; each save is skipped when the city is empty.
					LocationAddress locationAdd = CartDataMapper
							.fromBaiduAddress(location.getAddress(),
									location.getLatitude(),
									location.getLongitude());
					AppPreferences.getInstance(AppContext.this).saveLocation(
							locationAdd);
					AppPreferences.getInstance(AppContext.this).saveLocations(
							locationAdd);
				}
				// Stops scanning after the first type-161 result; the flag keeps later callbacks
				// from calling stop() again.
				if (!locationStopped && location.getLocType() == 161) {
					locationClient.stop();
					locationStopped = true;
				}
			}
		}
	}
}
