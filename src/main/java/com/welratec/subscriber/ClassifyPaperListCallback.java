/*
 * Handles one page of classify papers for ClassifyListActivity, either as a fresh load or, when
 * loadMore is set, as an appended page. Both the result and error paths first stop the refresh and
 * loading indicators and then set the list's finished flag. A non-empty page advances currentPage,
 * and the result path then passes the page to appendPapers. For fresh loads only, the load-state
 * view goes to LOADING, then to SUCCESS, EMPTY or ERROR, and a failed fresh load also resets
 * paging. onFinish is overridden empty, so the base finish handling is skipped.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.PaperListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

class ClassifyPaperListCallback extends JsonResponseHandler {
    final ClassifyListActivity activity;
    final boolean loadMore;

    ClassifyPaperListCallback(final ClassifyListActivity activity,
                              Type type,
                              boolean loadMore) {
        super(type);
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        PaperListResult payload = (PaperListResult) result;

        handlePaperResult(code, payload);
    }

    public void handlePaperResult(final int code, final PaperListResult payload) {
        this.activity.listView.onRefreshComplete();
        this.activity.listView.setLoading(false);

        if (payload != null) {
            if (ResultHelper.isSuccess(payload)) {
                List<PaperInfo> papers = payload.getProductArr();

                // An empty or missing page marks the list finished and leaves currentPage
                // unchanged.
                if (papers == null || papers.isEmpty()) {
                    activity.listView.setFinish(true);
                } else {
                    if (!loadMore) {
                        activity.papers.clear();
                    }

                    activity.currentPage++;

                    // A short page ends paging. With a pageSize of 20, a page of 12 sets finish to
                    // true, while a full page of 20 clears it so that more can load.
                    if (papers.size() < activity.pageSize) {
                        activity.listView.setFinish(true);
                    } else {
                        activity.listView.setFinish(false);
                    }
                }
            } else {
                activity.listView.setFinish(true);
            }

            // appendPapers runs for failed and empty pages too, so it receives whatever
            // getProductArr returns, including null.
            activity.appendPapers(payload.getProductArr(), loadMore);
        } else {
            activity.listView.setFinish(true);
        }

        if (!loadMore) {

            if (activity.papers != null && activity.papers.size() > 0) {
                activity.loadStateView.setLoadState(RefreshResult.SUCCESS);
            } else {
                activity.loadStateView.setLoadState(RefreshResult.EMPTY);
            }
        }

    }

    @Override
    public void handleParseError(int code, Throwable error) {
        this.activity.listView.onRefreshComplete();
        this.activity.listView.setLoading(false);

        this.activity.listView.setFinish(true);

        if (!loadMore) {
            activity.loadStateView.setLoadState(RefreshResult.ERROR);

            activity.resetPage();
        } else {
            activity.loadStateView.setLoadState(RefreshResult.SUCCESS);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {
        super.onStart();

        if (!loadMore) {
            activity.loadStateView.setLoadState(RefreshResult.LOADING);
        }
    }
}
