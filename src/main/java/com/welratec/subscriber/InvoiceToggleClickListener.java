/*
 * Switches the invoice option on the fill-order screen. needInvoice drives the toggle image and
 * whether the receipt section is shown.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class InvoiceToggleClickListener implements View.OnClickListener {
    final FillOrderActivity activity;

    InvoiceToggleClickListener(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        activity.needInvoice = !activity.needInvoice;
        activity.toggleImageView.setSelected(activity.needInvoice);
        activity.receiptLinearLayout.setVisibility(activity.needInvoice ? View.VISIBLE : View.GONE);
        if (activity.needInvoice) {
            // Turning the invoice on preselects surface mail.
            activity.surfacemail_checkbox.setChecked(true);
        } else {
            // Turning the invoice off clears the shipping type, shows a fee of 0.00, unchecks and
            // drops the selected shipping box, and then recalculates the receipt fee with nothing
            // selected.
            activity.shippingTypeCode = null;
            activity.recipetFee_tv.setText("0.00");
            // selectedShippingCheckBox is null when no shipping box has been chosen.
            if (activity.selectedShippingCheckBox != null) {
                activity.selectedShippingCheckBox.setChecked(false);
                activity.selectedShippingCheckBox = null;
            }
            activity.updateReceiptFee();
        }
    }
}
