/*
 * Shows gift offers given with every order as a paged list that can be filtered by category.
 * onActivityCreated asks for the first page with no category. requestActivities resets to page 1
 * and shows the loading state unless it is loading more, then asks the data manager with an
 * EveryOrderGiftListCallback. New items go through appendItems into the list the adapter shares,
 * and tapping a gift opens its press detail.
 */
package com.welratec.subscriber.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.welratec.subscriber.adapter.EveryOrderGiftListAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.EveryOrderGiftItem;
import com.welratec.subscriber.javabean.EveryOrderGiftListResult;
import com.welratec.subscriber.javabean.PaperType;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

public class EveryOrderGiftActivityListFragment extends ActivityListFragment                            implements EveryOrderGiftListAdapter.GiftClickListener {
	private static final String TAG = "EveryOrderGiftActivityListFragment";

	private EveryOrderGiftListAdapter adapter;
	/**
	 * The adapter holds this same list, so items are changed in place and notifyDataSetChanged is
	 * called afterwards.
	 */
	private List<EveryOrderGiftItem> items = new ArrayList<EveryOrderGiftItem>();

	@Override
	protected void initListView(ListView listView) {
		adapter = new EveryOrderGiftListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setLoadMoreEnabled(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestActivities(null, false);
	}
	
	/**
	 * With loadMore false, the new page replaces the shown items; with loadMore true, it is
	 * appended. Null nItems adds nothing.
	 */
	void appendItems(List<EveryOrderGiftItem> nItems, boolean loadMore) {
		if (items != null && !loadMore) {
			items.clear();
		}
		if (nItems != null) {
			items.addAll(nItems);
		}
		// The click listener is set again on each update, because initListView creates the adapter
		// without it.
		adapter.setListener(this);
		adapter.notifyDataSetChanged();
	}

	private void clearItems() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void requestActivities(String categoryId, boolean fromLoadMore) {
		// A fresh load starts again at page 1; load-more keeps the pageIndex that is already set.
		if (!fromLoadMore) {
            pageIndex = 1;
			setLoadState(RefreshResult.LOADING);
		}
		listView.setLoading(true);
        EveryOrderGiftListCallback callback = new EveryOrderGiftListCallback(
				this, EveryOrderGiftListResult.class, fromLoadMore);

		MainApplication.getDataManager().getEveryOrderGiftList(getActivity(), pageSize, pageIndex,
				categoryId, null, callback);
	}

	@Override
	protected void loadCategory(int position, String categoryId) {
		// Clearing first means the old category's items are not shown while the new category
		// loads.
		clearItems();
		requestActivities(categoryId, false);
	}

	@Override
	protected String getActivityType() {
		return "gift";
	}

	@Override
	public void onGiftClick(int position) {
		// position must be below the list size; with 3 items, positions 0 to 2 pass and 3 is
		// ignored.
		if (items != null && items.size() >= position+1) {
			EveryOrderGiftItem item = items.get(position);
			if(item != null){
				ActivityNavigator.openPressDetail(getActivity(), item.getPaperId(), null, PaperType.EVERY_GIFT);
			}
		}
	}

}
