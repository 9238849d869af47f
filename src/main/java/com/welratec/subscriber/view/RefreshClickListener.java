/*
 * Handles a click by recording it with NBSEventTrace and then calling the RefreshLayout's
 * refreshListener.onRefresh, if that listener is set.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RefreshClickListener implements View.OnClickListener {
    final RefreshLayout layout;

    RefreshClickListener(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (layout.refreshListener != null) {
            layout.refreshListener.onRefresh();
        }
    }
}
