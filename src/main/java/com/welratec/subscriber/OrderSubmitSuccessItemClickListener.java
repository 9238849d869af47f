/*
 * Marks the tapped payment method row as the selected one in the order submit success screen's
 * adapter.
 */
package com.welratec.subscriber;

import android.view.View;
import android.widget.AdapterView;

class OrderSubmitSuccessItemClickListener implements AdapterView.OnItemClickListener {
	
	final OrderSubmitSuccessActivity activity;

	OrderSubmitSuccessItemClickListener(OrderSubmitSuccessActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.payMethodAdapter.setSelectedPosition(position);
	}
}
