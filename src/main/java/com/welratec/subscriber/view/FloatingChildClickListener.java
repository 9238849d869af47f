package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Reports a tap on a FloatingLayout child to the layout's row listener, with the child index that
 * onLayout stored as the child's tag.
 */
class FloatingChildClickListener implements View.OnClickListener {
    final FloatingLayout layout;

    FloatingChildClickListener(FloatingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Object tag = v.getTag();
        if (tag instanceof Integer && layout.rowListener != null) {
            layout.rowListener.onRowChanged((Integer) tag);
        }
    }
}
