/*
 * Handles a click on the check box itself. A CheckBox has already flipped state when onClick runs,
 * so the state is only read here. It is stored in checked[position] and the checked items are sent
 * to cartListener if one is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class CartCheckClickListener implements View.OnClickListener {

	final TrolleyListAdapter adapter;
	final int position;

	CartCheckClickListener(TrolleyListAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {

		NBSEventTrace.onClickEvent(view);


		CheckBox checkBox = (CheckBox) view;
		boolean isChecked = checkBox.isChecked();
		adapter.checked[position] = isChecked;
		if (adapter.cartListener != null)
			adapter.cartListener
					.onSelectionChanged(adapter.getCheckedItems());
	}
}
