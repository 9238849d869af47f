package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        // Any entered verify code is cleared on every tap.
        activity.verifyCode = null;
        // showVerify is cleared for the 500 ms delay so repeated taps do not queue more
        // refreshes; the runnable sets it back.
        if (activity.showVerify) {
            activity.showVerify = false;
            activity.startRefreshAnimation();
            activity.handler.postDelayed(new LoginAnimationRunnable(this), 500);
        }
    }
}
