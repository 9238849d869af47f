/*
 * Click listener for BigPicActivity that closes the screen with the zoom_out exit animation and no
 * entry animation for the screen beneath, bracketed by click-trace calls so the click is recorded.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.BigPicActivity;
import com.welratec.subscriber.R;

@NBSInstrumented
class BigPicActivity$1 implements View.OnClickListener {
    final BigPicActivity bigPicActivity;

    BigPicActivity$1(BigPicActivity bigPicActivity) {
        this.bigPicActivity = bigPicActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        bigPicActivity.finish();
        bigPicActivity.overridePendingTransition(0, R.anim.zoom_out);
        NBSEventTraceEngine.onClickEventExit();
    }
}
