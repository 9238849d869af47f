package com.welratec.subscriber.ui;

import android.view.ViewTreeObserver;
import android.widget.ListView;

class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    StoreSearchActivity activity;

    SearchLayoutListener(StoreSearchActivity mContext) {
        this.activity = mContext;
    }

    /**
     * Runs on every layout pass. With more than eight items, the list is capped at eight times the
     * first child's height, so 40-pixel rows give 320 pixels. Otherwise the list wraps its
     * content.
     */
    @Override
    public void onGlobalLayout() {

        final int count;
        if (activity.listView.getAdapter() == null) {
            count = 0;
        } else {
            count = activity.listView.getAdapter().getCount();
        }

        if (count > 0) {
            if (count > 8) {
                activity.listView.getLayoutParams().height = activity.listView.getChildAt(0).getHeight()*8;
            } else {
                activity.listView.getLayoutParams().height = ListView.LayoutParams.WRAP_CONTENT;
            }
        } else {
            activity.listView.getLayoutParams().height = ListView.LayoutParams.WRAP_CONTENT;
        }
    }
}
