/*
 * Selects the tapped subscription type and refreshes the gift display when the activity has gifts.
 */
package com.welratec.subscriber;

import android.view.ViewGroup;

import com.welratec.subscriber.adapter.ProvinceGridViewAdapter;

class SubscriptionInfoSelectListener implements ProvinceGridViewAdapter.OnViewClickListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoSelectListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, ViewGroup parent) {
        activity.selectType(position);
        // The gift display is refreshed only when hasGift is set; otherwise only the type changes.
        if (activity.hasGift) {
            activity.updateGift();
        }
    }
}
