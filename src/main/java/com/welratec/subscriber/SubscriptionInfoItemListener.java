package com.welratec.subscriber;

import android.view.ViewGroup;

import com.welratec.subscriber.view.FloatingLayout;

/**
 * A tap on a delivery type selects it and shows that type's price and description.
 */
class SubscriptionInfoItemListener implements FloatingLayout.OnRowChangeListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoItemListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowChanged(int position) {
        activity.deliveryAdapter.setSelectedPosition(position);
        activity.showDeliveryPrice(position,
                activity.deliveryTypes);
    }
}
