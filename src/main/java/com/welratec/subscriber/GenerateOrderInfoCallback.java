/*
 * Loads the order details that FillOrderActivity shows before submission. onStart marks the
 * activity as submitting and loading. handleParsed stores the reply in orderInfo, then either
 * applies it and shows the content or shows the error state with the server message or a default
 * text. onFinish only clears submitting, so the load state set by the parse handlers stays in
 * place.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.GenerateOrderInfoResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class GenerateOrderInfoCallback extends JsonResponseHandler<GenerateOrderInfoResult> {
    final FillOrderActivity activity;

    GenerateOrderInfoCallback(FillOrderActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, GenerateOrderInfoResult bean) {
        super.handleParsed(statusCode, bean);
        // orderInfo is assigned before the success check, so it also holds a failed or null reply.
        activity.orderInfo = bean;
        if (ResultHelper.isSuccess(bean)) {
            activity.setRefreshResult(RefreshResult.SUCCESS);
            activity.applyOrderInfo(bean);
        } else {
            activity.setRefreshResult(RefreshResult.ERROR);
            // Only a null message falls back to the resource text; an empty message is still shown
            // as it is.
            if (bean != null && bean.getMessage() != null) {
                NotificationUtils.showToast(activity, bean.getMessage());
            } else {
                NotificationUtils.showToastResId(activity, R.string.load_data_failure);
            }
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        activity.setRefreshResult(RefreshResult.ERROR);
        NotificationUtils.showToastResId(activity, R.string.load_data_failure);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.submitting = true;
        activity.setRefreshResult(RefreshResult.LOADING);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The refresh state is left unchanged here, unlike in the address callbacks.
        activity.submitting = false;
    }
}
