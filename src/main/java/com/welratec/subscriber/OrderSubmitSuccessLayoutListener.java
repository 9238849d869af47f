/*
 * Sizes the payment method list on the order submit success screen so it shows every row without
 * scrolling. It does this once the first row has a measured height.
 */
package com.welratec.subscriber;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class OrderSubmitSuccessLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final OrderSubmitSuccessActivity activity;

	OrderSubmitSuccessLayoutListener(OrderSubmitSuccessActivity activity) {
		this.activity = activity;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		if (activity.payMethodListView.getChildCount() > 0) {
			View childView = activity.payMethodListView.getChildAt(0);
			if(childView == null)
				return;
			
			int itemHeight = childView.getHeight();
			// Example: 4 methods with rows of 120 px give a list height of 480 px.
			int listHeight = activity.payMethodListView.getAdapter().getCount() * itemHeight;
			activity.payMethodListView.getLayoutParams().height = listHeight;
			activity.payMethodListView.requestLayout();
			// removeOnGlobalLayoutListener exists only from Jelly Bean onward, so older systems
			// use the deprecated name. Removing the listener makes the sizing run once.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				activity.payMethodListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			} else {
				activity.payMethodListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		}
	}
}
