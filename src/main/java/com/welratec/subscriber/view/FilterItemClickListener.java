package com.welratec.subscriber.view;

import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FilterItemClickListener implements View.OnClickListener {
    final FilterLinearLayout layout;
    /**
     * index is fixed at construction and is the number of items in the container.
     */
    final int index;
    final LinearLayout container;

    FilterItemClickListener(FilterLinearLayout layout, int index, LinearLayout container) {
        this.layout = layout;
        this.index = index;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // Passes the fixed index, the container and the clicked view to updateSelection.
        layout.updateSelection(index, container, view);
    }
}
