/*
 * Each tap on this control turns push notifications on or off.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.AppPreferences;

/**
 * Flips the push switch. The new state is stored before the view shows it.
 */
class SettingSwitchClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingSwitchClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The switch's selected state means push is on. If it is unselected now, a tap gives
        // toggleStatus true and stores "stopped" as false.
        boolean toggleStatus = !activity.switchImage.isSelected();
        if (toggleStatus) {
            AppPreferences.setJpushStopped(activity, false);
        } else {
            AppPreferences.setJpushStopped(activity, true);
        }
        activity.switchImage.setSelected(toggleStatus);
    }
}
