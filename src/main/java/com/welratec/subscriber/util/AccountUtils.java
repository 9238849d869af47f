/*
 * Runs the caller's action only when MainApplication reports a logged-in user. Otherwise it shows
 * the login toast, and the callback is never invoked.
 */
package com.welratec.subscriber.util;

import android.app.Activity;

import com.welratec.subscriber.R;
import com.welratec.subscriber.app.MainApplication;

/**
 * 需要登录的操作：已登录时执行，未登录时提示用户先登录。
 */
public class AccountUtils {

	/**
	 * 登录检查通过后执行的操作
	 */
	public interface Callback {
		void onComplete();
	}

	public static void checkLogin(Activity activity, Callback callback) {
		if (MainApplication.getInstance().isLoggedIn()) {
			callback.onComplete();
		} else {
			NotificationUtils.showToast(activity, activity.getString(R.string.login_toast));
		}
	}
}
