package com.welratec.subscriber.ui;

import android.view.ViewTreeObserver;

class SearchHistoryActivity$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchHistoryActivity activity;

    SearchHistoryActivity$2(SearchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int size = this.activity.listView.getAdapter() == null ? 0 : this.activity.listView.getAdapter().getCount();
        // Limit the list to the height of eight rows
        if (size <= 0) {
            // -2 is WRAP_CONTENT, so an empty list shrinks to fit.
            this.activity.listView.getLayoutParams().height = -2;
        } else if (size > 8) {
            // Takes the first row's height for every row. For example, 60px rows and 12 entries
            // give 480px.
            this.activity.listView.getLayoutParams().height = this.activity.listView.getChildAt(0).getHeight() * 8;
        } else {
            this.activity.listView.getLayoutParams().height = -2;
        }
    }
}
