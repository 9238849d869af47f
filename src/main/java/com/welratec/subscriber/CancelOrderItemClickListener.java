/*
 * Row click handler for the cancel-reason list. It passes the clicked position to the activity's
 * reasonAdapter as the selected reason and sends no request itself.
 */
package com.welratec.subscriber;

import android.view.View;
import android.widget.AdapterView;

class CancelOrderItemClickListener implements AdapterView.OnItemClickListener {
    final CancelOrderActivity activity;

    CancelOrderItemClickListener(final CancelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.reasonAdapter.setSelectedPosition(position);
    }
}
