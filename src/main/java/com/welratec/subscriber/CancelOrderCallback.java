/*
 * Handles the parsed response of a cancel-order request for CancelOrderActivity. On success, it
 * broadcasts an order change, toasts, sets RESULT_OK and finishes; otherwise it toasts the server
 * message. It never calls the base handleParsed or handleParseError. It hides the activity's
 * loading indicator in onFinish, and also directly on a parse error.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class CancelOrderCallback extends JsonResponseHandler {
    final CancelOrderActivity activity;

    CancelOrderCallback(final CancelOrderActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        BaseBean payload = (BaseBean) result;

        handleCancelResult(code, payload);
    }

    public void handleCancelResult(final int code, final BaseBean payload) {
        if (ResultHelper.isSuccess(payload)) {
            BroadcastHelper.sendOrderChange(activity);

            NotificationUtils.showToastResId(activity, R.string.toast_cancelorder_success);

            activity.setResult(CancelOrderActivity.RESULT_OK);
            activity.finish();
        } else {
            // A failed result shows payload.getMessage() as it is, with no fallback text.
            NotificationUtils.showToast(activity, payload.getMessage());
        }
    }

    @Override
    public void handleParseError(int code, Throwable error) {
        LogManager.getInstance().error("CancelOrderActivity", error.getMessage());
        NotificationUtils.showToastResId(activity, R.string.toast_cancelorder_failure);
        activity.hideLoading();
    }

    @Override
    public void onFinish() {
        super.onFinish();

        activity.hideLoading();
    }
}
