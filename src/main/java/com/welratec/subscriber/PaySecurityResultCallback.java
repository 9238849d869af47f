/*
 * Handles the reply to the payment security check shown as a dialog activity. A successful reply
 * returns the amount and discount to the caller as RESULT_OK extras and closes the dialog. Any
 * other reply is shown by the dialog itself. Loading is hidden first on every path.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welratec.subscriber.javabean.PaymentSpiderYuanResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class PaySecurityResultCallback extends JsonResponseHandler<PaymentSpiderYuanResult> {

    final PaySecurityDlgActivity activity;

    PaySecurityResultCallback(PaySecurityDlgActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, PaymentSpiderYuanResult result) {
        activity.hideLoading();
        if (ResultHelper.isSuccess(result)) {
            activity.errorView.setVisibility(View.INVISIBLE);
            Intent data = new Intent();
            // The caller reads these values under the keys "amount" and "discount".
            data.putExtra("amount", result.getAmount());
            data.putExtra("discount", result.getDiscount());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            // The dialog stays open and shows the reply itself.
            activity.showPaymentResult(result);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        activity.hideLoading();
        NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
        // A parse error also keeps the dialog open; the user sees only a generic failure toast.
        LogManager.getInstance().error("PaySecurityDlgActivity", throwable.getMessage());
    }
}
