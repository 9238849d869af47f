/*
 * Click handler for a free magazine row: after tracing the click, it opens the press detail screen
 * for this item's paper id, with null and 3 as the remaining arguments.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.FreePaperItemInfo;

class MagazineFreeClickListener implements View.OnClickListener {
    final FreePaperItemInfo info;
    final MagazineFreeListAdapter adapter;

    MagazineFreeClickListener(MagazineFreeListAdapter adapter, FreePaperItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        ActivityNavigator.openPressDetail(adapter.context, info.getPaperId(), null, 3);
    }
}
