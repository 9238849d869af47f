/*
 * Applies a precomputed height to the order detail list view and requests a new layout. The toggle
 * listener posts it to run after a short delay.
 */
package com.welratec.subscriber;

class OrderDetailHeightRunnable implements Runnable {
	
	final OrderDetailToggleClickListener owner;
	final int height;

	OrderDetailHeightRunnable(OrderDetailToggleClickListener owner, int finalHeight) {
		this.owner = owner;
		this.height = finalHeight;
	}

	@Override
	public void run() {
		owner.activity.listView.getLayoutParams().height = height;
		owner.activity.listView.requestLayout();
	}
}
