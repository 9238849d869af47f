/*
 * Handles the server's reply to an Alipay payment request. On success the returned message is
 * handed to the activity's payment thread; otherwise the server message is toasted.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.AlipayJPayResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.app.ActivityNavigator;

import java.lang.reflect.Type;

class PayOrderAlipayResponseHandler extends JsonResponseHandler {
	
	final PayOrderActivity activity;

	PayOrderAlipayResponseHandler(PayOrderActivity activity, Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handleAlipayResult(statusCode, (AlipayJPayResult)result);
	}

	public void handleAlipayResult(int statusCode, AlipayJPayResult result) {
		// The success path does not hide the loading view itself; onFinish closes it.
		super.handleParsed(statusCode, result);
		
		if(ResultHelper.isSuccess(result)) {
			String alipayMsg = result.getMessage();
			activity.startPayThread(alipayMsg);
		} else {
			NotificationUtils.showToast(activity, result.getMessage());
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		super.handleParseError(statusCode, error);
		
		// A parse error hides the loading view here, and onFinish hides it again.
		activity.hideLoading();
		NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.hideLoading();
	}
}
