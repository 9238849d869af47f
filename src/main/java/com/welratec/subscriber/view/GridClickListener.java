/*
 * Shows the layout's popup anchored at the clicked view.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class GridClickListener implements View.OnClickListener {
    final ExTextGridLayout layout;

    GridClickListener(ExTextGridLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The popup is built on the first click and reused after that. Its items are set only when
        // it is built.
        if (layout.popupWindow == null) {
            layout.popupWindow = new SubscribInfoPopupWindow(layout.getContext());
            layout.popupWindow.setItems(layout.items);
        }
        layout.popupWindow.showAtAnchor(v);
    }
}
