/*
 * Shows free magazine offers as a paged list that can be filtered by category. The first page,
 * with no category, is asked for once the activity exists. requestActivities shows the loading
 * state and, unless it is loading more, goes back to page 1. It then asks the data manager with a
 * FreePaperListCallback, and each page reaches the shown list through appendItems.
 */
package com.welratec.subscriber.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.welratec.subscriber.adapter.MagazineFreeListAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.FreePaperItemInfo;
import com.welratec.subscriber.javabean.FreePaperListResult;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

public class MagazineFreeActivityListFragment extends ActivityListFragment {
	private static final String TAG = "MagazineFreeActivityListFragment";

	private MagazineFreeListAdapter adapter;
	/**
	 * The adapter holds this same list, so it is only changed in place.
	 */
	private List<FreePaperItemInfo> items = new ArrayList<FreePaperItemInfo>();

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setLoadMoreEnabled(true);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestActivities(null, false);
	}

	@Override
	protected void initListView(ListView listView) {
		adapter = new MagazineFreeListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	@Override
	protected String getActivityType() {
		return "free";
	}

	@Override
	protected void loadCategory(int position, String categoryId) {
		clearItems();
		// Items are cleared before the request so the old category's entries are gone while the
		// new one loads.
		requestActivities(categoryId, false);
	}

	/**
	 * With loadMore false, the new page replaces the shown items; with loadMore true, it is
	 * appended. Null nItems adds nothing.
	 */
	void appendItems(List<FreePaperItemInfo> nItems, boolean loadMore) {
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
		// Only a fresh load resets to page 1 and shows the full loading state; load-more keeps the
		// current pageIndex.
		if (!fromLoadMore) {
            pageIndex = 1;
			setLoadState(RefreshResult.LOADING);
		}
		listView.setLoading(true);
        FreePaperListCallback callback = new FreePaperListCallback(
				this, FreePaperListResult.class, fromLoadMore);

		MainApplication.getDataManager().getFreePaperList(getActivity(), pageSize, pageIndex,
				categoryId, null, callback);
	}

}
