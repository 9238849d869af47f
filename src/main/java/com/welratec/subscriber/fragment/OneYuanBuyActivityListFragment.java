/*
 * Shows the one-yuan purchase offers for one category as a paged list. The category comes from the
 * fragment arguments when there are any and is used for the first request. requestActivities
 * starts again at page 1 unless it is loading more, then asks the data manager with a
 * OneYuanListCallback. Each page reaches the adapter's shared list through appendItems.
 */
package com.welratec.subscriber.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.welratec.subscriber.adapter.OneMoneyBuyAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.OneListResult;
import com.welratec.subscriber.javabean.OneYuanItemInfo;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

public class OneYuanBuyActivityListFragment extends ActivityListFragment {
	private static final String TAG = "OneYuanBuyActivityListFragment";
	/** The category this page lists, set by OnemoneyPagerAdapter; without it all offers are listed. */
	public static final String ARG_CATEGORY_ID = "categoryId";

	private OneMoneyBuyAdapter adapter;
	/**
	 * The adapter holds this same list, so changes are made in place and followed by
	 * notifyDataSetChanged.
	 */
	private List<OneYuanItemInfo> items = new ArrayList<OneYuanItemInfo>();

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setLoadMoreEnabled(true);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The category in the arguments replaces the inherited categoryId before the first
		// request; with no arguments, the current value is kept.
		if (getArguments() != null) {
			categoryId = getArguments().getString(ARG_CATEGORY_ID);
		}
		requestActivities(categoryId, false);
		PageInfo page = new PageInfo ( 1 );
		page.setCount(10);
		page.setlQueryTime( null );
		page.setPage(1);

	}

	@Override
	protected void initListView(ListView listView) {
		adapter = new OneMoneyBuyAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	@Override
	protected String getActivityType() {
		return "one";
	}

	@Override
	protected void loadCategory(int position, String categoryId) {
		clearItems();
		// Items are cleared first so entries from the earlier category are not shown while the new
		// one loads.
		requestActivities(categoryId, false);
	}

	/**
	 * With loadMore false, the new page replaces the shown items; with loadMore true, it is
	 * appended. Null nItems adds nothing.
	 */
	void appendItems(List<OneYuanItemInfo> nItems, boolean loadMore) {
		if (items != null && !loadMore) {
			items.clear();
		}
		if (nItems != null) {
			items.addAll(nItems);
		}
		adapter.notifyDataSetChanged();
	}

	private void clearItems() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void requestActivities(String categoryId, boolean fromLoadMore) {
		if (!fromLoadMore) {
            // A fresh load starts again at page 1; load-more keeps the pageIndex that is already
            // set.
            pageIndex = 1;
			setLoadState(RefreshResult.LOADING);
		}
		listView.setLoading(true);
        OneYuanListCallback callback = new OneYuanListCallback(
				this, OneListResult.class, fromLoadMore);

		MainApplication.getDataManager().getOneList(getActivity(),pageSize,pageIndex,categoryId,null,callback);
	}

}
