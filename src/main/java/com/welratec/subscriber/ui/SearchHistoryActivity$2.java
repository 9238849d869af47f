/*
 * Resizes the hot-word list of a SearchActivity after each layout pass so that it shows at most
 * eight rows at once.
 */
package com.welratec.subscriber.ui;

import android.view.ViewTreeObserver;

import com.welratec.subscriber.SearchActivity;

class SearchHistoryActivity$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchActivity activity;

    SearchHistoryActivity$2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int size = this.activity.hotWordListView.getAdapter() == null ? 0 : this.activity.hotWordListView.getAdapter().getCount();
        // Limit the list to the height of eight rows
        if (size <= 0) {
            // -2 is WRAP_CONTENT, so an empty list takes only the space it needs.
            this.activity.hotWordListView.getLayoutParams().height = -2;
        } else if (size > 8) {
            // The first child's height stands for every row: 12 entries with 60-pixel rows fix the
            // list at 480 pixels, and the rest scroll.
            this.activity.hotWordListView.getLayoutParams().height = this.activity.hotWordListView.getChildAt(0).getHeight() * 8;
        } else {
            this.activity.hotWordListView.getLayoutParams().height = -2;
        }
    }
}
