/*
 * A click handler for the bottom tabs; it reports the click to the event tracer, then marks the
 * clicked tab selected and switches the page by the view's id.
 */
package com.welratec.subscriber;

import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 主框架底部Tab的点击监听器：选中被点击的Tab并切换到它的页面
 */
class TabClickListener implements View.OnClickListener {

    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The cast requires every tab view to be a LinearLayout, and any other view type throws
        // ClassCastException.
        activity.selectTab((LinearLayout) v);
        activity.switchTab(v.getId());
    }
}
