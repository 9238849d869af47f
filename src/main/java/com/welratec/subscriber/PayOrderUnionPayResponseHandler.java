/*
 * Handles the reply to a UnionPay payment request. The loading view is hidden first. A successful
 * result with a payment id launches the UnionPay payment activity, and failures are toasted.
 */
package com.welratec.subscriber;

import android.text.TextUtils;

import com.welratec.subscriber.javabean.McnspayResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.lang.reflect.Type;

class PayOrderUnionPayResponseHandler extends JsonResponseHandler {
	
	final PayOrderActivity activity;

	PayOrderUnionPayResponseHandler(PayOrderActivity activity, Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handleUnionPayResult(statusCode, (McnspayResult)result);
	}

	public void handleUnionPayResult(int statusCode, McnspayResult result) {
		super.handleParsed(statusCode, result);
		
		activity.hideLoading();
		if(ResultHelper.isSuccess(result)) {
			String paymentId = result.getPayId();
			// A successful result with an empty or null payment id starts nothing and shows no
			// message.
			if(!TextUtils.isEmpty(paymentId)) {
				UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
						null, paymentId, "");
			}
		} else {
			NotificationUtils.showToast(activity, result.getMessage());
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		super.handleParseError(statusCode, error);
		
		// A parse error also hides the loading view and then shows the commit-failure text.
		activity.hideLoading();
		NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
	}
}
