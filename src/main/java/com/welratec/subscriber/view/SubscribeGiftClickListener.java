/*
 * Handles a click by recording it with NBSEventTrace and then calling the static
 * SubscribegiftView.handleGiftClick with the captured gift view, the captured list and the clicked
 * view.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

class SubscribeGiftClickListener implements View.OnClickListener {
    final SubscribegiftView view;
    final List list;

    SubscribeGiftClickListener(SubscribegiftView view, List list) {
        this.view = view;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        SubscribegiftView.handleGiftClick(view, list, v);
    }
}
