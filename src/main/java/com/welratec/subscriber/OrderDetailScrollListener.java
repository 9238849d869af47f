package com.welratec.subscriber;

import android.widget.AbsListView;

class OrderDetailScrollListener implements AbsListView.OnScrollListener {
	
	final OrderDetailActivity activity;

	OrderDetailScrollListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(activity.selectedPosition == view.getAdapter().getCount()) {
			activity.subscriptionListView.setDisallowTouchEvent(false);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.selectedPosition = firstVisibleItem + visibleItemCount;
	}
}
