/*
 * Click handler for a cart row that toggles the row's check box itself and stores the new state in
 * the adapter's checked array. If a cart listener is set, it then reports all checked items to it.
 */
package com.welratec.subscriber.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class CartCheckBoxClickListener implements View.OnClickListener {

	final TrolleyListAdapter adapter;
	final CheckBox checkBox;
	final int position;

	CartCheckBoxClickListener(
			TrolleyListAdapter adapter,
			CheckBox checkBox, int position) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.position = position;
	}

	public void onClick(View view) {

		NBSEventTrace.onClickEvent(view);


		checkBox.toggle();
		boolean isChecked = checkBox.isChecked();
		adapter.checked[position] = isChecked;
		if (adapter.cartListener != null)
			adapter.cartListener
					.onSelectionChanged(adapter.getCheckedItems());
	}
}
