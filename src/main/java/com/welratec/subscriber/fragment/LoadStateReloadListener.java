/*
 * Forwards a LoadStateView retry to MyOrderPageFragment.reload with the fragment's current
 * orderType, which resets paging and requests page one again.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.LoadStateView;

class LoadStateReloadListener implements LoadStateView.LoadStateListener {
	final MyOrderPageFragment fragment;

	LoadStateReloadListener(MyOrderPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReload() {
		fragment.reload(fragment.orderType);
	}
}
