/*
 * Click handler for a one-yuan buy row: after tracing the click, it opens the press detail screen
 * for this item's paper id, with null and 2 as the remaining arguments.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.OneYuanItemInfo;

class OneMoneyBuyClickListener implements View.OnClickListener {
    final OneMoneyBuyAdapter adapter;
    final OneYuanItemInfo info;

    OneMoneyBuyClickListener(OneMoneyBuyAdapter adapter, OneYuanItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        ActivityNavigator.openPressDetail(adapter.context, info.getPaperId(), null, 2);
    }
}
