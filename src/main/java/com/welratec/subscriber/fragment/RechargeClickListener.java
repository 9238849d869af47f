/*
 * On click, asks the fragment to load the province list if a user is logged in; otherwise the
 * click does nothing.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.MainApplication;

class RechargeClickListener implements View.OnClickListener {
    RechargeClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (MainApplication.getInstance().isLoggedIn()) {
            fragment.loadProvinces();
        }
    }
}
