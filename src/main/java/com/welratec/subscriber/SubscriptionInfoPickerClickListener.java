/*
 * Opens a wheel picker of province names anchored to the bottom of the screen. The picker window
 * is built on the first click and stored on the activity, and later clicks show that same window
 * again.
 */
package com.welratec.subscriber;

import android.view.Gravity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.view.WheelPickerWindow;

class SubscriptionInfoPickerClickListener implements View.OnClickListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoPickerClickListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // setItems and setListener run only when the window is created, so later clicks reuse the
        // first list and confirm handler.
        if (activity.provincePicker == null) {
            activity.provincePicker = new WheelPickerWindow(activity);
            activity.provincePicker.setItems(activity.provinceNames);
            // The confirm handler keeps this listener so it can reach the activity.
            activity.provincePicker.setListener(new SubscriptionInfoPickerSelectListener(this));
        }
        // The title view serves only as the window token; with BOTTOM gravity and a zero offset,
        // the picker sits at the bottom edge.
        activity.provincePicker.showAtLocation(
                (View) activity.findViewById(R.id.navi_title),
                Gravity.BOTTOM,
                0, 0);           //设置PopupWindow显示的位置
    }
}
