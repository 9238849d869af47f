/*
 * Handles a click by recording it with NBSEventTrace, calling reset on the SlideView, and then, if
 * clickListener is set, passing the clicked view to onSlideDelete. reset is called before the
 * delete callback runs.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SlideViewClickListener implements View.OnClickListener {
    final SlideView slideView;

    SlideViewClickListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        slideView.reset();
        if (slideView.clickListener != null) {
            slideView.clickListener.onSlideDelete(v);
        }
    }
}
