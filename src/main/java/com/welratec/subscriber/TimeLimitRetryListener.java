/*
 * Retry handler for the time-limit load-state view; a reload request calls requestList again.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class TimeLimitRetryListener implements LoadStateView.LoadStateListener {
    final TimeLimitActivity activity;

    TimeLimitRetryListener(final TimeLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.requestList();
    }
}
