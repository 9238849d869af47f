/*
 * Opens the gift selection screen for the current paper, passing the name of the subscription
 * period currently selected.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.SubType;

class SubscriptionInfoSubmitClickListener implements View.OnClickListener {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoSubmitClickListener(SubscriptionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // paperDetail must already be loaded, or reading the paper id here fails.
        String paperId = activity.paperDetail.getPaperId();
        // getSelectedPosition must be a valid index into subTypes, or get throws.
        ActivityNavigator.openSubscribeGift(activity, paperId,
                activity.subTypes.get(activity.periodAdapter.getSelectedPosition()).getTypeName(),
                -1);
    }
}
