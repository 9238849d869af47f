/*
 * Fills IntroductionActivity with a summary and its chapter catalogue. A successful reply shows
 * both, and a failed or null reply shows nothing new. The refresh state always ends as SUCCESS,
 * and a parse error also shows a load-error toast.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.SummaryAndIntroductionResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class IntroductionCallback extends JsonResponseHandler<SummaryAndIntroductionResult> {
    final IntroductionActivity activity;

    IntroductionCallback(IntroductionActivity activity, Type responseType) {
        super(responseType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, SummaryAndIntroductionResult result) {
        if (result != null && ResultHelper.isSuccess(result)) {
            activity.showSummary(result);
            activity.showChapters(result.getCatalogue());
        }
        // SUCCESS is set even when nothing was shown, which ends the refresh state.
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        activity.setRefreshResult(RefreshResult.SUCCESS);
        NotificationUtils.showToastResId(activity, R.string.load_error);
    }

    /**
     * The empty body does not call super, so the base class's onFinish does not run for this
     * request.
     */
    @Override
    public void onFinish() {
    }
}
