/*
 * Handles the reply that carries the order's payment information. Every outcome ends the refresh
 * and clears the activity's loading flag, and only a successful result is shown.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.OrderPayInfoResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class PayOrderInfoResponseHandler extends JsonResponseHandler {
	
	final PayOrderActivity activity;
	
	PayOrderInfoResponseHandler(PayOrderActivity activity, Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handlePayInfo(statusCode, (OrderPayInfoResult)result);
	}
	
	public void handlePayInfo(int statusCode, OrderPayInfoResult result) {
        activity.setRefreshResult(RefreshResult.SUCCESS);
        // The flag is cleared on success, failure and parse error alike, so it never stays set
        // after a reply arrives through this handler.
        activity.loading = false;
        if (ResultHelper.isSuccess(result)) {
        	// An unsuccessful result is dropped without any message.
        	activity.showOrderInfo(result);
        }
	}
	
	@Override
	public void handleParseError(int statusCode, Throwable error) {
		activity.setRefreshResult(RefreshResult.SUCCESS);
		activity.loading = false;
		LogManager.getInstance().error("PayOrderActivity", error.getMessage());
	}
}
