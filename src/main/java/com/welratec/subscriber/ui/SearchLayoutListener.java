/*
 * Caps the height of the activity's hotWordListView at eight rows on each global layout pass.
 * Above that count, the height becomes eight times the first child's height; otherwise the list
 * wraps its content.
 */
package com.welratec.subscriber.ui;

import android.view.ViewTreeObserver;
import android.widget.ListView;

import com.welratec.subscriber.SearchActivity;

class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    SearchActivity activity;

    SearchLayoutListener(SearchActivity mContext) {
        this.activity = mContext;
    }

    @Override
    public void onGlobalLayout() {

        final int count;
        if (activity.hotWordListView.getAdapter() == null) {
            count = 0;
        } else {
            count = activity.hotWordListView.getAdapter().getCount();
        }

        // With 10 items and 60 px rows, the height becomes 480 px. With 8 or fewer items, the list
        // uses WRAP_CONTENT.
        if (count > 0) {
            if (count > 8) {
                // Every row is assumed to be as tall as child 0.
                activity.hotWordListView.getLayoutParams().height = activity.hotWordListView.getChildAt(0).getHeight()*8;
            } else {
                activity.hotWordListView.getLayoutParams().height = ListView.LayoutParams.WRAP_CONTENT;
            }
        } else {
            activity.hotWordListView.getLayoutParams().height = ListView.LayoutParams.WRAP_CONTENT;
        }
    }
}
