/*
 * Click handler for a LoadStateView that retries a failed or empty load. Only when a reload
 * listener is set does it switch the view to LOADING before calling onReload, so progress shows
 * during the retry; otherwise the click is only traced.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.ui.widget.RefreshResult;

class LoadStateClickListener implements View.OnClickListener {
    final LoadStateView stateView;

    LoadStateClickListener(LoadStateView stateView) {
        this.stateView = stateView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (stateView.reloadListener != null) {
            stateView.setLoadState(RefreshResult.LOADING);
            stateView.reloadListener.onReload();
        }
    }
}
