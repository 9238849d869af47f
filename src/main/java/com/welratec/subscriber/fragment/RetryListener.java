/*
 * Retries the activity list from the host activity's load-state view by requesting the selected
 * category again as a fresh, non-load-more request.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.LoadStateView;

class RetryListener implements LoadStateView.LoadStateListener {
    final ActivityListFragment fragment;

    RetryListener(ActivityListFragment activityListFragment) {
        this.fragment = activityListFragment;
    }

    @Override
    public void onReload() {
        fragment.requestActivities(fragment.categoryId,false);
    }
}
