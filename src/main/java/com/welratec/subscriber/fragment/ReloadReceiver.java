/*
 * Broadcast receiver that ignores the intent's content and asks the shopping cart fragment to
 * reload its cart each time it fires.
 */
package com.welratec.subscriber.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReloadReceiver extends BroadcastReceiver {
    ReloadReceiver(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.reloadCart();
    }
}
