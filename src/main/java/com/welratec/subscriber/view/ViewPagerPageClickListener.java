/*
 * Click listener created with a fixed page index. On a click it records the event with
 * NBSEventTrace and, if the pager's itemClickListener is set, passes that index to it.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ViewPagerPageClickListener implements View.OnClickListener {
    final ViewGroupPager pager;
    final int index;

    ViewPagerPageClickListener(ViewGroupPager pager, int index) {
        this.pager = pager;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (pager.itemClickListener != null) {
            pager.itemClickListener.onItemClick(index);
        }
    }
}
