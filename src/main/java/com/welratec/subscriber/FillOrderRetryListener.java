/*
 * Reload action for the load-state view on the fill-order screen: each retry calls loadOrderInfo
 * to fetch the order details again.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class FillOrderRetryListener implements LoadStateView.LoadStateListener {
    final FillOrderActivity activity;

    FillOrderRetryListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadOrderInfo();
    }
}
