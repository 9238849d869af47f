/*
 * Stores the paper detail reply on the press detail screen and renders it. dataLoaded records
 * whether the load succeeded, and the buy button checks that flag before acting.
 */
package com.welratec.subscriber;

import android.util.Log;

import com.welratec.subscriber.javabean.PaperInfoResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class PaperInfoCallback extends JsonResponseHandler<PaperInfoResult> {

    final PressDetailActivity activity;

    PaperInfoCallback(PressDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, PaperInfoResult paperInfo) {
        Log.d(PressDetailActivity.TAG, "onsuccess begin");
        // This is assigned even when the reply is null, so a null reply clears earlier paper info.
        activity.paperInfo = paperInfo;
        if (paperInfo != null) {
            activity.showPaperInfo(paperInfo);
        }
        // Set to true even for a null reply, since the parse itself succeeded.
        activity.dataLoaded = true;
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        activity.dataLoaded = false;
        // The refresh is reported as SUCCESS, as on the parsed path. The failure shows only
        // through the toast and through dataLoaded being false.
        activity.setRefreshResult(RefreshResult.SUCCESS);
        NotificationUtils.showToastResId(activity, R.string.commit_data_failure);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
