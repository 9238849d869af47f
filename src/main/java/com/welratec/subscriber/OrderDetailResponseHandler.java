/*
 * Receives the parsed JSON reply for the order detail and drives the activity's refresh state. The
 * state is LOADING when the request starts, then SUCCESS after the detail is shown. It becomes
 * ERROR, with a load-failure toast, when the result is unsuccessful or cannot be parsed.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.OrderDetailResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class OrderDetailResponseHandler extends JsonResponseHandler {

	final OrderDetailActivity activity;

	OrderDetailResponseHandler(OrderDetailActivity activity, Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		// The cast holds only if the handler was built with the OrderDetailResult type.
		handleResult(statusCode, (OrderDetailResult)result);
	}

	public void handleResult(int statusCode, OrderDetailResult result) {
		// The base handling runs before the activity is updated.
		super.handleParsed(statusCode, result);

		if(ResultHelper.isSuccess(result)) {
			activity.showOrderDetail(result);
			activity.setRefreshResult(RefreshResult.SUCCESS);
		} else {
			NotificationUtils.showToast(activity, activity.getString(R.string.load_data_failure));
			activity.setRefreshResult(RefreshResult.ERROR);
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		super.handleParseError(statusCode, error);

		NotificationUtils.showToast(activity, activity.getString(R.string.load_data_failure));
		activity.setRefreshResult(RefreshResult.ERROR);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.setRefreshResult(RefreshResult.LOADING);
	}
}
