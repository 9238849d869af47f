/*
 * Handles the reply to deleting an address in EditAddressActivity. Between onStart and onFinish
 * the activity is marked as submitting and shown as loading. On success it shows a toast, sets
 * RESULT_OK with no data and closes the screen. On failure the screen stays open with a failure
 * toast.
 */
package com.welratec.subscriber;

import android.app.Activity;

import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class DeleteAddressCallback extends JsonResponseHandler<BaseBean> {
    final EditAddressActivity activity;

    DeleteAddressCallback(EditAddressActivity activity, Type resultType) {
        super(resultType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, BaseBean bean) {
        super.handleParsed(statusCode, bean);
        if (ResultHelper.isSuccess(bean)) {
            NotificationUtils.showToastResId(activity, R.string.del_address_success);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            NotificationUtils.showToastResId(activity, R.string.del_address_fail);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        // The throwable's message is logged at debug level under the EditAddressActivity tag
        // before the toast is shown.
        LogManager.getInstance().debug("EditAddressActivity", throwable.getMessage());
        NotificationUtils.showToastResId(activity, R.string.del_address_fail);
    }

    @Override
    public void onStart() {
        super.onStart();
        // submitting is true from here until onFinish clears it.
        activity.submitting = true;
        activity.setRefreshResult(RefreshResult.LOADING);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.submitting = false;
        // SUCCESS is set on finish whatever the outcome, which ends the loading state.
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }
}
