package com.welratec.subscriber;

import com.welratec.subscriber.view.WheelPickerWindow;

/**
 * Applies a province picked in the wheel and keeps the visible shortcut grid in step with it.
 */
class SubscriptionInfoPickerSelectListener implements WheelPickerWindow.PickerConfirmListener {
    final SubscriptionInfoPickerClickListener picker;

    SubscriptionInfoPickerSelectListener(SubscriptionInfoPickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onConfirm(int pos) {
        // pos indexes the full province list, not the visible grid.
        picker.activity.showDelivery(picker.activity.provinces, pos);
        picker.activity.deliveryAdapter.reset();
        picker.activity.deliveryAdapter.notifyDataSetChanged();
        // indexOf boxes pos, so it searches by value.
        int visiblePos = picker.activity.visibleProvinceIndexes
                .indexOf(pos);
        if (visiblePos != -1) {
            picker.activity.provinceAdapter.selectPos(visiblePos);
        } else {
            // remove(2) takes an int, so it drops the third entry by index and keeps the visible
            // count fixed. It needs at least three entries. Example: [4, 7, 9] with pick 12
            // becomes [12, 4, 7].
            picker.activity.visibleProvinceIndexes.remove(2);
            picker.activity.visibleProvinceIndexes.add(0, Integer.valueOf(pos));
            // The names list changes in the same way, so its indexes stay aligned with
            // visibleProvinceIndexes.
            picker.activity.visibleProvinces.remove(2);
            picker.activity.visibleProvinces.add(0,
                    picker.activity.provinceNames.get(pos));
            picker.activity.provinceAdapter.notifyDataSetChanged();
            picker.activity.provinceAdapter.selectPos(0);
        }
    }
}
