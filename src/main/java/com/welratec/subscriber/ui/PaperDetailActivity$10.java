/*
 * Handles a tap on the detail screen's favourite control. A logged-in user toggles the favourite
 * state through the activity, a logged-out user is sent to login, and the whole handling sits
 * between the NBS event trace enter and exit calls.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;

@NBSInstrumented
class PaperDetailActivity$10 implements View.OnClickListener {
    final PaperDetailActivity activity;

    PaperDetailActivity$10(PaperDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (this.activity.loginManager.isLoggedIn()) {
            if (this.activity.isFavored) {
                this.activity.cancelFavorite();
            } else if (!StringUtils.isEmpty(this.activity.paperId)) {
                this.activity.addFavorite();
            }
        } else {
            // When not logged in, login is started for a result under request code 4097 and the
            // favourite state is left unchanged.
            ActivityNavigator.openLoginForResult(this.activity, 4097);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
