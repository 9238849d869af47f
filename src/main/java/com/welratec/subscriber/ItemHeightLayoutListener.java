package com.welratec.subscriber;

import android.view.ViewTreeObserver;

class ItemHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FillOrderActivity activity;

    ItemHeightLayoutListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Layout can fire before any row exists. The first laid-out row is measured once, then the
        // listener removes itself.
        if (activity.orderListView.getChildCount() != 0) {
            activity.cellHeight = activity.orderListView.getChildAt(0).getHeight();
            activity.setListHeight(false);
            activity.orderListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
