/*
 * Retry handler for the classify load-state view. A reload request runs loadPapers(false), which
 * replaces the list rather than appending to it.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class ClassifyListRetryListener implements LoadStateView.LoadStateListener {
    final ClassifyListActivity activity;

    ClassifyListRetryListener(final ClassifyListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReload() {
        activity.loadPapers(false);
    }
}
