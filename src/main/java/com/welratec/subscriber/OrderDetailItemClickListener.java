/*
 * Opens the press detail screen for the subscription that was tapped in the order detail list.
 */
package com.welratec.subscriber;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.welratec.subscriber.app.ActivityNavigator;

class OrderDetailItemClickListener implements AdapterView.OnItemClickListener {
	
	final OrderDetailActivity activity;

	OrderDetailItemClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.subscriptions directly, so the list must be shown in that
		// order. Rows with an empty or null paper id are ignored.
		String paperId = activity.subscriptions.get(position).getPaperId();
		if(!TextUtils.isEmpty(paperId)) {
			ActivityNavigator.openPressDetail(activity, paperId, null, 0);
		}
	}
}
