/*
 * Handles the server reply after the user picks a delivery province. The province name is kept
 * from construction, because handleCommitResult only receives a BaseBean. onStart shows the
 * fragment's waiting message, and onFinish hides the activity's loading indicator.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.lib.common.TextViewUtils;

import java.lang.reflect.Type;

class CommitResultHandler extends JsonResponseHandler {

    CommitResultHandler(ShoppingCartFragment fragment, Type type, String provinceName) {
        super(type);
        this.fragment = fragment;
        this.provinceName = provinceName;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        BaseBean result = (BaseBean) data;

        handleCommitResult(statusCode, result);
    }

    final ShoppingCartFragment fragment;
    final String provinceName;
    public void handleCommitResult(int statusCode, BaseBean result) {
        // On success the province is saved to preferences and shown in addressText, and then the
        // cart is reloaded. On failure or a parse error, neither the preference nor the label
        // changes and only a toast is shown.
        if (ResultHelper.isSuccess(result)) {
            AppPreferences.getInstance(fragment.getActivity()).setSubProvince(
                    provinceName);
            TextViewUtils.setTextOrEmpty(fragment.addressText, provinceName);

            // reload cart
            fragment.loadCart(true);
        } else {
            NotificationUtils.showToastResId(fragment.getActivity(),
                    R.string.commit_data_failure);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        NotificationUtils.showToastResId(fragment.getActivity(),
                R.string.commit_data_failure);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading is shown through fragment.showLoading but hidden directly on fragment.activity
        // in onFinish.
        fragment.showLoading(fragment.getString(R.string.waiting));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.activity.hideLoading();
    }
}
