/*
 * Blocks or passes touches according to a Boolean stored in the press detail screen's scroll view
 * tag.
 */
package com.welratec.subscriber;

import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class PressDetailTouchListener implements View.OnTouchListener {

    final PressDetailActivity activity;

    PressDetailTouchListener(PressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        NBSEventTrace.onTouchEvent(v, event);
        // A tag of true returns false, so the view handles the touch; a tag of false consumes it
        // before the view's own handling.
        return !(Boolean) activity.scrollView.getTag();
    }
}
