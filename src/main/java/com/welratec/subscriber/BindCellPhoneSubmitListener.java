/*
 * Click handler for the bind-phone submit button. After tracing the click, it calls bindCellPhone
 * only when the activity's checkInput returns true, so input that fails the check sends no
 * request.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class BindCellPhoneSubmitListener implements View.OnClickListener {
    final BindCellPhoneActivity activity;

    BindCellPhoneSubmitListener(final BindCellPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (activity.checkInput()) {
            activity.bindCellPhone();
        }
    }
}
