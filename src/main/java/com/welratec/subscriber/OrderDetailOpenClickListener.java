/*
 * Handles the pay button on the order detail screen. It opens the pay order screen for the
 * activity's order id and passes request code 100 for the returned result.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;

class OrderDetailOpenClickListener implements View.OnClickListener {
	
	final OrderDetailActivity activity;

	OrderDetailOpenClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// 去付款
		NBSEventTrace.onClickEvent(view);
		ActivityNavigator.openPayOrder(activity, activity.orderId, 1, 100);
	}
}
