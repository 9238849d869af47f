/*
 * Handles the reply to changing a cart item. Success reloads the whole cart from the server rather
 * than patching the row locally. Failure shows the server's message, or a commit-failure string
 * when that message is empty. The loading indicator is hidden before either branch and on parse
 * errors.
 */
package com.welratec.subscriber.fragment;

import android.text.TextUtils;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.UpdateCartResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class UpdateCartHandler extends JsonResponseHandler {
    UpdateCartHandler(ShoppingCartFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        UpdateCartResult result = (UpdateCartResult) data;
        handleUpdateResult(statusCode, result);
    }

    final ShoppingCartFragment fragment;
    public void handleUpdateResult(int statusCode, UpdateCartResult result) {
        super.handleParsed(statusCode, result);

        fragment.activity.hideLoading();

        if (ResultHelper.isSuccess(result)) {
            fragment.loadCart(true);
        } else {
            String msg = result.getMessage();
            // TextUtils.isEmpty treats null and an empty string alike, so both fall back to the
            // generic string.
            if (!TextUtils.isEmpty(msg)) {
                NotificationUtils.showToast(fragment.getActivity(), msg);
            } else {
                NotificationUtils.showToastResId(fragment.getActivity(),
                        R.string.commit_data_failure);
            }
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        fragment.activity.hideLoading();
        NotificationUtils.showToastResId(fragment.getActivity(),
                R.string.commit_data_failure);
    }
}
