/*
 * Submit button handler for the fill-order screen. After the click is traced, submitOrder runs
 * only when validateOrder returns true, so a form that fails validation is never sent.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FillOrderSubmitClickListener implements View.OnClickListener {
    final FillOrderActivity activity;

    FillOrderSubmitClickListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        if (activity.validateOrder()) {
            activity.submitOrder();
        }
    }
}
