package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

/**
 * Reloads the gift list when the user taps retry on the gift screen's load-state view.
 */
class SubscribeGiftRetryListener implements LoadStateView.LoadStateListener {
    final SubscribeGiftActivity activity;

    SubscribeGiftRetryListener(SubscribeGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadGiftList();
    }
}
