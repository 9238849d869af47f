/*
 * Runs QQ sign-in inside a web page and then logs the user in with the QQ profile. The base OAuth
 * activity loads getStartUrl and passes each URL it loads to onPageLoading. Once a URL carries an
 * access_token, loading stops, the token and openid go to the API on an IO thread, and the profile
 * comes back on the main thread. If the profile's ret is 0, login is called with the openid, the
 * Tencent login type, the nickname and the avatar URL. Every lifecycle override also reports to a
 * tracing agent alongside the normal super call.
 */
package com.welratec.subscriber.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.AppConfig;
import com.welratec.subscriber.entity.ThirdPInfo;

import java.util.Map;

import rx.Subscriber;

/**
 * QQ 登录授权Web界面
 *
 */
@NBSInstrumented
public class QQOAuthActivity extends BaseWapOAuthActivity implements TraceFieldInterface {
    private static final String TAG = "QQOAuthActivity";

    @Override
    protected String getStartUrl() {
        return AppConfig.QQ_AUTH_URL;
    }

    @Override
    protected void onPageLoading(WebView view, String url) {
        try {
            // A null url throws here and falls to the catch below, which shows the same failure
            // toast as the network error path.
            Uri redirectUri = Uri.parse(url.replaceAll("#", "")// 去掉回调链接中的#号
                    .replace("\\s*", ""));
            // QQ 需要使用 access_token 和 openId 两个参数来获取用户信息
            final String accessToken = redirectUri.getQueryParameter("access_token");
            // Pages loaded before the redirect have no access_token, so getQueryParameter returns
            // null and they are let through untouched.
            if (accessToken != null) {
                // 得到 accessToken 已经完成登录授权过程
                view.cancelLongPress();
                // Stops the WebView from going on to load the redirect page once the token has
                // been captured.
                view.stopLoading();

                // openid is read without a null check, so a redirect without it passes null on to
                // buildOauthParams and later to login.
                final String openId = redirectUri.getQueryParameter("openid");
                Map<String, String> params=ApiRequests.buildOauthParams(accessToken,AppConfig.QQ_APP_ID,openId);
                // The user lookup needs both accessToken and openId. onError shows the same
                // message as the catch below.
                appContext.getApiService().getQqUserInfo(params).subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((new Subscriber() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(QQOAuthActivity.this, R.string.wx_rz, 2000);
                    }

                    @Override
                    public void onNext(Object t) {
                        // The raw Subscriber receives Object, so the cast assumes getQqUserInfo
                        // emits ThirdPInfo.
                        handleThirdPInfo((ThirdPInfo) t);
                    }

                    public void handleThirdPInfo(ThirdPInfo thirdPInfo) {
                        // Only ret == 0 leads to login; any other value does nothing, so the user
                        // gets no toast and the screen stays open.
                        if (thirdPInfo.getRet() == 0) {
                            String nickname = thirdPInfo.getNickname();
                            String profile_image_url = thirdPInfo.getFigureurl_qq_2();
                            QQOAuthActivity.this.login(openId,AppConfig.LOGIN_TYPE_TENCENT,nickname,profile_image_url);
                        }
                    }
                }));
            }
        } catch (Exception e) {
            ToastUtils.show(this, R.string.wx_rz, 2000);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.qq_login);
    }

    /**
     * The int argument is used as the request code for startActivityForResult, so the caller's
     * onActivityResult must match it.
     */
    public static void start(Activity activity, int resultCode) {
        Intent intent = new Intent(activity, QQOAuthActivity.class);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after super.onCreate, so the base class's setup falls outside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The post-create and post-resume events are reported before calling super, while onStart
        // and onStop tell the state monitor which activity became visible or hidden.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
