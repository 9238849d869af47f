/*
 * Handles the reply to setting the payment password. On success it records in preferences that a
 * password exists, returns RESULT_OK to the caller and closes the screen. On failure or a parse
 * error the screen stays open. Every path shows a toast and hides the loading view.
 */
package com.welratec.subscriber;

import android.app.Activity;

import com.welratec.subscriber.javabean.SetPayPasswordResult;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class PayPsdSetResponseHandler extends JsonResponseHandler {

	final PayPsdSettingActivity activity;

	PayPsdSetResponseHandler(PayPsdSettingActivity activity,
			Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handleSetPasswordResult(statusCode, (SetPayPasswordResult) result);
	}

	public void handleSetPasswordResult(int statusCode, SetPayPasswordResult result) {
		super.handleParsed(statusCode, result);
		
		String msg;
		if (ResultHelper.isSuccess(result)) {
			LogManager.getInstance().debug("PayPsdSettingActivity", "SetPayPsd success");
			//标识用户已经设置过支付密码
			AppPreferences.getInstance(activity).markPayPasswordSet();
			// The result must be set before finish so the caller receives RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			// The activity is still usable for getString and the toast after finish, which only
			// schedules the close.
			msg = activity.getString(R.string.set_paypassword_success);
		} else {
			LogManager.getInstance().debug("PayPsdSettingActivity", "SetPayPsd failure");
			msg = activity.getString(R.string.set_paypassword_failure);
		}
		
		NotificationUtils.showToast(activity, msg);
		activity.hideLoading();
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		super.handleParseError(statusCode, error);
		LogManager.getInstance().debug("PayPsdSettingActivity", "SetPayPsd failure");
		NotificationUtils.showToast(activity, activity.getString(R.string.set_paypassword_failure));
	
		activity.hideLoading();
	}
}
