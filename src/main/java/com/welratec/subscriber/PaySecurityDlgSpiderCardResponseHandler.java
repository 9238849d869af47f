/*
 * Handles the reply to a card payment made from the payment security dialog. A successful result
 * hides the pay button, returns the amount and discount to the caller as extras with RESULT_OK,
 * and closes the dialog. An unsuccessful result goes to showPaymentResult. A parse error produces
 * a toast and a log line.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welratec.subscriber.javabean.PaymentSpiderCardResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class PaySecurityDlgSpiderCardResponseHandler extends JsonResponseHandler {

	final PaySecurityDlgActivity activity;

	PaySecurityDlgSpiderCardResponseHandler(PaySecurityDlgActivity activity,
			Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void handleParsed(int statusCode, Object result) {
		handleSpiderCardResult(statusCode, (PaymentSpiderCardResult)result);
	}
	
	public void handleSpiderCardResult(int statusCode, PaymentSpiderCardResult result) {
		// Loading is hidden before the result is checked, so both parsed outcomes close it.
		activity.hideLoading();
		
		if(ResultHelper.isSuccess(result)) {
			activity.payButton.setVisibility(View.INVISIBLE);
			
			Intent intent = new Intent();
			intent.putExtra("amount", result.getAmount());
			intent.putExtra("discount", result.getDiscount());
			// setResult comes before finish so the caller receives the extras.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			activity.showPaymentResult(result);
		}
	}
	
	@Override
	public void handleParseError(int statusCode, Throwable error) {

		activity.hideLoading();
		NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
		
		LogManager.getInstance().error("PaySecurityDlgActivity", error.getMessage());
	}
}
