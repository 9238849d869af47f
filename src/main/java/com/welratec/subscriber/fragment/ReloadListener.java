/*
 * Lets ActivityFragment's load-state view retry: a reload starts a new advertisement load, which
 * puts the view back into the loading state.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.LoadStateView;

/**
 * 重新加载
 */
class ReloadListener implements LoadStateView.LoadStateListener {
    final ActivityFragment fragment;

    ReloadListener(ActivityFragment activityFragment) {
        this.fragment = activityFragment;
    }

    @Override
    public void onReload() {
        fragment.loadAdvertisements();
    }
}
