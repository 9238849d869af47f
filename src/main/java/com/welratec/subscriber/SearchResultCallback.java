/*
 * Handles each page of search results for the results screen, for both first loads and load-more
 * requests. Each response stops the pull-to-refresh spinner, adds the new rows to the activity's
 * paperList, advances pageIndex and decides whether more pages can load. The loadMore flag, fixed
 * when the callback is built, then chooses which load state to show. On a parse error a first load
 * shows the error state and clears the list, while a failed load-more leaves the current rows in
 * place.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.PaperListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class SearchResultCallback extends JsonResponseHandler {
    final SearchResultActivity activity;
    /**
     * True when this request fetches a further page rather than the first one.
     */
    final boolean loadMore;

    SearchResultCallback(SearchResultActivity activity, Type resultType, boolean loadMore) {
        super(resultType);
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void handleParsed(int statusCode, Object result) {
        onResult(statusCode, (PaperListResult) result);
    }

    public void onResult(int statusCode, PaperListResult result) {
        // The refresh spinner and the loading flag are reset first, on every path, so the list can
        // start another request.
        activity.listView.onRefreshComplete();
        activity.listView.setLoading(false);
        if (result != null) {
            if (ResultHelper.isSuccess(result)) {
                List<PaperInfo> papers = result.getProductArr();
                if (papers != null && !papers.isEmpty()) {
                    // paperList is created on the first non-empty page, so it can still be null
                    // after a first load that returned nothing.
                    if (activity.paperList == null) {
                        activity.paperList = new ArrayList<>();
                    }
                    activity.paperList.addAll(papers);
                    // pageIndex moves forward only when a page brought rows, so an empty page does
                    // not skip a page.
                    activity.pageIndex += 1;
                    // A page shorter than pageSize marks the end of the list. With pageSize 10, a
                    // page of 7 rows sets finish to true and a page of 10 leaves loading open.
                    if (papers.size() < activity.pageSize) {
                        activity.listView.setFinish(true);
                    } else {
                        activity.listView.setFinish(false);
                    }
                } else {
                    activity.listView.setFinish(true);
                }
            } else {
                activity.listView.setFinish(true);
            }
            // The rows are already in paperList, so showResults shows that whole list, whenever a
            // response object exists.
            activity.showResults(activity.paperList, false);
        } else {
            // A null response only marks the list finished; showResults is not called.
            activity.listView.setFinish(true);
        }
        // A first load shows EMPTY when no rows exist at all and SUCCESS otherwise. A load-more
        // always shows SUCCESS, because rows from earlier pages are still on screen.
        if (!loadMore) {
            if (activity.paperList == null || activity.paperList.size() <= 0) {
                activity.loadStateView3.setLoadState(RefreshResult.EMPTY);
            } else {
                activity.loadStateView3.setLoadState(RefreshResult.SUCCESS);
            }
        } else {
            activity.loadStateView3.setLoadState(RefreshResult.SUCCESS);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        activity.listView.onRefreshComplete();
        activity.listView.setLoading(false);
        // A parse error marks the list finished whether it was a first load or a load-more.
        activity.listView.setFinish(true);
        if (!loadMore) {
            activity.loadStateView3.setLoadState(RefreshResult.ERROR);
            // A failed first load clears the list under the error state.
            activity.resetList();
        } else {
            activity.loadStateView3.setLoadState(RefreshResult.SUCCESS);
        }
    }

    // suppresses the default finish handling
    @Override
    public void onFinish() {
    }
}
