/*
 * Scrolls the subscription-info screen's scroll view to its bottom when run.
 */
package com.welratec.subscriber;

import android.widget.ScrollView;

class SubscriptionInfoScrollRunnable implements Runnable {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoScrollRunnable(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // FOCUS_DOWN scrolls to the end of the content.
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
