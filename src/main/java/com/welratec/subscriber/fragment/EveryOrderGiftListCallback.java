/*
 * Handles one page of the every-order-gift list, either replacing the list or appending to it
 * depending on loadMore. A successful non-empty page advances the fragment's pageIndex. The list
 * is marked finished when a page comes back short, empty or failed. A parse error shows an inline
 * load error when paging and the full error state otherwise.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.EveryOrderGiftItem;
import com.welratec.subscriber.javabean.EveryOrderGiftListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

class EveryOrderGiftListCallback extends JsonResponseHandler {
    final EveryOrderGiftActivityListFragment fragment;
    final boolean loadMore;

    EveryOrderGiftListCallback(EveryOrderGiftActivityListFragment fragment, Type type, boolean loadMore) {
        super(type);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void handleParsed(int statusCode, Object resultObject) {
        handleResult(statusCode, (EveryOrderGiftListResult)resultObject);
    }

    public void handleResult(int statusCode, EveryOrderGiftListResult result) {
        super.handleParsed(statusCode, result);
        fragment.setLoadState(RefreshResult.SUCCESS);
        fragment.finishRefresh();
        List<EveryOrderGiftItem> papers = null;
        if (ResultHelper.isSuccess(result)) {
            result.getCategorys();
            papers = result.getPapers();
            if (papers != null && papers.size() > 0) {
                // The index moves on only after a page that has items.
                fragment.pageIndex++; // next page
                // A short page ends paging. With pageSize 20, a page of 12 items marks the list
                // finished, while a page of 20 leaves more to load.
                fragment.setLoadFinished(papers.size() < fragment.pageSize ? true : false);
            } else {
                fragment.setLoadFinished(true);
            }
        } else {
            fragment.setLoadFinished(true);
        }
        // This runs for every parsed result, and papers is still null when the result failed.
        fragment.appendItems(papers, loadMore);
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        fragment.finishRefresh();
        if (loadMore) {
            fragment.listView.showLoadError();
        } else {
            fragment.setLoadState(RefreshResult.ERROR);
        }
    }
}
