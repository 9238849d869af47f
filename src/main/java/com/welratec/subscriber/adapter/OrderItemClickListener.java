/*
 * Cancel-button handler for an order row: after tracing the click, it reports the fixed position
 * through the adapter listener's onItemCancelClicked, if a listener is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final int position;

    OrderItemClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (adapter.listener != null) {
            adapter.listener.onItemCancelClicked(position);
        }
    }
}
