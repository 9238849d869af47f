/*
 * Touch listener that asks the SpliteLayout's dragListener for a start position. It passes the
 * touched view and the layout's activeIndex, and stores the result in startDragPosition. The event
 * action is not checked, so every touch event overwrites the value. Returning false leaves the
 * event unconsumed.
 */
package com.welratec.subscriber.view;

import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SpliteDragStartListener implements View.OnTouchListener {

    final SpliteLayout layout;

    SpliteDragStartListener(SpliteLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        NBSEventTrace.onTouchEvent(v, event);
        if (layout.dragListener != null) {
            layout.startDragPosition = layout.dragListener.onDragStart(v, layout.activeIndex);
        }
        return false;
    }
}
