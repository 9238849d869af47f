package com.welratec.subscriber;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welratec.subscriber.app.AccountManager;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.DataSourceResult;
import com.welratec.subscriber.javabean.SwitchList;
import com.welratec.subscriber.javabean.VersionLimitationResult;
import com.welratec.subscriber.util.AppInfoUtil;
import com.welratec.subscriber.util.ScreenUtils;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.lang.ref.WeakReference;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity {

    private static final String TAG = "WelcomeActivity";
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
        if (ScreenUtils.isNetworkAvailable((Context) this)) {
            loadSwitches();
        }
    }

    /** 统计初始化 */
    final void initAnalytics() {
        String agent_id = AccountManager.getInstance(getApplicationContext()).getAgentId();
        if (!"0".equals(agent_id)) {
            TalkingDataAppCpa.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_ID",
                    AppInfoUtil.getChannel(getApplicationContext()));
        }
    }

    /** 加载开关状态信息 */
    private void loadSwitches() {
        MainApplication.getApi().requestSwitchList(this, "",
                new SwitchListCallback(this, SwitchList.class));
    }

    //延迟自动跳转
    private void scheduleAutoSkip() {
        Runnable listener = new DelayedSkipTask(this);
        handler.postDelayed(listener, SPLASH_DELAY_MS);
    }

    /** 获取用户信息 */
    private void loadUserInfo() {
        if (app.isLoggedIn() && !AccountManager.getInstance(this).hasUserInfo()) {
            app.getApi().requestUserInfo(this, app.getUserId(),
                    new UserInfoCallback(this, BaseBean.class));
        }
    }

    //加载数据源
    private void loadDataSources() {
        app.getApi().requestDataSource(this, "",
                new DataSourceCallback(this, DataSourceResult.class));
    }

    private void goNext() {
        if (AccountManager.getInstance(this).isFirstLaunch()) {
            AccountManager.getInstance(this).clearFirstLaunch();
            ActivityNavigator.toGuide(this);
        } else {
            ActivityNavigator.toMain((Context) this, 0);
        }

        finish();
    }

    //获取版本信息
    private void loadVersionLimit() {
        app.getApi().requestVersionLimitation(this,
                new VersionLimitCallback(this, VersionLimitationResult.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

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
