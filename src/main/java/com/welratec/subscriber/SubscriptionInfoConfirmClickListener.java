/*
 * Returns the filled-in subscription details to the caller, but only when the form is complete and
 * a date has been chosen; otherwise it shows a toast and the screen stays open.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.util.NotificationUtils;

class SubscriptionInfoConfirmClickListener implements View.OnClickListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoConfirmClickListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Both checks must pass. If either one fails, only the toast is shown and no result is
        // set.
        if (!activity.hasCompleteInfo() || !activity.isDateSelected()) {
            NotificationUtils.showToast(activity, "数据无效");
        } else {
            Intent data = new Intent();
            // The caller reads the details from the "subInfo" extra of the RESULT_OK intent.
            data.putExtra("subInfo", activity.buildPickInfo());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
