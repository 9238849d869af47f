/*
 * Click handler that records the click and asks the password retrieval screen to submit the new
 * password.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RetrievePasswordBackClickListener implements View.OnClickListener {

    final RetrievePasswordActivity activity;

    RetrievePasswordBackClickListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.submitNewPassword();
    }
}
