/*
 * Turns an order list response into a RefreshResult and the orders to show, then hands both to
 * MyOrderPageFragment: showFirstPage for a first-page request, appendPage for a load-more.
 * Successful non-empty results are written to the fragment's cache under the request's cacheKey. A
 * special-success result reads that entry back instead.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.OrderInfo;
import com.welratec.subscriber.javabean.OrderListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

class OrderListCallback extends JsonResponseHandler {
	final boolean loadMore;
	final String cacheKey;
	final MyOrderPageFragment fragment;

	OrderListCallback(MyOrderPageFragment fragment, Type type, boolean loadMore, String cacheKey) {
		super(type);
		this.fragment = fragment;
		this.loadMore = loadMore;
		this.cacheKey = cacheKey;
	}

	@Override
	public void handleParsed(int statusCode, Object response) {
		handleResult(statusCode, (OrderListResult) response);
	}

	public void handleResult(int statusCode, OrderListResult result) {
		// EMPTY is kept when a special-success result finds nothing cached for a first-page
		// request.
		RefreshResult refreshResult = RefreshResult.EMPTY;
		List<OrderInfo> orders = null;
		if (ResultHelper.isSuccess(result)) {
			orders = result.getOrders();
			// An empty page means NO_MORE when loading more, which makes appendPage stop paging,
			// and EMPTY for a first page.
			if (orders == null || orders.size() == 0) {
				if (loadMore) {
					refreshResult = RefreshResult.NO_MORE;
				} else {
					refreshResult = RefreshResult.EMPTY;
				}
			} else {
				// Only non-empty results are stored, so a cached read can only return a page that
				// once had orders.
				fragment.cache.writeObject(cacheKey, result);
				refreshResult = RefreshResult.SUCCESS;
			}
		} else if (ResultHelper.isSpecialSuccess(result)) {
			// use the cached orders for this request
			OrderListResult cached = fragment.cache.readAs(cacheKey, OrderListResult.class);
			// With no cached entry, a load-more ends paging with NO_MORE, while a first page falls
			// back to EMPTY with no orders.
			if (cached != null) {
				orders = cached.getOrders();
				refreshResult = RefreshResult.SUCCESS;
			} else if (loadMore) {
				refreshResult = RefreshResult.NO_MORE;
			}
		} else {
			if (loadMore) {
				refreshResult = RefreshResult.NO_MORE;
			} else {
				refreshResult = RefreshResult.EMPTY;
			}
		}
		if (loadMore) {
			fragment.appendPage(orders, refreshResult);
		} else {
			fragment.showFirstPage(orders, refreshResult);
		}
	}

	@Override
	public void handleParseError(int status, Throwable e) {
		RefreshResult refreshResult = RefreshResult.ERROR;
		// Every parse error, including one for a load-more request, goes to showFirstPage with no
		// orders and ERROR, which empties the shown list.
		fragment.showFirstPage(null, refreshResult);
	}

}
