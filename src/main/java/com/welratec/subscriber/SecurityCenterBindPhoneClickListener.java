/*
 * Opens the phone-binding screen from the security center and asks for a result.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SecurityCenterBindPhoneClickListener implements View.OnClickListener {
    final SecurityCenterActivity activity;

    SecurityCenterBindPhoneClickListener(SecurityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent = new Intent(activity, BindCellPhoneActivity.class);
        // Request code 1004 marks the result of this screen in the activity's onActivityResult.
        activity.startActivityForResult(intent, 1004);
    }
}
