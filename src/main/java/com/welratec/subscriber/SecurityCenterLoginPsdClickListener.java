/*
 * Opens the screen for changing the login password, but only after the activity confirms that a
 * mobile number is bound.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SecurityCenterLoginPsdClickListener implements View.OnClickListener {
    final SecurityCenterActivity activity;

    SecurityCenterLoginPsdClickListener(SecurityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // When checkMobileBound returns false, nothing is opened here.
        if (activity.checkMobileBound()) {
            Intent intent = new Intent(activity, ModifyLoginPsdActivity.class);
            // Started without a request code, so no result comes back to the security center.
            activity.startActivity(intent);
        }
    }
}
