/*
 * Handles a parsed one-yuan item list response for OneYuanBuyActivityListFragment. It updates the
 * fragment's page counter and finished flag, then passes the items on for a first load or an
 * append.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.OneListResult;
import com.welratec.subscriber.javabean.OneYuanItemInfo;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

class OneYuanListCallback extends JsonResponseHandler {
	final OneYuanBuyActivityListFragment fragment;
	final boolean loadMore;

	OneYuanListCallback(OneYuanBuyActivityListFragment fragment, Type type, boolean loadMore) {
		super(type);
		this.fragment = fragment;
		this.loadMore = loadMore;
	}

	@Override
	public void handleParsed(int statusCode, Object response) {
		handleResult(statusCode, (OneListResult) response);
	}

	public void handleResult(int statusCode, OneListResult result) {
		super.handleParsed(statusCode, result);
		// The load state becomes SUCCESS for every parsed response, including an unsuccessful
		// result.
		fragment.setLoadState(RefreshResult.SUCCESS);
		fragment.stopLoading();
		List<OneYuanItemInfo> list = null;
		if (ResultHelper.isSuccess(result)) {
			result.getCategorys();
			list = result.getPapers();
			if (list != null && list.size() > 0) {
				fragment.pageIndex++;
				// A full page means more may follow. With pageSize 10, a page of 10 items keeps
				// loading open and a page of 7 finishes it. pageIndex advances for any non-empty
				// page.
				fragment.setLoadFinished(list.size() >= fragment.pageSize ? false : true);
			} else {
				fragment.setLoadFinished(true);
			}
		} else {
			fragment.setLoadFinished(true);
		}
		// list stays null when the result fails or getPapers returns null, and appendItems still
		// receives it.
		fragment.appendItems(list, loadMore);
	}

	@Override
	public void handleParseError(int status, Throwable e) {
		super.handleParseError(status, e);
		fragment.stopLoading();
		// A failed load-more only ends the footer refresh and keeps the items already shown; a
		// failed first load switches to the error state.
		if (loadMore) {
			fragment.finishRefresh();
		} else {
			fragment.setLoadState(RefreshResult.ERROR);
		}
	}

}
