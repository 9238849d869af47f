/*
 * Handles the parsed response of a bind-mobile request for BindCellPhoneActivity. On success, it
 * saves the activity's mobile to AppPreferences and returns it to the caller as a "mobile" extra
 * with RESULT_OK. It then finishes the activity and toasts success. On a failed result or a parse
 * error, it toasts the failure string and leaves the activity open.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.BindMobileResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class BindMobileCallback extends JsonResponseHandler {
    final BindCellPhoneActivity activity;

    BindMobileCallback(final BindCellPhoneActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        BindMobileResult payload = (BindMobileResult) result;

        handleBindResult(code, payload);
    }

    public void handleBindResult(final int code, final BindMobileResult payload) {
        super.handleParsed(code, payload);

        String message = null;
        if (ResultHelper.isSuccess(payload)) {
            message = activity.getString(R.string.bind_mobile_success);

            AppPreferences preferences =
                    AppPreferences.getInstance(activity);
            preferences.setBindMobile(activity.mobile);

            // setResult is called before finish so that the calling activity receives RESULT_OK
            // and the number rather than a cancelled result.
            Intent data = new Intent();
            data.putExtra("mobile", activity.mobile);
            activity.setResult(Activity.RESULT_OK, data);

            activity.finish();
        } else {
            message = activity.getString(R.string.bind_mobile_failure);
        }
        // One toast serves both branches, so the success text still shows after finish has been
        // requested.
        NotificationUtils.showToast(this.activity, message);
    }

    @Override
    public void handleParseError(int code, Throwable error) {
        super.handleParseError(code, error);

        String message = activity.getString(R.string.bind_mobile_failure);
        NotificationUtils.showToast(this.activity, message);
    }
}
