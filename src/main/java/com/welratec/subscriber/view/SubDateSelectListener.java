/*
 * Turns an adapter click position into the date string at that position in the captured list, then
 * passes it to the popup's OnDateSelectedListener. If that listener is null, nothing happens.
 */
package com.welratec.subscriber.view;

import com.welratec.subscriber.adapter.SubDateAdapter;

import java.util.List;

class SubDateSelectListener implements SubDateAdapter.OnDateClickListener {
    final SubDatePopupWindow popup;
    final List dates;

    SubDateSelectListener(SubDatePopupWindow popup, List dates) {
        this.popup = popup;
        this.dates = dates;
    }

    @Override
    public void onDateClick(int position) {
        if (popup.listener != null) {
            // The raw list element is cast to String.
            String date = (String) dates.get(position);
            popup.listener.onDateSelected(date);
        }
    }
}
