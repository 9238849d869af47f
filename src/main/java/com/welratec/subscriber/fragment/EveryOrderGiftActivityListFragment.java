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

/**
 * Paged list of gift offers. Tapping an entry opens the detail of its paper.
 */
public class EveryOrderGiftActivityListFragment extends BaseActivityListFragment                            implements EveryOrderGiftListAdapter.GiftClickListener {
	private static final String TAG = "EveryOrderGiftActivityListFragment";

	private EveryOrderGiftListAdapter adapter;
	private List<EveryOrderGiftItem> items = new ArrayList<EveryOrderGiftItem>();

	@Override
	protected void initListView(ListView listView) {
		adapter = new EveryOrderGiftListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLoadMoreEnabled(true);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData(null, false);
	}
	
	/**
	 * With refresh false, the new page replaces the shown items; with refresh true, it is
	 * appended. Null nItems adds nothing.
	 */
	private void updateItems(List<EveryOrderGiftItem> nItems, boolean refresh) {
		if (items != null && !refresh) {
			items.clear();
		}
		if (nItems != null) {
			items.addAll(nItems);
		}
		adapter.setListener(this);
		adapter.notifyDataSetChanged();
	}

	private void clearItems() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void loadData(String code, boolean local) {
		if (!local) {
            page = 1;
			setRefreshResult(RefreshResult.LOADING);
		}
		setLoading(true);
        GiftListCallback callback = new GiftListCallback(
				this, EveryOrderGiftListResult.class, local);

		MainApplication.getDataManager().getEveryOrderGiftList(getActivity(), pageSize, page,
				code, null, callback);
	}

	@Override
	protected void onFilterSelected(int error, String message) {
		clearItems();
		loadData(message, false);
	}

	@Override
	protected String getListType() {
		return "gift";
	}

	@Override
	public void onGiftClick(int position) {
		if (items != null && items.size() >= position+1) {
			EveryOrderGiftItem item = items.get(position);
			if(item != null){
				ActivityNavigator.openPressDetail(getActivity(), item.getPaperId(), null, PaperType.EVERY_GIFT);
			}
		}
	}

}
