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
        activity.toggleImage.setSelected(activity.needInvoice);
        activity.receiptLayout.setVisibility(activity.needInvoice ? View.VISIBLE : View.GONE);
        if (activity.needInvoice) {
            // Turning the invoice on preselects surfaceMailBox.
            activity.surfaceMailBox.setChecked(true);
        } else {
            // Turning it off clears the type, sets the fee to "0.00" and unchecks the chosen box
            // before the fee is recomputed.
            activity.invoiceTypeCode = null;
            activity.receiptFeeText = "0.00";
            if (activity.checkedBox != null) {
                activity.checkedBox.setChecked(false);
                activity.checkedBox = null;
            }
            activity.updateReceiptFee();
        }
    }
}
