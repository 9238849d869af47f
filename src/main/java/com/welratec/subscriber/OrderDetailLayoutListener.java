package com.welratec.subscriber;

import android.view.View;
import android.view.ViewTreeObserver;

class OrderDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final OrderDetailActivity activity;

	OrderDetailLayoutListener(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		if (activity.subscriptionListView.getChildCount() > 0) {
			View childView = activity.subscriptionListView.getChildAt(0);
			activity.scrollState = childView.getHeight();
			activity.subscriptionListView.getLayoutParams().height = activity.scrollState;
			activity.subscriptionListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
