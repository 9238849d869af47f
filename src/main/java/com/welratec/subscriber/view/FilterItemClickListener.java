package com.welratec.subscriber.view;

import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FilterItemClickListener implements View.OnClickListener {
    final FilterLinearLayout layout;
    /**
     * childCount is fixed at construction and is the number of items in the container.
     */
    final int childCount;
    final LinearLayout container;

    FilterItemClickListener(FilterLinearLayout layout, int childCount, LinearLayout container) {
        this.layout = layout;
        this.childCount = childCount;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // Passes the fixed childCount, the container and the clicked view to updateSelection.
        layout.updateSelection(childCount, container, view);
    }
}
