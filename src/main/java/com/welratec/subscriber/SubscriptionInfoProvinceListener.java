package com.welratec.subscriber;

import android.view.ViewGroup;

import com.welratec.subscriber.adapter.ProvinceGridViewAdapter;

/**
 * A tap on the visible province grid shows delivery options for that province.
 */
class SubscriptionInfoProvinceListener implements ProvinceGridViewAdapter.OnViewClickListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoProvinceListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, ViewGroup parent) {
        // The grid position maps through provinceIndexes to the index in the full province
        // list.
        activity.selectProvince(activity.provinceIndexes
                        .get(position));
        // The delivery choice resets because the options change with the province.
        activity.deliveryAdapter.reset();
        activity.deliveryAdapter.refresh();
    }
}
