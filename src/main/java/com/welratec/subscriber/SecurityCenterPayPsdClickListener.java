/*
 * Opens the pay-password settings screen for a result, but only when the activity confirms that a
 * mobile number is bound.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SecurityCenterPayPsdClickListener implements View.OnClickListener {
    final SecurityCenterActivity activity;

    SecurityCenterPayPsdClickListener(SecurityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (activity.checkMobileBound()) {
            Intent payIntent = new Intent(activity, PayPsdSettingActivity.class);
            // Request code 1005 marks this screen's result in the activity's onActivityResult.
            activity.startActivityForResult(payIntent, 1005);
        }
    }
}
