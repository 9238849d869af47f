/*
 * Loads the paid order's status for the payment success screen. A good reply shows the amount and
 * payment type; anything else shows a load-error toast.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.OrderPayStatusResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class PaySuccessStatusCallback extends JsonResponseHandler<OrderPayStatusResult> {

    final PaySuccessActivity activity;

    PaySuccessStatusCallback(PaySuccessActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, OrderPayStatusResult result) {
        if (ResultHelper.isSuccess(result)) {
            activity.showOrderInfo(result.getPayAmount(), result.getPtype());
        } else {
            NotificationUtils.showToastResId(activity, R.string.load_error);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        // Parse failures are logged and then shown with the same load-error toast as a rejected
        // reply.
        LogManager.getInstance().error("PaySuccessActivity", throwable.getMessage());
        NotificationUtils.showToastResId(activity, R.string.load_error);
    }

    /**
     * The refresh state is reset here rather than in each handler.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }
}
