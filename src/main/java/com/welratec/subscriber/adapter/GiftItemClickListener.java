/*
 * Click handler for a gift list row: after tracing the click, it reads the item at the fixed
 * position from the adapter's items when the click happens. It then opens the press detail screen
 * for that item's paper id, with null and 4 as the remaining arguments.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.EveryOrderGiftItem;

class GiftItemClickListener  implements View.OnClickListener{

    final EveryOrderGiftListAdapter adapter;
    final int position;

    GiftItemClickListener(EveryOrderGiftListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        EveryOrderGiftItem item = adapter.items.get(position);
        String paperId = item.getPaperId();
        ActivityNavigator.openPressDetail(adapter.context,paperId,null,4);
    }
}
