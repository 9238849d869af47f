/*
 * Listens for reload requests from the payment screen's load-state view; onReload performs no
 * action.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class PayOrderLoadStateListener implements LoadStateView.LoadStateListener {

	final PayOrderActivity activity;

	PayOrderLoadStateListener(PayOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReload() {
	}
}
