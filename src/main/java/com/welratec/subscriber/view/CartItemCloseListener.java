/*
 * Click handler for the cart item detail dialog's close icon: it reports the click to the tracing
 * agent, then dismisses the dialog it was given.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class CartItemCloseListener implements View.OnClickListener {

    final CartItemDetailDialog dialog;

    CartItemCloseListener(CartItemDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        dialog.dismiss();
    }
}
