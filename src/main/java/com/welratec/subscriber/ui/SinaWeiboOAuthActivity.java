/*
 * Signs a user in with Sina Weibo inside a WebView. getStartUrl supplies AppConfig.WEIBO_AUTH_URL,
 * and onPageLoading watches each URL for one that begins with AppConfig.MOVIE_HOME_URL. From that
 * URL the "code" query value is taken and exchanged for a token through getSinaAccessToken. The
 * token and uid then fetch a profile through getWeiboUserInfo, and its id, name and avatar go to
 * login with AppConfig.LOGIN_TYPE_WEIBO. Each request starts only from the previous one's onNext,
 * and a failure in either request shows the wx_rz toast. The lifecycle overrides report to
 * NetworkBench monitors around the super calls.
 */
package com.welratec.subscriber.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.AppConfig;
import com.welratec.subscriber.entity.SinaAccToken;
import com.welratec.subscriber.entity.ThirdPInfo;
import com.welratec.subscriber.params.ApiRequests;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SinaWeiboOAuthActivity extends BaseWapOAuthActivity implements  TraceFieldInterface{

    /**
     * Tag for the log line written when handling the profile fails.
     */
    private static final String TAG = "SinaWeiboOAuthActivity";

    @Override
    protected String getStartUrl() {
        return AppConfig.WEIBO_AUTH_URL;
    }

    @Override
    protected void onPageLoading(WebView view, String url) {

        // Any exception thrown while checking or parsing the URL is caught and dropped.
        try {
            // 授权之后重定向的回调URL
            if (url.startsWith(AppConfig.MOVIE_HOME_URL)) {
                // Loading stops so the WebView does not go on to display the redirect target.
                view.cancelLongPress();
                view.stopLoading();

                Uri uri = Uri.parse(url);

                // For MOVIE_HOME_URL followed by "?code=abc", code is "abc". If the parameter is
                // missing, the result is null and no request is made.
                String code = uri.getQueryParameter("code");
                if (code != null) {
                    ignore(code);
                }
            }
        } catch (Exception e) {

        }

    }


    private void ignore(String code) {

        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers the callbacks on the UI thread, so the toast and later steps can touch the UI.
        appContext.getApiService().getSinaAccessToken(ApiRequests.buildAuthCodeParams(code)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(SinaWeiboOAuthActivity.this, R.string.wx_rz, 2000);
            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so the item is cast here; a response of another type
                // would throw a ClassCastException.
                handleToken((SinaAccToken) o);
            }

            // The profile is requested only when both the access token and the uid are non-empty.
            // The token is also stored in AppConfig.WEIBO_ACCESS_TOKEN.
            public void handleToken(SinaAccToken accToken) {

                if (accToken != null) {
                    String token = accToken.getAccess_token();
                    String uid = accToken.getUid();

                    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
                        AppConfig.WEIBO_ACCESS_TOKEN = token;
                        fetchUserInfo(token, uid);
                    }

                }
            }
        });
    }


    private void fetchUserInfo(String accessToken, String uid) {

        // Same threading as the token request, but it goes through the apiService field rather
        // than appContext.getApiService().
        apiService.getWeiboUserInfo(ApiRequests.buildSinaTokenParams(accessToken, uid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.show(SinaWeiboOAuthActivity.this, R.string.wx_rz, 2000);

            }

            @Override
            public void onNext(Object o) {
                handleUserInfo((ThirdPInfo) o);
            }

            // A null info does nothing. An exception from the getters or from login is logged and
            // does not reach the subscriber.
            public void handleUserInfo(ThirdPInfo info) {
                if (info != null) {
                    try {
                        String nick = info.getName();
                        String avatar = info.getProfile_image_url();
                        String id = info.getId();

                        SinaWeiboOAuthActivity.this.login(id, AppConfig.LOGIN_TYPE_WEIBO, nick, avatar);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, e.getMessage());
                    }

                }
            }
        });

    }


    /**
     * The result returns to the caller's onActivityResult under the request code it passed in.
     */
    public static void start(Activity activity, int request) {
        Intent wbOAuthIntent = new Intent(activity, SinaWeiboOAuthActivity.class);

        activity.startActivityForResult(wbOAuthIntent, request);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sina_login);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Tracing starts only after super.onCreate has returned.
        NBSTraceEngine.startTracing(this.getClass().getName());

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        // Each NetworkBench event in these overrides is reported before the matching super call.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());

        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onPostResume() {

        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());

        super.onPostResume();

    }

    @Override
    public void onStart() {

        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();

    }

    @Override
    public void onStop() {

        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();

    }

}
