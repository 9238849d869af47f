/*
 * Sends passport requests as form POSTs through one shared asynchronous client. createParams puts
 * the common PassportConfig values on each request, and each call then adds its own fields. post
 * builds the URL from the passport_server string plus a path. login wraps the caller's handler, so
 * a successful answer is parsed here once to store the user before the caller sees the same text;
 * register hands the caller's handler straight to the client. PassportConfig is read at every
 * call, so it must be filled before the first request.
 */
package com.welratec.mobile.passport;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.welratec.mobile.R;
import com.welratec.mobile.passport.entity.UserLoginResult;
import com.welratec.mobile.passport.entity.UserRegisterInfo;

import org.apache.http.Header;

/**
 * HTTP client of the passport server (login, register). The base URL is the string resource
 * passport_server; the paths and answers are listed in stubs/server/PASSPORT.md.
 */
public class PassportClient {

	private static final String TAG = "PassportClient";

	private static final String PATH_LOGIN = "login";
	private static final String PATH_REGISTER = "register";

	/**
	 * One client serves every call from every thread, so its settings apply to all passport
	 * requests.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * 用户名(或手机号)+密码登录. The answer text (a UserLoginResult) goes on to handler; on code "0"
	 * its user is kept in PassportManager first.
	 */
	public static void login(Context context, String userName, String password,
			final TextHttpResponseHandler handler) {
		RequestParams params = createParams();
		params.put("userName", userName);
		params.put("password", password);
		// The wrapper passes each callback through unchanged except onSuccess; other callbacks,
		// such as onRetry or onCancel, reach only the wrapper.
		post(context, PATH_LOGIN, params, new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				handler.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// Runs before handler.onSuccess, so the caller can already read
				// PassportManager.getUserInfo there; a parse error is caught inside and does not
				// stop the call below.
				keepLoginUser(responseString);
				handler.onSuccess(statusCode, headers, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				handler.onFailure(statusCode, headers, responseString, throwable);
			}

			@Override
			public void onFinish() {
				handler.onFinish();
			}
		});
	}

	/**
	 * 手机号+密码+短信验证码注册; handler gets the answer.
	 */
	public static void register(Context context, UserRegisterInfo info,
			TextHttpResponseHandler handler) {
		RequestParams params = createParams();
		params.put("mobile", info.getMobile());
		params.put("password", info.getPassword());
		params.put("verifyCode", info.getVerifyCode());
		// No wrapper here, so a successful registration stores no user.
		post(context, PATH_REGISTER, params, handler);
	}

	private static void keepLoginUser(String responseString) {
		try {
			UserLoginResult result = JSON.parseObject(responseString, UserLoginResult.class);
			// parseObject can give null, e.g. for empty text, and that case is skipped; a code
			// other than "0", such as "1", leaves any stored user as it was.
			if (result != null
					&& UserLoginResult.LOGIN_RESULT_SUCCESS.equals(result.getCode())) {
				// Replaces the user of any earlier login, and because the field is static, every
				// caller sees the new one.
				PassportManager.userInfo = result.getResultInfo();
			}
		} catch (JSONException e) {
			// The handler parses the same text and reports the error.
			Log.w(TAG, "" + e.getMessage());
		}
	}

	// 每个请求都带上PassportConfig中的公共参数
	private static RequestParams createParams() {
		// Each request gets a new params object, so fields from one call never leak into another.
		RequestParams params = new RequestParams();
		params.put("platform", PassportConfig.platform);
		params.put("deviceId", PassportConfig.deviceId);
		params.put("channelId", PassportConfig.channelId);
		params.put("version", PassportConfig.version);
		params.put("source", PassportConfig.source);
		params.put("environment", PassportConfig.environment);
		return params;
	}

	private static void post(Context context, String path, RequestParams params,
			TextHttpResponseHandler handler) {
		// The path is appended with no separator, so the resource must end with one, e.g. a base
		// ending in /api/ plus "login" gives /api/login.
		String url = context.getString(R.string.passport_server) + path;
		if (PassportManager.debug) {
			Log.d(TAG, "POST " + url);
		}
		// Returns at once, and the answer reaches handler asynchronously.
		client.post(context, url, params, handler);
	}
}
