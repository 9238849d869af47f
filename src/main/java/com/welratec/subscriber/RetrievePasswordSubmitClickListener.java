/*
 * Click handler that records the click and asks the password retrieval screen to request a
 * verification code.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RetrievePasswordSubmitClickListener implements View.OnClickListener {

    final RetrievePasswordActivity activity;

    RetrievePasswordSubmitClickListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.requestVerifyCode();
    }
}
