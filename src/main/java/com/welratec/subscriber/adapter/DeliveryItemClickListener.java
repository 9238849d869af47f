/*
 * Click handler for a delivery address row's edit action: after tracing the click, it calls the
 * adapter's actionListener with onEdit and the fixed position, if a listener is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class DeliveryItemClickListener implements View.OnClickListener {
    final int position;
    final DeliveryListAdapter adapter;

    DeliveryItemClickListener(DeliveryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (adapter.actionListener != null) {
            adapter.actionListener.onEdit(position);
        }
    }
}
