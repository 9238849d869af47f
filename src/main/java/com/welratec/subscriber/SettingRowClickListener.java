package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Hands every click on this row to the activity's checkUpdate.
 */
class SettingRowClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingRowClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.checkUpdate();
    }
}
