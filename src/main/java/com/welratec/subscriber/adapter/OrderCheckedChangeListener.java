package com.welratec.subscriber.adapter;

import android.widget.CompoundButton;

class OrderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final OrderListAdapter adapter;
    final int position;

    OrderCheckedChangeListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean wasChecked = adapter.checked[position];
        // The new state is stored before notifying, so getCheckedPositions sees it. The listener fires
        // only on an actual change.
        adapter.checked[position] = isChecked;
        if (wasChecked != isChecked) {
            if (adapter.listener != null) {
                adapter.listener.onCheckedPositionsChanged(adapter.getCheckedPositions());

            }
        }
    }
}
