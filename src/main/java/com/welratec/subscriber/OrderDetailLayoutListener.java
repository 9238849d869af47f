/*
 * Waits for the order detail list's first row to be laid out and records its height in the
 * activity, where it is later used for expand and collapse sizing. It then shrinks the list to
 * that one row.
 */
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
		if (activity.listView.getChildCount() > 0) {
			View childView = activity.listView.getChildAt(0);
			activity.itemHeight = childView.getHeight();
			activity.listView.getLayoutParams().height = activity.itemHeight;
			// The listener is removed only after a row exists, so a layout with no children leaves
			// it registered for the next pass.
			activity.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
