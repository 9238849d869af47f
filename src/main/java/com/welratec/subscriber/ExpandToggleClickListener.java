/*
 * Toggles the fill-order list between its short and full height. The label is set before the flag
 * flips, so it names the next action: an expanded list then reads "shrink" and a collapsed one
 * reads "show more".
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ExpandToggleClickListener implements View.OnClickListener {
    final FillOrderActivity activity;

    ExpandToggleClickListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        if (activity.listExpanded) {
            activity.listmore_textview.setText(R.string.show_more);
        } else {
            activity.listmore_textview.setText(R.string.shrink);
        }
        activity.listExpanded = !activity.listExpanded;
        activity.setListHeight(activity.listExpanded);
    }
}
