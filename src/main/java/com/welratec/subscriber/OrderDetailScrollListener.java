/*
 * Tracks how far the order detail list has scrolled and hands touch handling back once its last
 * row is visible.
 */
package com.welratec.subscriber;

import android.widget.AbsListView;

class OrderDetailScrollListener implements AbsListView.OnScrollListener {
	
	final OrderDetailActivity activity;

	OrderDetailScrollListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: first visible row 5 plus 3 visible rows gives 8. With 8 adapter items the end
		// is reached, so interception is turned off.
		if(activity.scrollPosition == view.getAdapter().getCount()) {
			activity.listView.setInterceptTouchEnabled(false);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.scrollPosition = firstVisibleItem + visibleItemCount;
	}
}
