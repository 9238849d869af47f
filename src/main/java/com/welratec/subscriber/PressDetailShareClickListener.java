/*
 * Click handler on the press detail screen that records the click event and opens the trolley
 * screen.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;

class PressDetailShareClickListener implements View.OnClickListener {

    final PressDetailActivity activity;

    PressDetailShareClickListener(PressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        ActivityNavigator.openTrolley(activity);
    }
}
