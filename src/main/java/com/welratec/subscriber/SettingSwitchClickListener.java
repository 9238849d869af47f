package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Flips the switch. The session stores the new state before the view shows it.
 */
class SettingSwitchClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingSwitchClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The new state is the opposite of the view's current selection.
        boolean toggleStatus = !activity.toggleView.isSelected();
        if (toggleStatus) {
            activity.userSession.enableSwitch();
        } else {
            activity.userSession.disableSwitch();
        }
        activity.toggleView.setSelected(toggleStatus);
    }
}
