package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class DeliveryDeleteClickListener implements View.OnClickListener {
    final boolean isDefault;
    final int position;
    final DeliveryListAdapter adapter;

    DeliveryDeleteClickListener(DeliveryListAdapter adapter, boolean isDefault, int position) {
        this.adapter = adapter;
        this.isDefault = isDefault;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Set-default is reported only when the address is not already the default. Otherwise the
        // click does nothing.
        if (!isDefault) {
            if (adapter.actionListener != null) {
                adapter.actionListener.onSetDefault(position);
            }
        }
    }
}
