/*
 * Lets the load-state view's reload action call MyAccountInfoFragment.loadData, which issues a new
 * account-detail request.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.LoadStateView;

class AccountReloadListener implements LoadStateView.LoadStateListener {
    final MyAccountInfoFragment fragment;

    AccountReloadListener(MyAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadData();
    }
}
