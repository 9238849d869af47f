/*
 * Restarts a failed page load from the footer's retry button.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RetryClickListener implements View.OnClickListener {
    final ListFooterView footer;

    RetryClickListener(ListFooterView footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // Without a load listener, the click does nothing and the retry button stays shown.
        if (footer.listener != null) {
            footer.retryButton.setVisibility(View.GONE);
            footer.statusLayout.setVisibility(View.VISIBLE);

            // Immediate, so the retry skips the 300 ms delay. postLoad still ignores it if a load
            // is running.
            footer.postLoad(true);
        }
    }
}
