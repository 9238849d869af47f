/*
 * Expands or collapses the order detail list when its drop-down arrow is tapped. The arrow's
 * Boolean tag holds the expanded state. The new height is computed from the row height that the
 * layout listener measured.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.util.DeviceUtil;

class OrderDetailToggleClickListener implements View.OnClickListener {
	
	final OrderDetailActivity activity;

	OrderDetailToggleClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		
		// The tag must already hold a Boolean; a null tag throws on unboxing.
		boolean selected = (Boolean)activity.dropDownImage.getTag();
		if (!selected) {
			// Before expanding, the scroll view is moved so the order list header sits at the top.
			activity.scrollView.scrollTo(0, activity.orderListLayout.getTop());
		}
		
		boolean newSelected = !selected;
		activity.dropDownImage.setTag(newSelected);
		activity.dropDownImage.setSelected(newSelected);
		
		activity.listView.requestFocusFromTouch();
		activity.listView.setSelection(0);
		
		// 设置ListView的高度，以实现展开/收起效果
		int count = activity.listView.getAdapter().getCount();
		// Example: 20 rows of 100 px give 2000. A screen of 1920 minus a header of 200, a
		// navigation bar of 150 and a status bar of 75 leaves 1495, so the expanded list is capped
		// at 1495. With 8 rows it would stay at 800, and collapsing always returns to one row.
		int height = activity.itemHeight * count;
		int maxHeight = DeviceUtil.getScreenHeight(activity)
							- activity.orderListLayout.getHeight()
							- activity.getResources().getDimensionPixelSize(R.dimen.navibar_height)
							- DeviceUtil.getStatusBarHeight(activity);	//减去状态栏的高度
		int newHeight = 0;
		if(newSelected) {
			//当子项高度大于最大值时,设为最大值
			if(height > maxHeight) {
				newHeight = maxHeight;
			} else {
				newHeight = height;
			}
		} else {
			newHeight = activity.itemHeight;
		}
		// OrderDetailHeightRunnable applies the height about 50 ms later on the UI thread.
		activity.listView.postDelayed(new OrderDetailHeightRunnable(this, newHeight), 50);
		
		// Interception follows the expanded state; the scroll listener turns it off once the last
		// row is visible.
		activity.listView.setInterceptTouchEnabled(newSelected);
	}
}
