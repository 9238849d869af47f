package com.welratec.subscriber;

import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;

/**
 * Typed handler of one request's answer: the parsed result (null for an empty answer) goes to
 * onMySuccess, a failed request or parse goes to onMyFailure, and onMyFinish runs last either way.
 */
public abstract class DataRequestCallback<T> extends JsonResponseHandler<T> {

	private static final String TAG = "DataRequestCallback";

	public DataRequestCallback(Class<T> resultClass) {
		super(resultClass);
	}

	@Override
	public void handleParsed(int statusCode, T result) {
		onMySuccess(result);
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		Exception exception = error instanceof Exception ? (Exception) error : new Exception(error);
		onMyFailure(exception, error != null ? error.getMessage() : null);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		onMyFinish();
	}

	public abstract void onMySuccess(T result);

	/**
	 * Logs the failure; screens override it to show their own state.
	 */
	public void onMyFailure(Exception error, String msg) {
		LogManager.getInstance().error(TAG, "request failure:" + msg);
	}

	protected void onMyFinish() {
	}
}
