/*
 * Sets up the app's shared services at startup and holds process-wide state: the open activities,
 * the current user id and login flag, the data manager and the verification code. onCreate sets
 * instance and then brings up passport, startup, logging, trackers and the image loader. It then
 * makes this object the default crash handler, passing crashes on to the earlier handler, and
 * finally restores the stored user and starts push. Login and logout save through AppPreferences
 * and call updatePushAlias, which posts the alias to handler. JPush reports back through
 * gotResult, which either marks the alias as set or posts it again after a timeout.
 */
package com.welratec.subscriber.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.welratec.mobile.passport.PassportManager;
import com.welratec.mobile.passport.entity.AppSource;
import com.welratec.subscriber.BaseActivity;
import com.welratec.subscriber.MainActivity;
import com.welratec.subscriber.javabean.UserInfo;
import com.welratec.subscriber.javabean.UserLoginResult;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.startup.AppInitializer;
import com.welratec.subscriber.tracker.TrackerManager;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.DataManager;
import com.welratec.subscriber.util.LocalDataManager;
import com.welratec.subscriber.util.RemoteDataManager;
import com.welratec.subscriber.util.DeviceUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This object is both the JPush tag/alias callback (gotResult) and the process-wide default
 * handler for uncaught exceptions.
 */
public class MainApplication extends AppContext implements TagAliasCallback,
		java.lang.Thread.UncaughtExceptionHandler {
	public final static String appSource = "SpiderSubscriber_android";
	public final static String appName = "SpiderSubscriber";

	/**
	 * When true, isCurrentVerifyCode and getCurrentVerifyCode use fixedVerifyCode in place of
	 * verifyCode.
	 */
	public static boolean useFixedVerifyCode = false;
	public static String fixedVerifyCode = "852862";
	public static boolean debugMode;

	public static String alipayLoginToken;
	/**
	 * The code checked by isCurrentVerifyCode when no fixed code is in use; while it is null,
	 * every check returns false.
	 */
	public static String verifyCode;
	public static boolean enabled = true;

	public static int cartCount = 0;

	/**
	 * Assigned to this object as the first step after super.onCreate.
	 */
	public static MainApplication instance;
	/**
	 * Created at most once per process, by initDataManager or else lazily as remote by
	 * getDataManager; whichever runs first decides.
	 */
	public static DataManager dataManager;
	/**
	 * Mirrors the stored user id; restoreUser and the two setters replace it, and logout sets it
	 * to null.
	 */
	private String userId = "1637985";
	/**
	 * Cached login flag; isLoggedIn recomputes it, but requireLogin reads it as it stands.
	 */
	private boolean loggedIn;

	/**
	 * Message id for alias updates on handler; pending ones are removed before a new one is
	 * posted, so only the latest alias waits.
	 */
	static final int MSG_SET_ALIAS = 0;
	private String extra = null;
	private List<Activity> mActivities = new ArrayList<Activity>();
	/**
	 * The handler that was installed before this object; uncaughtException passes each crash on to
	 * it once reporting is done.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	static String TAG = "MainApplication";

	public static MainApplication getInstance() {
		if (instance == null) {
			instance = new MainApplication();
		}
		return instance;
	}

	/**
	 * Matches the exact class only, so a subclass of MainActivity does not count.
	 */
	public boolean hasMainActivity() {
		if (mActivities != null) {
			for (Activity activity : mActivities) {
				if (activity.getClass() == MainActivity.class) {
					return true;
				}
			}
		}
		return false;
	}

	public void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	/**
	 * Finishes the activity as well as dropping it from the list; an activity that was never added
	 * is left alone.
	 */
	public void removeActivity(Activity activity) {
		if (mActivities.contains(activity)) {
			activity.finish();
			mActivities.remove(activity);
		}
	}

	/**
	 * Finishes each activity and then clears the list, so the list keeps no references to finished
	 * activities.
	 */
	public void finishAllActivities() {
		if (mActivities != null) {
			for (Activity activity : mActivities) {
				activity.finish();
			}
			mActivities.clear();
		}
	}

	public boolean containsActivity(Activity activity) {
		if (mActivities == null)
			return true;
		return mActivities.contains(activity);
	}

	/**
	 * Called when the main screen goes away: the activities still open are finished, and the
	 * process keeps running (exitApp is the one that ends it).
	 */
	public void onExit() {
		finishAllActivities();
	}

	/**
	 * killProcess ends this process; any exception on the way is logged instead of thrown.
	 */
	public void exitApp() {
		try {
			finishAllActivities();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		} catch (Exception e) {
			Logger.getInstance().error(TAG, e.getMessage());
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance is set before the initializers below, so getInstance returns this object from
		// here on.
		instance = this;
		PassportManager.init("v2.4.0",
				new AppSource(appSource, DeviceUtil.getUniqueId(this),
						PackageHelper.getChannel(this), appName),
				true,
				getPlatformCode());
		AppInitializer.init(this, 1);
		LogManager.getInstance().init(getApplicationContext(), 4);
		TrackerManager.getInstance().registerTrackers(getApplicationContext());
		initImageLoader(getApplicationContext());
		// Saves the earlier default handler before replacing it, so it can still be called later.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		// restoreUser runs before initPush, so the alias chosen by updatePushAlias uses the
		// restored user id.
		restoreUser();
		initPush();
	}

	private String getPlatformCode() {
		String code;
		// the platform type is fixed, so this always yields "00"
		switch (2) {
		case 0:
			code = "02";
			break;
		case 1:
            code = "01";
            break;
		default:
            code = "00";
            break;
		}
		return code;
	}

	@Override
	public void onLowMemory() {
		// Only the in-memory image cache is dropped; the disk cache is kept.
		ImageLoader.getInstance().clearMemoryCache();
		super.onLowMemory();
	}

	/**
	 * Three loader threads at priority 3, one size per image in memory, an unlimited disk cache
	 * under the image cache path with MD5 file names, and a weak-reference memory cache. LIFO
	 * order means the most recently requested images load first.
	 */
	public static void initImageLoader(Context context) {
		File cacheDir = new File(FileUtil.getImageCachePath(context));
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory().discCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
				.memoryCacheSizePercentage(10)
				.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Reports and logs the crash first, then hands it to the earlier handler so the platform's
		// own crash handling still runs.
		sendCrashReport(ex);
		FileUtil.saveCrashLog(getApplicationContext(), ex);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * Writes the exception's stack trace and then the trace of each cause in its chain into one
	 * string. It sends that string as the "crash" value of an "error" event tagged with the class
	 * name. Any failure here is logged and not thrown, so crash handling goes on.
	 */
	private void sendCrashReport(Throwable ex) {
		try {
			StringBuffer buffer = new StringBuffer();
			StringWriter writer = new StringWriter();
			PrintWriter pw = new PrintWriter(writer);
			ex.printStackTrace(pw);
			Throwable cause = ex.getCause();
			while (cause != null) {
				cause.printStackTrace(pw);
				cause = cause.getCause();
			}
			pw.close();
			buffer.append(writer.toString());
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("crash", buffer.toString());
			TrackerManager.getInstance().trackWithData(getApplicationContext(),
					this.getClass().getSimpleName(), "error", params);
		} catch (Exception e) {
			Logger.getInstance().error(this.getClass().getSimpleName(), e.getMessage());
		}
	}

	/**
	 * The class lock keeps two callers from both creating a manager; once one exists, later calls
	 * change nothing, whatever local is.
	 */
	public static void initDataManager(boolean local) {
		synchronized (MainApplication.class) {
			if (dataManager == null) {
				if (local) {
					dataManager = new LocalDataManager();
				} else {
					dataManager = new RemoteDataManager();
				}
			}
		}
	}

	/**
	 * Falls back to RemoteDataManager when initDataManager has not run yet, and that manager then
	 * stays.
	 */
	public static DataManager getDataManager() {
		if (dataManager == null) {
			dataManager = new RemoteDataManager();
		}
		return dataManager;
	}

	/**
	 * A user is valid only when it is not null and has both a non-empty id and a non-empty name.
	 */
	public boolean isValidUser(UserInfo info) {
		return info != null && !TextUtils.isEmpty(info.getUserId())
				&& !TextUtils.isEmpty(info.getUserName());
	}

	/**
	 * Invalid info is ignored without notice; valid info is saved, and the push alias is re-sent
	 * at once.
	 */
	public void setUserInfo(UserInfo userInfo) {
		if (isValidUser(userInfo)) {
			loggedIn = true;
			userId = userInfo.getUserId();
			AppPreferences.getInstance(this).saveUserInfo(userInfo);
			updatePushAlias(true);
		}
	}

	/**
	 * Unlike setUserInfo, this does no validity check and saves only the id and the name.
	 */
	public void setUserAccount(String userId, String userName) {
		loggedIn = true;
		this.userId = userId;
		UserInfo userInfo = new UserInfo();
		userInfo.setUserId(userId);
		userInfo.setUserName(userName);
		AppPreferences.getInstance(this).saveUserInfo(userInfo);
		updatePushAlias(true);
	}

	public String getUserIdLocal() {
		return userId;
	}

	/**
	 * Rebuilt from preferences on every call; the id comes from the static getUserIdStored and the
	 * rest from the prefs instance.
	 */
	public UserInfo getUserInfo() {
		AppPreferences prefs = AppPreferences.getInstance(this);
		UserInfo userInfo = new UserInfo();
		userInfo.setUserId(AppPreferences.getUserIdStored(this));
		userInfo.setUserName(prefs.getUserName());
		userInfo.setNickName(prefs.getNickname());
		userInfo.setHeadUrl(prefs.getHeadUrl());
		userInfo.setMobile(prefs.getBindMobile());
		userInfo.setBalance(prefs.getBalance());
		userInfo.setVoucher(prefs.getVoucher());
		userInfo.setHasPayPsd(prefs.hasPayPassword());
		return userInfo;
	}

	/**
	 * If the stored user is invalid, logout runs, which clears the stored user, point and
	 * subscription data and broadcasts a user change.
	 */
	public void restoreUser() {
		UserInfo user = getUserInfo();
		loggedIn = isValidUser(user);
		if (loggedIn) {
			userId = user.getUserId();
		} else {
			logout();
		}
	}

	/**
	 * Login state comes from the stored user id (the token), not the user info. The cached flag is
	 * refreshed on every call.
	 */
	public boolean isLoggedIn() {
		loggedIn = !TextUtils.isEmpty(AppPreferences.getUserIdStored(this));
		return loggedIn;
	}

	public void logout() {
		loggedIn = false;
		userId = null;
		AppPreferences manager = AppPreferences.getInstance(this);
		manager.clearUserInfo();
		manager.clearPointInfo();
		manager.clearSubInfo();
		BroadcastHelper.sendUserChange(this);
		updatePushAlias(true);
	}

	/**
	 * The result arrives later through LoginCallback, which parses it as UserLoginResult; token is
	 * passed to the data manager unchanged.
	 */
	public void login(String email, String password, final String token) {
        LoginCallback callback = new LoginCallback(this, UserLoginResult.class);

        getDataManager().loginUser(this, email, password, token, callback);
	}

	public void requireLogin(BaseActivity activity, int code, boolean force) {
		// Uses the cached flag, not isLoggedIn; when it is false, the login screen opens for the
		// given request code and the calling activity is finished.
		if (!loggedIn) {
			ActivityNavigator.openLoginForResult(activity, code);
			activity.finish();
		}
	}

	/**
	 * Jpush
	 */
	private void initPush() {
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		// Without force, the alias is sent only if it has not yet been marked as set.
		updatePushAlias(false);
		// A stop the user asked for earlier is applied again after every init.
		if (AppPreferences.isJpushStopped(this)) {
			stopPush();
		}
	}

	/**
	 * The alias is the device id unless a non-empty user id is stored, in which case it is userId;
	 * for example, after logout the device id is sent.
	 */
	public void updatePushAlias(boolean force) {
		if (!AppPreferences.isAliasSet(this) || force) {
			// Drops any alias still waiting, including a pending retry from gotResult, so an older
			// alias cannot be sent after a newer one.
			handler.removeMessages(MSG_SET_ALIAS);
			String alias = DeviceUtil.getUniqueId(getApplicationContext());

			if (isLoggedIn()) {
				alias = getUserIdLocal();
			}
			Logger.getInstance().log(TAG, alias);

			handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alias));
		}
	}

	public void stopPush() {
		AppPreferences.setJpushStopped(this, true);
		JPushInterface.stopPush(this);
		Logger.getInstance().log(TAG, "stopJpush");
	}

	public void resumePush() {
		AppPreferences.setJpushStopped(this, false);
		JPushInterface.resumePush(this);
		Logger.getInstance().log(TAG, "resumeJpush");
	}

	/**
	 * Null until getPushTags first builds it.
	 */
	private LinkedHashSet<String> tagSet;

	 /**
	  * Built once and cached: device id, version name without dots (for example "2.4.1" becomes
	  * "241"), and channel. As a set, equal values collapse while insertion order is kept.
	  */
	 final LinkedHashSet<String> getPushTags() {
		if (tagSet == null) {
			tagSet = new LinkedHashSet<String>();
			String deviceId = DeviceUtil.getUniqueId(getApplicationContext());
			tagSet.add(deviceId);
			tagSet.add(PackageHelper.getVersionName(this).replace(".", ""));
			tagSet.add(PackageHelper.getChannel(this));
		}
		return tagSet;
	}

	/**
	 * AliasHandler receives MSG_SET_ALIAS messages whose obj is the alias to set.
	 */
	private final Handler handler = new AliasHandler(
			this);

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
		case 0:
			logs = "Set tag and alias success";
			AppPreferences.setAliasSet(this, true);
			break;
		case 6002:
			logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
			handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias),
					1000 * 60);
			break;
		default:
			logs = "Failed with errorCode = " + code;
		}

		Logger.getInstance().log(TAG, logs);
	}

	public void showToast(String msg) {
		NotificationUtils.showShortToast(this, msg);
	}

	/**
	 * Compares the entered code against fixedVerifyCode when useFixedVerifyCode is set, otherwise
	 * against verifyCode, the code last received from the server. A null current code gives false.
	 */
	public static boolean isCurrentVerifyCode(String code) {
		if (useFixedVerifyCode) {
			return fixedVerifyCode != null ? fixedVerifyCode.equals(code) : false;
		}
		return verifyCode != null ? verifyCode.equals(code) : false;
	}

	public static String getCurrentVerifyCode() {
		// Returns the same code that isCurrentVerifyCode compares against.
		return useFixedVerifyCode ? fixedVerifyCode : verifyCode;
	}

}
