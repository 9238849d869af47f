/*
 * Reload action for the load-state view on the magazine screen: each retry calls
 * loadPapers(false).
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class MagazineRetryListener implements LoadStateView.LoadStateListener {
    final MagazineActivity activity;

    MagazineRetryListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadPapers(false);
    }
}
