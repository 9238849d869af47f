/*
 * Handles the pay button. It stores the adapter's checked rows on the fragment and stops with a
 * toast when none are checked. A logged-out user is sent to login with request code 2001.
 * Otherwise the selection goes to the fragment's shipping check, which opens checkout only when
 * every selected item has a shipping method.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.util.NotificationUtils;

class PayClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    PayClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Stored on the fragment because checkout and the id-joining helpers read selectedItems,
        // not this local result.
        fragment.selectedItems = fragment.adapter.getCheckedItems();
        if (fragment.selectedItems == null || fragment.selectedItems.size() == 0) {
            NotificationUtils.showToastResId(fragment.getActivity(),
                    R.string.toast_choose_buycartItem);
            return;
        }
        if (!MainApplication.getInstance().isLoggedIn()) {
            ActivityNavigator.openLoginForResult(fragment.getActivity(), 2001);
        } else {
            fragment.checkShippingMethods(fragment.selectedItems);
        }
    }
}
