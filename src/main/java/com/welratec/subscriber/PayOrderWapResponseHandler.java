/*
 * Handles the reply to a WAP payment request and hides the loading view first. A successful result
 * opens a WAP payment screen with the returned name and payment URL for the activity's order. Any
 * failure is reported by toast.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.PaymentWapResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class PayOrderWapResponseHandler extends JsonResponseHandler {

	final PayOrderActivity activity;
	final String payType;

	PayOrderWapResponseHandler(PayOrderActivity activity, Type type,
			String payType) {
		super(type);
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handlePaymentWapResult(statusCode, (PaymentWapResult) result);
	}

	public void handlePaymentWapResult(int statusCode, PaymentWapResult result) {
		super.handleParsed(statusCode, result);
		
		activity.hideLoading();
		if(ResultHelper.isSuccess(result)) {
			// orderId is read from the activity when the reply arrives, not stored at
			// construction.
			ActivityNavigator.openWapPay(activity, result.getName(), result.getPayurl(), activity.orderId);
		} else {
			NotificationUtils.showToast(activity, result.getMessage());
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		super.handleParseError(statusCode, error);
		
		activity.hideLoading();
		NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
	}
}
