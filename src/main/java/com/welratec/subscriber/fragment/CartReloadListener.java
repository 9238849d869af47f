/*
 * Forwards a reload request from the load-state view to the owning cart fragment, which then
 * starts a forced cart load each time it fires.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.LoadStateView;

class CartReloadListener implements LoadStateView.LoadStateListener {

    final ShoppingCartFragment fragment;

    CartReloadListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadCart(true);
    }
}
