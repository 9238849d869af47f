/*
 * Handles taps on the header banner of an ActivityListFragment. It records the click for the NBS
 * event trace, then opens the banner's advertisement in a web view. Nothing opens until
 * showAdvertisement has stored a top advertisement.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;

/**
 * 最上面活动图片
 */
class HeaderAdClickListener implements View.OnClickListener {
    final ActivityListFragment fragment;

    HeaderAdClickListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        if (fragment.topAdvertisement != null) {
            ActivityNavigator.openWebView(fragment.getActivity(),
                    fragment.topAdvertisement.getTitle(), fragment.topAdvertisement.getUrl());
        }
    }
}
