/*
 * Splash screen that, on creation, starts analytics and requests switches, data sources, version
 * limits and, when needed, user info. It also arms two timers on one handler. A WelcomeAdTask runs
 * after 1.5 s, and a timeout message after 5 s calls goNext. goNext opens the guide page on first
 * install, or the home tab otherwise, and then finishes. onDestroy drops both pending timers so
 * neither fires after the screen is gone.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.UserInfoResult;
import com.welratec.subscriber.javabean.DataSourceResult;
import com.welratec.subscriber.javabean.SwitchList;
import com.welratec.subscriber.javabean.VersionLimitationResult;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.DeviceUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.lang.ref.WeakReference;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity {

    private static final String TAG = "WelcomeActivity";
    /**
     * Message code for the 5-second timeout; LaunchHandler reacts to no other code.
     */
    private static final int WHAT_TIMEOUT = 1000;
    private static final long SPLASH_DELAY_MS = 1500;
    private static final long TIMEOUT_MS = 5000;
    private LaunchHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        updateChecked = true;
        handler = new LaunchHandler(this);
        // Both timers share the same handler: at 1500 ms the WelcomeAdTask runs, and at 5000 ms
        // goNext runs if the activity still exists.
        scheduleAutoSkip();//延迟自动跳转
        handler.sendEmptyMessageDelayed(WHAT_TIMEOUT, TIMEOUT_MS);

        // 启动服务
        startServices();
        loadDataSources();
        loadVersionLimit();
        loadUserInfo();
    }

    //启动服务
    private void startServices() {
        initAnalytics();
        //判断网络情况
        if (DeviceUtil.isNetworkAvailable(this)) {
            // Switches are requested only when a network is available; the other loads in onCreate
            // are issued without this check.
            loadSwitches();
        }
    }

    /** 统计初始化 */
    final void initAnalytics() {
        String talkingDataSwitch = AppPreferences.getInstance(getApplicationContext()).getTalkingDataSwitch();
        // Analytics start unless the stored switch is exactly "0"; null or any other value turns
        // it on.
        if (!"0".equals(talkingDataSwitch)) {
            TalkingDataAppCpa.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_ID",
                    PackageHelper.getChannel(getApplicationContext()));
        }
    }

    /** 加载开关状态信息 */
    private void loadSwitches() {
        MainApplication.getDataManager().getSwitchList(this, "",
                new WelcomeSwitchCallback(this, SwitchList.class));
    }

    //延迟自动跳转
    private void scheduleAutoSkip() {
        Runnable listener = new WelcomeAdTask(this);
        handler.postDelayed(listener, SPLASH_DELAY_MS);
    }

    /** 获取用户信息 */
    private void loadUserInfo() {
        // User info is fetched only for a logged-in user whose cached info fails isValidUser.
        if (app.isLoggedIn() && !app.isValidUser(app.getUserInfo())) {
            MainApplication.getDataManager().getUserInfo(this, app.getUserIdLocal(),
                    new UserInfoCallback(this, UserInfoResult.class));
        }
    }

    //加载数据源
    private void loadDataSources() {
        MainApplication.getDataManager().getDataSource(this, "",
                new WelcomeVersionCallback(this, DataSourceResult.class));
    }

    private void goNext() {
        // The first-install mark is cleared before the guide opens, so later launches go straight
        // to the home tab.
        if (AppPreferences.getInstance(this).isFirstInstall()) {
            AppPreferences.getInstance(this).markInstalled();
            ActivityNavigator.openGuidingPage(this);
        } else {
            ActivityNavigator.openMainTab(this, MainActivity.TAB_HOME);
        }

        finish();
    }

    //获取版本信息
    private void loadVersionLimit() {
        MainApplication.getDataManager().getVersionLimitation(this,
                new WelcomeLimitationCallback(this, VersionLimitationResult.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending message and posted Runnable on this handler,
            // including the timeout and the WelcomeAdTask.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    /**
     * Static, and holds the activity only through a WeakReference, so queued delayed messages do
     * not keep it alive. A message that arrives after the activity has been collected is dropped.
     */
    private static class LaunchHandler extends Handler {

        private WeakReference<Activity> activityRef;

        public LaunchHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WelcomeActivity activity = (WelcomeActivity) activityRef.get();
            if (activity == null) return;
            if (msg.what == WHAT_TIMEOUT) {
                activity.goNext();
            }
        }
    }

}
