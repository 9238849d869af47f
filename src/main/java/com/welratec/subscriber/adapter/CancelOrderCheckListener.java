package com.welratec.subscriber.adapter;

import android.widget.CompoundButton;

class CancelOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CancelOrderAdapter adapter;
    final int position;

    CancelOrderCheckListener(CancelOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check moves the single selection and redraws. Unchecking leaves selectedPosition as it
        // was.
        if (isChecked) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
