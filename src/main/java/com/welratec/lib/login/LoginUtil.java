/*
 * Starts third-party sign-in through the UMeng social SDK and hands the returned user data to the
 * calling activity. login first records the activity on the shared listeners, then asks the SDK
 * for platform info on the chosen network. The SDK later calls InfoAuthListener, which forwards
 * non-null data to the activity if it implements LoginCallback; otherwise only failure or cancel
 * toasts appear. One instance and one set of listeners serve every call, so a later login replaces
 * the context that earlier pending results report to.
 */
package com.welratec.lib.login;

import android.app.Activity;
import android.content.Context;

import com.welratec.lib.R;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginUtil {

    /**
     * Platform codes accepted by login; any other value makes login do nothing.
     */
    public static final int WEIXIN = 0;
    public static final int SINA = 2;
    public static final int QQ = 3;

    private static final String TAG = "TPLoginUtil";


    private static LoginUtil INSTANCE = new LoginUtil();

    @Deprecated
    private AuthListener authListener = new AuthListener();
    private DelAuthListener delListener = new DelAuthListener();
    /**
     * Receives every platform-info result; its context is rewritten by login and by AuthListener
     * before each request.
     */
    private InfoAuthListener infoListener = new InfoAuthListener();


    public static LoginUtil getInstance() {
        return INSTANCE;
    }

    @Deprecated
    private void loginWeixin(Activity context) {
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, infoListener);
    }

    private void loginQQ(Activity context) {
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.QQ, infoListener);
    }

    private void loginSina(Activity context) {
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.SINA, infoListener);
    }


    /**
     * The context is stored on the listeners before the request starts, so each callback already
     * has a target. An exception thrown while starting a request is logged by message only and is
     * not passed back, so the caller then hears nothing.
     */
    public void login(Activity context, int type) {
        infoListener.context = context;
        delListener.context = context;

        switch (type) {
            case WEIXIN:
                try {
                    loginWeixin(context);
                } catch (Exception e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
                break;
            case SINA:
                try {
                    loginSina(context);
                } catch (Exception e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
                break;
            case QQ:
                try {
                    loginQQ(context);
                } catch (Exception e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the same cancel toast whatever the outcome; its context comes from login.
     */
    class DelAuthListener implements UMAuthListener {

        public Context context;

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.getInstance().d(TAG, "[UMengDelAuthListener - onStart] platform:" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtils.show(context, R.string.del_oauth_cancel, 2000);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            t.printStackTrace();
            ToastUtils.show(context, R.string.del_oauth_cancel, 2000);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.show(context, R.string.del_oauth_cancel, 2000);
        }
    }

    @Deprecated
    class AuthListener implements UMAuthListener {

        public Activity activity;

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.getInstance().d(TAG, "[UMengAuthListener - onStart] platform:" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A successful authorization chains straight into a platform-info request, so the
            // final data still arrives through InfoAuthListener.
            Logger.getInstance().d(TAG, "[TPLoginUtil - data] " + data);
            ToastUtils.show(activity, R.string.oauth_success, 2000);
            infoListener.context = activity;
            UMShareAPI.get(activity).getPlatformInfo(activity, platform, infoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            t.printStackTrace();
            ToastUtils.show(activity, R.string.oauth_failed, 2000);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.show(activity, R.string.oauth_cancel, 2000);
        }
    }

    class InfoAuthListener implements UMAuthListener {

        public Context context;

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.getInstance().d(TAG, "[UMUInfoAuthListener - onStart] platform:" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Data reaches the caller only when it is non-null and the stored context implements
            // LoginCallback; otherwise the result is dropped without notice.
            if (data != null && context instanceof LoginCallback) {
                ((LoginCallback) context).onLoginResult(platform, data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.show(context, R.string.login_failed, 2000);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.show(context, R.string.login_cancel, 2000);
        }
    }

    /**
     * Implemented by the activity passed to login, to receive the platform and the raw key-value
     * user data.
     */
    public interface LoginCallback {

        public void onLoginResult(SHARE_MEDIA platform, Map<String, String> data);

    }

}
