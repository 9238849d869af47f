/*
 * Touch listener that asks the SpliteLayout's dragListener for a stop position. It passes the
 * touched view and the layout's activeIndex, and stores the result in stopDragPosition. The event
 * action is not checked, so every touch event overwrites the value. Returning false leaves the
 * event unconsumed.
 */
package com.welratec.subscriber.view;

import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SpliteDragStopListener implements View.OnTouchListener {
    final SpliteLayout layout;

    SpliteDragStopListener(SpliteLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        NBSEventTrace.onTouchEvent(v, event);
        if (layout.dragListener != null) {
            layout.stopDragPosition = layout.dragListener.onDragStop(v, layout.activeIndex);
        }
        return false;
    }
}
