package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Steps the copy count with the minus and plus buttons, writes the value back to the text
 * field and enables the buttons for the new count.
 */
class SubscriptionInfoCountClickListener implements View.OnClickListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoCountClickListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.minus_imageview:
                // The count never drops below 1: at 1, minus gives 0, which is clamped back to 1.
                // Plus has no upper bound.
                activity.count--;
                if (activity.count <= 1) {
                    activity.count = 1;
                }
                activity.countEditText.setText(String.valueOf(activity.count));
                break;
            case R.id.plus_imageview:
                activity.count++;
                activity.countEditText.setText(String.valueOf(activity.count));
                break;
            default:
                break;
        }
        activity.updateCountButtons(activity.stockStatus, activity.count);
    }
}
