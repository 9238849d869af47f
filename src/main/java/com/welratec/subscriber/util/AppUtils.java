/*
 * Sends POST requests through one static client shared across the app. Each request is tagged with
 * its context, so onActivityDestroyed, called with that same context, cancels the ones still
 * pending.
 */
package com.welratec.subscriber.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 应用内的HTTP请求：POST 请求，以及页面销毁时取消该页面发出的请求。
 */
public class AppUtils {

	private static final AsyncHttpClient client = new OwnContextHttpClient();

	/**
	 * 以 context 为标记发出 POST 请求，页面销毁时可按 context 取消
	 */
	public static void post(Context context, String url, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		client.post(context, url, params, responseHandler);
	}

	/**
	 * 取消该页面尚未完成的请求
	 */
	public static void onActivityDestroyed(Context context, boolean mayInterruptIfRunning) {
		client.cancelRequests(context, mayInterruptIfRunning);
	}
}
