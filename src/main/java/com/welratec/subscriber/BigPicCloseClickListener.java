/*
 * Closes the big-picture screen when its close control is tapped, using a zoom-out exit animation
 * instead of the default transition.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class BigPicCloseClickListener implements View.OnClickListener {
    final BigPicActivity activity;

    BigPicCloseClickListener(BigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // overridePendingTransition must follow finish() directly so it applies to this exit: 0
        // means no enter animation for the screen below, and zoom_out animates the closing screen.
        activity.finish();
        activity.overridePendingTransition(0, R.anim.zoom_out);
    }
}
