/*
 * Click handler that reports the click to NBSEventTrace and then asks BindCellPhoneActivity to
 * send a verification code.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class BindCellPhoneGetCodeListener implements View.OnClickListener {
    final BindCellPhoneActivity activity;

    BindCellPhoneGetCodeListener(final BindCellPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.sendVerifyCode();
    }
}
