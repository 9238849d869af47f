package com.welratec.subscriber;

import com.welratec.subscriber.util.JsonResponseHandler;

/**
 * Handler of one request's answer: JsonResponseHandler parses the JSON text into the given result
 * class, which goes to onSuccess (null for an empty answer, whatever its code); a failed request
 * or parse goes to onFailed.
 */
public abstract class ABaseResultCallBack extends JsonResponseHandler {

	private final boolean loadMore;

	public ABaseResultCallBack(Class<? extends BaseResult> resultClass) {
		this(resultClass, false);
	}

	/**
	 * @param loadMore true when the request asks for a next page; isLoadMore gives it back
	 */
	public ABaseResultCallBack(Class<? extends BaseResult> resultClass, boolean loadMore) {
		super(resultClass);
		this.loadMore = loadMore;
	}

	public boolean isLoadMore() {
		return loadMore;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		onSuccess((BaseResult) result);
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		onFailed(error != null ? error.getMessage() : null);
	}

	public abstract void onSuccess(BaseResult result);

	public abstract void onFailed(String errorInfo);
}
