/*
 * Asks the search results screen to load again when the user taps retry on its load-state view.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class SearchResultRetryListener implements LoadStateView.LoadStateListener {
    final SearchResultActivity activity;

    SearchResultRetryListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadData(false, false);
    }
}
