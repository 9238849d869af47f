/*
 * Click handler for the address row of the fill-order screen. It does nothing while a request is
 * in progress. With no address chosen, it opens the address editor with request code 1003;
 * otherwise it opens the delivery address list with request code 1004.
 */
package com.welratec.subscriber;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;

class AddressSelectClickListener implements View.OnClickListener {
    final FillOrderActivity activity;

    AddressSelectClickListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        if (!activity.submitting) {
            if (TextUtils.isEmpty(activity.addressId)) {
                ActivityNavigator.openEditAddress(activity, true, null, 1003);
            } else {
                ActivityNavigator.openDeliveryAddress(activity, 1004, true);
            }
        }
    }
}
