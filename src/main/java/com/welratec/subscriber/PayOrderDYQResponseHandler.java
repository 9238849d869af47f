/*
 * Handles the reply that gives the payable amount for the DYQ payment option. On success the
 * amount goes to the activity; on failure the server message is toasted. On a parse error the
 * failure is logged and a commit-failure toast is shown.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.PaymentDYQResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class PayOrderDYQResponseHandler extends JsonResponseHandler {
	
	final PayOrderActivity activity;

	PayOrderDYQResponseHandler(PayOrderActivity activity, Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handlePaymentDYQ(statusCode, (PaymentDYQResult)result);
	}

	public void handlePaymentDYQ(int statusCode, PaymentDYQResult result) {
		// The refresh state is set to SUCCESS before the result is checked, so it is reported even
		// for an unsuccessful result. The parse error path does the same.
		activity.setRefreshResult(RefreshResult.SUCCESS);
		if(ResultHelper.isSuccess(result)) {
			// The amount is formatted to text and parsed back, and handlePayAmount receives the
			// parsed value.
			String amount = AmountFormatter.formatAmount(result.getAmount());
			activity.handlePayAmount(AmountFormatter.parseAmount(amount));
		} else {
			NotificationUtils.showToast(activity, result.getMessage());
		}
	}

	@Override
	public void handleParseError(int statusCode, Throwable error) {
		LogManager.getInstance().error("PayOrderActivity", error.getMessage());
		activity.setRefreshResult(RefreshResult.SUCCESS);
		NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
	}
}
