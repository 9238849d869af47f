/*
 * Applies a province picked in the wheel picker. It selects the province, resets the delivery
 * options, and then highlights the province in the short grid of shown provinces, putting it first
 * when the grid does not already contain it.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.WheelPickerWindow;

class SubscriptionInfoPickerSelectListener implements WheelPickerWindow.PickerConfirmListener {
    final SubscriptionInfoPickerClickListener picker;

    SubscriptionInfoPickerSelectListener(SubscriptionInfoPickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onConfirm(int pos) {
        // pos is the index in the full provinceNames list, not a position in the grid.
        picker.activity.selectProvince(pos);
        picker.activity.deliveryAdapter.reset();
        picker.activity.deliveryAdapter.refresh();
        // provinceIndexes maps each grid position to an index in the full list, so indexOf gives
        // the grid position of the picked province.
        int visiblePos = picker.activity.provinceIndexes
                .indexOf(pos);
        if (visiblePos != -1) {
            picker.activity.provinceAdapter.setSelectedPosition(visiblePos);
        } else {
            // remove(2) removes by index because the argument is an int. Both lists therefore need
            // at least three entries. Example: [5, 8, 12] with pos 20 becomes [20, 5, 8].
            picker.activity.provinceIndexes.remove(2);
            picker.activity.provinceIndexes.add(0, Integer.valueOf(pos));
            // The names list changes in the same way, so its indexes stay aligned with
            // provinceIndexes.
            picker.activity.shownProvinces.remove(2);
            picker.activity.shownProvinces.add(0,
                    picker.activity.provinceNames.get(pos));
            // The adapter is told about the change before position 0, where the new province now
            // sits, is selected.
            picker.activity.provinceAdapter.notifyDataSetChanged();
            picker.activity.provinceAdapter.setSelectedPosition(0);
        }
    }
}
