/*
 * Delayed task posted by MyOrderPageFragment.reload that requests the first page of orders for the
 * fragment's current orderType.
 */
package com.welratec.subscriber.fragment;

class RefreshRunnable implements Runnable {
	final MyOrderPageFragment fragment;

	RefreshRunnable(MyOrderPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.requestOrders(false);
	}
}
