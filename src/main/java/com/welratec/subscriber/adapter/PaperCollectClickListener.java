/*
 * Collect-button handler for a paper in PagerPressAdapter: after tracing the click, it hands the
 * captured PaperInfo to the adapter's handleCollectClick, which decides the action.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.javabean.PaperInfo;

class PaperCollectClickListener implements View.OnClickListener {
    final PaperInfo paper;
    final PagerPressAdapter adapter;

    PaperCollectClickListener(PagerPressAdapter adapter, PaperInfo paper) {
        this.adapter = adapter;
        this.paper = paper;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        adapter.handleCollectClick(paper);
    }
}
