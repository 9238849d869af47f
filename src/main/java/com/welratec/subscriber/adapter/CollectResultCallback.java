/*
 * Handles the server's reply to adding a paper to the favorites in PagerPressAdapter. The parsed
 * BookmarkPaperResult goes to onBookmarkResult. On success or on result "2", that method marks the
 * paper collected, redraws the list and toasts the matching message. Any other result, or a parse
 * error, toasts the failure message instead.
 */
package com.welratec.subscriber.adapter;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.BookmarkPaperResult;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class CollectResultCallback  extends JsonResponseHandler {
    final PagerPressAdapter adapter;
    final PaperInfo paper;

    CollectResultCallback(PagerPressAdapter adapter, Type type, PaperInfo paper) {
        super(type);
        this.adapter = adapter;
        this.paper = paper;
    }

    @Override
    public void handleParsed(int statusCode, Object response) {
        BookmarkPaperResult result = (BookmarkPaperResult) response;
        onBookmarkResult(statusCode, result);
    }

    public void onBookmarkResult(int statusCode, BookmarkPaperResult result) {
        if (ResultHelper.isSuccess(result)) {
            paper.setCollected(true);
            this.adapter.notifyDataSetChanged();
            NotificationUtils.showToastResId(this.adapter.context, R.string.collect_succ);

        } else if ("2".equals(result.getResult())) {
            // "2": the paper is already in the favorites
            paper.setCollected(true);
            // Marking the paper collected here as well keeps its state in step with the server,
            // even though this request added nothing.
            this.adapter.notifyDataSetChanged();
            NotificationUtils.showToastResId(this.adapter.context, R.string.has_collect);
        } else {
            NotificationUtils.showToastResId(this.adapter.context, R.string.collect_fail);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        NotificationUtils.showToastResId(this.adapter.context, R.string.collect_fail);
    }

    /**
     * Empty override, so nothing extra runs when the request finishes.
     */
    @Override
    public void onFinish() {

    }
}
