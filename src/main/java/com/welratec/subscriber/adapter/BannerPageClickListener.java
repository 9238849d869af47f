/*
 * Click handler for a BannerAdapter page: after recording the click with the NBS tracer, it
 * reports the position fixed at construction to the adapter's clickListener, when one is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class BannerPageClickListener implements View.OnClickListener {
    final int position;
    final BannerAdapter adapter;
    BannerPageClickListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(position);
        }
    }
}
