/*
 * Applies the reply to a bookmark (collect) request on the press detail screen. It sets the
 * activity's collected flag, heart icon and bookmark id, and shows a toast. Both reply paths clear
 * bookmarkPending and report the refresh as finished.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.BookmarkPaperResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class BookmarkCallback extends JsonResponseHandler<BookmarkPaperResult> {

    final PressDetailActivity activity;

    BookmarkCallback(PressDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, BookmarkPaperResult result) {
        if (ResultHelper.isSuccess(result)) {
            activity.collected = true;
            NotificationUtils.showToastResId(activity, R.string.collect_succ);
            activity.collectImage.setImageResource(R.drawable.collect_heart_press);
            activity.bookmarkId = result.getBookmarkId();
        } else if ("2".equals(result.getResult())) {
            activity.collected = true;
            activity.collectImage.setImageResource(R.drawable.collect_heart_press);
            activity.bookmarkId = result.getBookmarkId();
            NotificationUtils.showToastResId(activity, R.string.has_collect);
        } else {
            activity.collected = false;
            activity.collectImage.setImageResource(R.drawable.collect_heart_icon);
            NotificationUtils.showToastResId(activity, R.string.collect_fail);
        }
        activity.bookmarkPending = false;
        // SUCCESS is reported even when collecting failed; the toast is what tells the user the
        // outcome.
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        NotificationUtils.showToastResId(activity, R.string.collect_fail);
        activity.bookmarkPending = false;
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }

    /**
     * Left empty, so the base class's finish handling does not run for this request.
     */
    @Override
    public void onFinish() {
    }

}
