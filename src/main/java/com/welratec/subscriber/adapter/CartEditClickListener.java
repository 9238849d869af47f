/*
 * Turns a click on a cart row into an onEdit call with the row's item and position. This happens
 * only while the adapter's editMode is on and itemListener is set; otherwise the click is ignored.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.javabean.MyCartItemInfo;

class CartEditClickListener implements View.OnClickListener {

	final TrolleyListAdapter adapter;
	final MyCartItemInfo info;
	final int position;

	CartEditClickListener(TrolleyListAdapter adapter,
			MyCartItemInfo cartItemInfo, int position) {
		this.adapter = adapter;
		info = cartItemInfo;
		this.position = position;
	}

	public void onClick(View view) {

		NBSEventTrace.onClickEvent(view);


		if (adapter.itemListener != null && adapter.editMode) {
			adapter.itemListener.onEdit(info, position);
		}
	}
}
