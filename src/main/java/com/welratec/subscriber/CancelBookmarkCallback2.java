/*
 * Applies the reply to a cancel-bookmark request on the press detail screen. Success clears the
 * collected flag and shows the empty heart. Any other reply restores the collected state and shows
 * the server message in a long toast. Both reply paths clear bookmarkPending and report the
 * refresh as finished.
 */
package com.welratec.subscriber;

import android.widget.Toast;

import com.welratec.subscriber.javabean.CancelBoookmarkPaperResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class CancelBookmarkCallback2 extends JsonResponseHandler<CancelBoookmarkPaperResult> {

    final PressDetailActivity activity;

    CancelBookmarkCallback2(PressDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, CancelBoookmarkPaperResult result) {
        if (ResultHelper.isSuccess(result)) {
            NotificationUtils.showToastResId(activity, R.string.cancel_collect_succ);
            activity.collected = false;
            activity.collectImage.setImageResource(R.drawable.collect_heart_icon);
        } else {
            // The state is set back to collected because the cancel did not take effect.
            activity.collected = true;
            activity.collectImage.setImageResource(R.drawable.collect_heart_press);
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_LONG).show();
        }
        activity.bookmarkPending = false;
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        // A parse failure shows no message and leaves collected and the icon as they were.
        activity.bookmarkPending = false;
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }
}
