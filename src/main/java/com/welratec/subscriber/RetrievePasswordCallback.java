/*
 * Handles the reply to a password retrieval submission. Success closes the screen and failure
 * keeps it open, each with a toast.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class RetrievePasswordCallback extends JsonResponseHandler<BaseBean> {

    final RetrievePasswordActivity activity;

    RetrievePasswordCallback(RetrievePasswordActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, BaseBean result) {
        String msg;
        if (ResultHelper.isSuccess(result)) {
            LogManager.getInstance().debug("RetrievePasswordActivity", "retrievePsd success");
            msg = activity.getString(R.string.commit_success);
            // Only success closes the screen; a failure leaves the user's input in place.
            activity.finish();
        } else {
            LogManager.getInstance().debug("RetrievePasswordActivity", "retrievePsd failure");
            msg = activity.getString(R.string.commit_failure);
        }
        NotificationUtils.showToast(activity, msg);
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        // Parse errors give the same failure text as a rejected submission.
        LogManager.getInstance().debug("RetrievePasswordActivity", "retrievePsd failure");
        NotificationUtils.showToast(activity,
                activity.getString(R.string.commit_failure));
    }
}
