/*
 * Grid-item listener whose click handler does nothing.
 */
package com.welratec.subscriber;

import android.view.ViewGroup;

import com.welratec.subscriber.adapter.ProvinceGridViewAdapter;

class SubscriptionInfoNoopItemListener implements ProvinceGridViewAdapter.OnViewClickListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoNoopItemListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, ViewGroup parent) {

    }
}
