/*
 * Handles the reply to saving changes to an existing address in EditAddressActivity. Between
 * onStart and onFinish the activity is marked as submitting and shown as loading. Success shows a
 * toast, sets RESULT_OK with no data and closes the screen. A failed or unparseable reply shows
 * the failure toast and leaves the screen open.
 */
package com.welratec.subscriber;

import android.app.Activity;

import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class ModifyAddressCallback extends JsonResponseHandler<BaseBean> {
    final EditAddressActivity activity;

    ModifyAddressCallback(EditAddressActivity activity, Type resultType) {
        super(resultType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, BaseBean bean) {
        super.handleParsed(statusCode, bean);
        if (ResultHelper.isSuccess(bean)) {
            NotificationUtils.showToastResId(activity, R.string.modify_address_success);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            NotificationUtils.showToastResId(activity, R.string.modify_address_fail);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        NotificationUtils.showToastResId(activity, R.string.modify_address_fail);
    }

    @Override
    public void onStart() {
        super.onStart();
        // submitting is true from the start of the request until onFinish.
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
