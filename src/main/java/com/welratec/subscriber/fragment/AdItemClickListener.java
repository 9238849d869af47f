/*
 * Opens the tapped advertisement from ActivityFragment's list in a web view, using its title and
 * URL.
 */
package com.welratec.subscriber.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.AdvertisementInfo;

/**
 * 点击活动
 */
class AdItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityFragment fragment;

    AdItemClickListener(ActivityFragment activityFragment) {
        this.fragment = activityFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is used directly as an index into the list the adapter is built on,
        // so any header view added to this list would shift every index by one.
        AdvertisementInfo ad = fragment.advertisements.get(position);
        if (ad != null) {
            String title = ad.getTitle();
            String url = ad.getUrl();
            ActivityNavigator.openWebView(fragment.getActivity(), title, url);
        }
    }
}
