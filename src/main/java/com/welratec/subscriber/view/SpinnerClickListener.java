/*
 * Opens the custom spinner's popup on a click, after reporting the click to the event trace.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SpinnerClickListener implements View.OnClickListener {
    final CustomSpinner spinner;

    SpinnerClickListener(CustomSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        spinner.showPopup();
    }
}
