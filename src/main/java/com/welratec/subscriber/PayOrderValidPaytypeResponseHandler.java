/*
 * Handles the reply that lists the payment types available for the order. The loading flag is
 * cleared in both outcomes, and only a successful result reaches showPayTypes.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.ValidPaytypeResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.log.LogManager;

import java.lang.reflect.Type;

class PayOrderValidPaytypeResponseHandler extends JsonResponseHandler {

	final PayOrderActivity activity;

	PayOrderValidPaytypeResponseHandler(PayOrderActivity activity,
			Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handleValidPaytype(statusCode, (ValidPaytypeResult) result);
	}

	public void handleValidPaytype(int statusCode, ValidPaytypeResult result) {
		activity.loading = false;
		if (ResultHelper.isSuccess(result)) {
			activity.showPayTypes(result);
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		// A parse error is only logged, leaving the payment type list as it was.
		activity.loading = false;
		LogManager.getInstance().error("PayOrderActivity", error.getMessage());
	}

}
