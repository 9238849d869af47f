/*
 * Pull-to-refresh handler for the delivery-address list. Each pull calls the activity's
 * loadAddresses, the same call its retry listener makes.
 */
package com.welratec.subscriber;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DeliveryAddressRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final DeliveryAddressActivity activity;

    DeliveryAddressRefreshListener(final  DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadAddresses();
    }
}
