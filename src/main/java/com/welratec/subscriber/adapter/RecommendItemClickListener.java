/*
 * Relays a click on a recommended paper image to the owning adapter's clickListener, passing the
 * stored paper index. The listener is read at click time, and the click is ignored when none is
 * set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RecommendItemClickListener implements View.OnClickListener {

	final RecommendAdapter owner;
	final int position;

	RecommendItemClickListener(RecommendAdapter adapter,
                               int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		NBSEventTrace.onClickEvent(view);


		if (this.owner.clickListener != null)
			this.owner.clickListener.onItemClick(this.position);
	}
}
