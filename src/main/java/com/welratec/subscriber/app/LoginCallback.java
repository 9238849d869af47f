/*
 * Handles the parsed login reply, always running the base handler first. It then either stores the
 * user and logs the user id, or logs the failure with the result code and message. Parse errors go
 * to the base handler too and are logged with the status code.
 */
package com.welratec.subscriber.app;

import com.welratec.subscriber.javabean.UserLoginResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

/**
 * Result of MainApplication.login: a successful login with a valid user is stored through
 * setUserInfo; anything else is only logged.
 */
class LoginCallback extends JsonResponseHandler<UserLoginResult> {
	private static final String TAG = "MainApplication";
	final MainApplication app;

	LoginCallback(MainApplication app, Type loginResultType) {
		super(loginResultType);
		this.app = app;
	}

	@Override
	public void handleParsed(int statusCode, UserLoginResult result) {
		super.handleParsed(statusCode, result);
		// Both conditions must hold; a success result whose user fails isValidUser is logged as a
		// failure.
		if (ResultHelper.isSuccess(result) && app.isValidUser(result.getUserInfo())) {
			app.setUserInfo(result.getUserInfo());
			LogManager.getInstance().debug(TAG, "login success:" + result.getUserInfo().getUserId());
		} else {
			// A null result is logged as "result = null" rather than being dereferenced.
			LogManager.getInstance().debug(TAG, "login failure:"
					+ (result != null ? result.getResult() + "," + result.getMessage() : "result = null"));
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable throwable) {
		super.handleParseError(statusCode, throwable);
		LogManager.getInstance().debug(TAG, "login failure:onFailure:code=" + statusCode);
	}
}
