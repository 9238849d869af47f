/*
 * Passes a date item click to the owning SubDateAdapter's listener as onDateClick with the stored
 * position. The listener is read at click time, and the call is skipped when none is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SubDateItemClickListener implements View.OnClickListener {

	final SubDateAdapter owner;
	final int position;

	SubDateItemClickListener(SubDateAdapter adapter,
			int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		NBSEventTrace.onClickEvent(view);


		if (this.owner.listener != null)
			this.owner.listener.onDateClick(this.position);
	}
}
