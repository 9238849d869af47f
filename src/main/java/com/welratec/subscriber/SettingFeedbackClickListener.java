/*
 * Sends the feedback tap to login first when no user is signed in, and otherwise straight to the
 * feedback screen.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;

class SettingFeedbackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingFeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (!activity.app.isLoggedIn()) {
            // Request code 10001 lets the activity recognize the login result in its
            // onActivityResult.
            ActivityNavigator.openLoginForResult(activity, 10001);
        } else {
            Intent intent = new Intent(activity, FeedBackActivity.class);
            activity.startActivity(intent);
        }
    }
}
