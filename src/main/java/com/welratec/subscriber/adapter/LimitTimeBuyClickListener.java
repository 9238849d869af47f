package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.Snapup;

class LimitTimeBuyClickListener implements View.OnClickListener {
    final LimitTimeBuyAdapter adapter;
    final int position;

    LimitTimeBuyClickListener(LimitTimeBuyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The list entry and the adapter state are both read at click time, so they reflect the
        // adapter's current state.
        Snapup snapup = adapter.items.get(position);
        ActivityNavigator.openPressDetailWithLimitStatus(adapter.context, snapup.getPaperId(), adapter.state);
    }
}
