/*
 * Handles the reply to an order submission from FillOrderActivity. On success it broadcasts a cart
 * change, opens the payment screen for the new order id with request code 100, and closes the
 * order screen. A result code of "2" passes the returned ids to handleRegionMismatch. Any other
 * failure shows the server message, or a generic failure text when the message is empty or the
 * reply is null.
 */
package com.welratec.subscriber;

import android.text.TextUtils;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.CreateOrderResult;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class CreateOrderCallback extends JsonResponseHandler<CreateOrderResult> {
    final FillOrderActivity activity;

    CreateOrderCallback(FillOrderActivity activity, Type resultType) {
        super(resultType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, CreateOrderResult result) {
        super.handleParsed(statusCode, result);
        activity.hideLoading();
        if (ResultHelper.isSuccess(result)) {
            BroadcastHelper.sendCartChange(activity);
            ActivityNavigator.openPayOrder(activity, result.getOrderId(),
                    0, 100);
            activity.finish();
        } else if (result != null && "2".equals(result.getResult())) {
            activity.handleRegionMismatch(result.getIds());
        } else {
            String message = result == null ? null : result.getMessage();
            if (!TextUtils.isEmpty(message)) {
                NotificationUtils.showToast(activity, message);
            } else {
                NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
            }
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        // A parse failure hides the loading dialog just as a parsed reply does.
        activity.hideLoading();
        NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
    }
}
