package com.welratec.subscriber;

import android.view.ViewGroup;

import com.welratec.subscriber.adapter.ProvinceGridViewAdapter;

/**
 * A tap on a delivery type shows that type's description.
 */
class SubscriptionInfoItemListener implements ProvinceGridViewAdapter.OnViewClickListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoItemListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, ViewGroup parent) {
        activity.showDeliveryDesc(position,
                activity.deliveryTypes);
    }
}
