/*
 * Click handler for one banner image: it records the click with the NBS event tracer, then hands
 * this banner's AdvertisementInfo to the pager adapter's itemClickListener, if one is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.javabean.AdvertisementInfo;

class BannerAdClickListener implements View.OnClickListener {
    final AdvertisementInfo info;
    final BannerPagerAdapter adapter;

    BannerAdClickListener(BannerPagerAdapter adapter, AdvertisementInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onClick(info);
        }
    }
}
