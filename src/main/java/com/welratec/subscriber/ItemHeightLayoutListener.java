/*
 * Measures the row height of the order list once rows exist. On the first layout that has a child,
 * the first row's height becomes cellHeight, the list gets its collapsed height, and the listener
 * removes itself.
 */
package com.welratec.subscriber;

import android.view.ViewTreeObserver;

class ItemHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FillOrderActivity activity;

    ItemHeightLayoutListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes before any row is attached are skipped, and the listener stays registered.
        if (activity.fillorder_listview.getChildCount() != 0) {
            activity.cellHeight = activity.fillorder_listview.getChildAt(0).getHeight();
            activity.setListHeight(false);
            activity.fillorder_listview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
