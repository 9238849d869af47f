/*
 * Retry handler for the delivery-address load-state view. A reload request calls loadAddresses
 * again, just as a pull-to-refresh does.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class DeliveryAddressRetryListener implements LoadStateView.LoadStateListener {
    final DeliveryAddressActivity activity;

    DeliveryAddressRetryListener(final DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadAddresses();
    }
}
