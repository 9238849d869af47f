/*
 * Handles the parsed response of a send-verification-code request for BindCellPhoneActivity.
 * handleParsed casts the result to SendPhoneVerifyCodeResult and hands it to
 * handleVerifyCodeResult. On success, that method starts the activity's code-button countdown and
 * stores the returned code both on the activity and in MainApplication.verifyCode. On a failed
 * result or a parse error, it shows a toast instead.
 */
package com.welratec.subscriber;

import android.text.TextUtils;
import android.view.View;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class BindCellPhoneVerifyCodeCallback extends JsonResponseHandler {
    final BindCellPhoneActivity activity;

    BindCellPhoneVerifyCodeCallback(final BindCellPhoneActivity activity, Type type) {
        super(type);

        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        SendPhoneVerifyCodeResult payload = (SendPhoneVerifyCodeResult) result;

        handleVerifyCodeResult(code, payload);
    }

    public void handleVerifyCodeResult(final int code, final SendPhoneVerifyCodeResult payload) {
        super.handleParsed(code, payload);

        if (ResultHelper.isSuccess(payload)) {
            activity.codeButton.start();

            activity.verifyToken = payload.getVerifyCode();

            MainApplication.verifyCode = activity.verifyToken;

            // The hint text is shown only when the server returned a non-empty code, while an
            // empty code still starts the countdown.
            if (!TextUtils.isEmpty(activity.verifyToken)) {
                activity.sendMsgText.setVisibility(View.VISIBLE);
            }
        } else {
            String message = ResultHelper.getMessage(payload);
            // A failure with no server message falls back to the get_verifyCode_failure string, so
            // both failure branches show a toast.
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.get_verifyCode_failure);
                NotificationUtils.showToast(this.activity, message);
            } else {
                NotificationUtils.showToast(this.activity, message);
            }
        }
    }

    @Override
    public void handleParseError(int code, Throwable error) {
        super.handleParseError(code, error);

        String message = activity.getString(R.string.get_verifyCode_failure);
        NotificationUtils.showToast(this.activity, message);
    }
}
