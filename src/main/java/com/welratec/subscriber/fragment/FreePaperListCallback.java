/*
 * Handles one page of free papers for MagazineFreeActivityListFragment. A parsed reply ends the
 * loading UI, advances pageIndex when papers arrived, decides whether more pages remain, and then
 * hands the items to appendItems together with loadMore. A parse error ends loading and either
 * finishes the refresh indicator or shows the ERROR state.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.FreePaperItemInfo;
import com.welratec.subscriber.javabean.FreePaperListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Handles one page of free papers. loadMore marks a load of the next page rather than a first
 * load or pull-to-refresh.
 */
class FreePaperListCallback extends JsonResponseHandler {
    final MagazineFreeActivityListFragment fragment;
    final boolean loadMore;

    FreePaperListCallback(MagazineFreeActivityListFragment fragment, Type type,boolean loadMore) {
        super(type);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }


    @Override
    public void handleParsed(int statusCode, Object obj) {
        handleSuccess(statusCode, (FreePaperListResult) obj);
    }

    public void handleSuccess(int statusCode,
                              FreePaperListResult freePaperListResult) {
        super.handleParsed(statusCode, freePaperListResult);
        fragment.setLoadState(RefreshResult.SUCCESS);
        fragment.stopLoading();

        List<FreePaperItemInfo> freePaperArray = null;
        if (ResultHelper.isSuccess(freePaperListResult)) {
            freePaperListResult.getCategorys();
            freePaperArray = freePaperListResult.getPapers();
            if (freePaperArray != null && freePaperArray.size() > 0) {
                // pageIndex moves forward only when a non-empty page arrives, so an empty or
                // failed reply leaves the next request at the same page.
                fragment.pageIndex++;
                // Example with pageSize 20: 12 papers mark loading finished, while exactly 20 keep
                // it open for another page.
                if (freePaperArray.size() < fragment.pageSize) {
                    fragment.setLoadFinished(true);
                } else {
                    fragment.setLoadFinished(false);
                }
            } else {
                // An empty or missing paper list also counts as finished.
                fragment.setLoadFinished(true);
            }
        } else {
            fragment.setLoadFinished(true);
        }
        // This runs even on failure, and then freePaperArray is still null.
        fragment.appendItems(freePaperArray,loadMore);
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        // stopLoading runs for both first loads and load-more requests.
        fragment.stopLoading();
        // On a load-more only the refresh indicator is ended. The ERROR load state is set only for
        // first loads.
        if(loadMore){
            fragment.finishRefresh();
        }else {
            fragment.setLoadState(RefreshResult.ERROR);
        }
    }
}
