/*
 * Handles the reply to a feedback submission from FeedBackActivity. onStart shows a loading dialog
 * with a submitting message and onFinish hides it. A successful reply closes the activity and any
 * other reply keeps it open. In both cases a toast reports the result and the commit button is
 * enabled again.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class FeedbackCallback extends JsonResponseHandler<BaseBean> {
    final FeedBackActivity activity;

    FeedbackCallback(FeedBackActivity activity, Type feedbackResultType) {
        super(feedbackResultType);
        this.activity = activity;
    }


    @Override
    public void handleParsed(int statusCode, BaseBean result) {
        super.handleParsed(statusCode, result);
        String toast;
        if (ResultHelper.isSuccess(result)) {
            toast = activity.getString(R.string.commit_success);
            activity.finish();
        } else {
            toast = activity.getString(R.string.commit_failure);
        }

        NotificationUtils.showToast(activity, toast);

        // The button is re-enabled on both branches, so a failed submission can be sent again.
        activity.commitButton.setEnabled(true);
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        activity.commitButton.setEnabled(true);
        NotificationUtils.showToast(activity, activity.getString(R.string.commit_failure));
        // hideLoading runs here as well as in onFinish.
        activity.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading("提交数据中...", true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }
}
