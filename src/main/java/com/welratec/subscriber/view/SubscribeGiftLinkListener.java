/*
 * Handles a click by recording it with NBSEventTrace and then opening the captured url through
 * ActivityNavigator.openBigPic.
 */
package com.welratec.subscriber.view;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;

class SubscribeGiftLinkListener implements View.OnClickListener {
    final SubscribegiftView view;
    final String url;

    SubscribeGiftLinkListener(SubscribegiftView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The gift view's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) view.getContext();
        ActivityNavigator.openBigPic(activity, url);
    }
}
