/*
 * Third-party sign-in shared by concrete login screens. login sends the platform ids and nickname
 * to the member-login endpoint; on success it fills in nickname and avatar and checks the user. It
 * then either completes sign-in directly, when the server already returned chat credentials, or
 * first fetches them in loginIm. Both completion paths store the user in the application, sign in
 * to the chat service, broadcast the user change, and finish with RESULT_OK. Requests run on the
 * io scheduler with callbacks on the main thread, and every subscription goes to the base class so
 * it is cancelled on destroy.
 */
package com.welratec.subscriber.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.ToastUtils;
import com.welratec.lib.tracker.event.BfdTracker;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.EMCResult;
import com.welratec.subscriber.entity.OpenMemberLoginResult;
import com.welratec.subscriber.entity.UserInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.ui.util.ChatManager;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.Subscription;

/**
 * 第三方登录部分
 */
public abstract class BaseOAuthActivity extends BaseActivity {
    private static final String TAG = "BaseOAuthActivity";
    /**
     * Last user returned by the member-login call; loginIm works on the same object passed in as a
     * parameter.
     */
    private UserInfo userInfo;
    private boolean loginInProgress;

    /**
     * Signs in with a third-party account. loginInProgress is set after subscribing and cleared
     * when the server answers, so a call sends no second request while one is pending. A failure
     * finishes the activity.
     */
    protected void login(String unionId, String openid, final String nickname, final String headUrl) {
        if (!loginInProgress) {
            // The loading dialog is not cancelable, so the user cannot back out while the request
            // runs.
            showLoading(null, false);
            Subscription subscription = apiServiceSecondary.openMemberLogin(ApiRequests.buildThirdPartLoginParams(this, openid, unionId, nickname))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<OpenMemberLoginResult>() {
                        @Override
                        public void onSuccess(final String desc, OpenMemberLoginResult result) {
                            hideLoading();
                            loginInProgress = false;
                            // A null result or an invalid user returns silently: the activity
                            // stays open, and the user can sign in again.
                            userInfo = result.getResultInfo();
                            if (userInfo == null) return;
                            // The nickname passed in always replaces the server's; the avatar url
                            // passed in is used only when the server sent none.
                            userInfo.setNickname(nickname);
                            if (TextUtils.isEmpty(userInfo.getHeadUrl())) {
                                userInfo.setHeadUrl(headUrl);
                            }
                            if (!appContext.isValidUser(userInfo)) return;

                            // An empty chat user id means the account came back without chat
                            // credentials, so they are fetched before sign-in completes; otherwise
                            // the returned ones are used as they are.
                            if (StringUtils.isEmpty(userInfo.getImUserId())) {
                                loginIm(userInfo);
                            } else {
                                hideLoading();
                                appContext.login(userInfo);
                                ChatManager.login(userInfo.getImUserId(), userInfo.getImUserPassword());
                                BroadcastHelper.sendUserChange(BaseOAuthActivity.this);
                                setResult(Activity.RESULT_OK);
                                finish();
                                ToastUtils.show(BaseOAuthActivity.this, R.string.login_success, 2000);
                            }
                        }

                        @Override
                        public void onFailure(String error, String msg) {
                            // A failed member login closes the login screen with a toast instead
                            // of leaving it open for another try.
                            hideLoading();
                            ToastUtils.show(BaseOAuthActivity.this, R.string.toast_login_fail, 2000);
                            finish();
                        }
                    });
            loginInProgress = true;
            addSubscription(subscription);
        }
    }

    /**
     * 登录 IM
     */
    private void loginIm(final UserInfo userInfo) {

        Subscription s = apiServiceSecondary.getImUser(ApiRequests.buildChatUserParams(userInfo.getUserId()))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<EMCResult>() {
                    @Override
                    public void onSuccess(String desc, EMCResult result) {
                        hideLoading();
                        // Null result info means no chat account came back; the user is not signed
                        // in and the screen stays open.
                        if (result.getResultInfo() != null) {
                            userInfo.setImUserId(result.getResultInfo().getImUserId());
                            userInfo.setImUserPassword(result.getResultInfo().getImUserPassword());
                            appContext.login(userInfo);
                            ChatManager.login(userInfo.getImUserId(), userInfo.getImUserPassword());
                            BroadcastHelper.sendUserChange(BaseOAuthActivity.this);
                            setResult(Activity.RESULT_OK);
                            finish();

                            // The stored anonymous id is sent as uid, together with the new user
                            // id, in an onadduser tracking event.
                            String anonymousId = AppPreferences.getUserIdStored(BaseOAuthActivity.this);
                            Map<String, String> map = new HashMap<>();
                            map.put("uid", anonymousId);
                            BfdTracker.trackEvent(BaseOAuthActivity.this, "onadduser", userInfo.getUserId(), map);
                            ToastUtils.show(BaseOAuthActivity.this, R.string.login_success);
                        } else {
                            ToastUtils.show(BaseOAuthActivity.this, R.string.login_failure);
                        }
                    }

                    @Override
                    public void onFailure(String error, String msg) {
                        // Unlike a failed member login, a failed chat lookup keeps the screen
                        // open.
                        hideLoading();
                        ToastUtils.show(BaseOAuthActivity.this, R.string.login_failure);
                    }
                });
        addSubscription(s);
    }

    private UserInfo convertUserInfo(com.welratec.mobile.passport.entity.UserInfo input) {
        // Converts between the two UserInfo classes by a JSON round trip, so only properties whose
        // names match carry over.
        String json = JSONObject.toJSONString(input);
        return JSONObject.parseObject(json, UserInfo.class);
    }

    private void onMessage(String message) {
    }
}
