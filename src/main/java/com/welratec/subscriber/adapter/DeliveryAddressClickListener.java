/*
 * Click handler for a delivery address row: after tracing the click, it passes the AddressInfo
 * captured at construction to the adapter's selectListener, if one is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.javabean.AddressInfo;

class DeliveryAddressClickListener implements View.OnClickListener {
    final AddressInfo info;
    final DeliveryListAdapter adapter;

    DeliveryAddressClickListener(DeliveryListAdapter adapter, AddressInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (adapter.selectListener != null) {
            adapter.selectListener.onSelect(info);
        }
    }
}
