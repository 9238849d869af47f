/*
 * Handles the reply to a request for a phone verification code while the payment password is being
 * set. On success it starts verifyCodeButton, stores the returned code in the activity and in a
 * static field on MainApplication, and may reveal the code message view. Failures are toasted.
 */
package com.welratec.subscriber;

import android.text.TextUtils;
import android.view.View;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class PayPsdVerifyCodeResponseHandler extends JsonResponseHandler {

	final PayPsdSettingActivity activity;

	PayPsdVerifyCodeResponseHandler(PayPsdSettingActivity activity,
			Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handleVerifyCodeResult(statusCode, (SendPhoneVerifyCodeResult) result);
	}

	public void handleVerifyCodeResult(int statusCode, SendPhoneVerifyCodeResult result) {
		super.handleParsed(statusCode, result);
		
		if (ResultHelper.isSuccess(result)) {
			activity.verifyCodeButton.start();
			// The code is stored even when it is empty; only a non-empty code makes verifyMsgView
			// visible.
			activity.verifyCode = result.getVerifyCode();
			MainApplication.verifyCode = activity.verifyCode;
			LogManager.getInstance().debug("PayPsdSettingActivity", "getVerifyCode success");
			if(!TextUtils.isEmpty(activity.verifyCode)) {
				activity.verifyMsgView.setVisibility(View.VISIBLE);
			}
		} else {
			// The server message is preferred, with the generic failure text as the fallback when
			// it is empty.
			String msg = ResultHelper.getMessage(result);
			if(TextUtils.isEmpty(msg)) {
				NotificationUtils.showToast(activity, activity.getString(R.string.get_verifyCode_failure));
			} else {
				NotificationUtils.showToast(activity, msg);
			}
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		super.handleParseError(statusCode, error);
		LogManager.getInstance().debug("PayPsdSettingActivity", "getVerifyCode failure");
		NotificationUtils.showToast(activity, activity.getString(R.string.get_verifyCode_failure));
	}
}
