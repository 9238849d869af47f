/*
 * Runs on a pull-to-refresh gesture. It sets the refresh header's last-updated label to the
 * current date and time in abbreviated form, then forces a cart reload through loadCart(true).
 */
package com.welratec.subscriber.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    PullRefreshListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Update the LastUpdatedLabel
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // The label records the moment of the pull, before the reload starts, not the moment it
        // completes.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        fragment.loadCart(true);
    }
}
