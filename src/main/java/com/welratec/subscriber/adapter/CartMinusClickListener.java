/*
 * Lowers a cart item's quantity by one through adapter.updateCartItemCount. Nothing happens while
 * pendingFlag is set or when the quantity is 1 or less. So a quantity of 3 requests 2, but 1 never
 * goes to 0.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.javabean.MyCartItemInfo;

class CartMinusClickListener implements View.OnClickListener {

	final TrolleyListAdapter adapter;
	final MyCartItemInfo info;
	final int position;

	CartMinusClickListener(TrolleyListAdapter adapter,
			MyCartItemInfo cartItemInfo, int position) {
		this.adapter = adapter;
		info = cartItemInfo;
		this.position = position;
	}

	public void onClick(View view) {

		NBSEventTrace.onClickEvent(view);


		if (!adapter.pendingFlag && info.getQuantity() > 1) {
			int count = info.getQuantity() - 1;
			adapter.updateCartItemCount(count, position, info);
		}
	}
}
