/*
 * Handles the buy button on the press detail screen by checking preconditions in order before any
 * request is made.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.PaperType;
import com.welratec.subscriber.util.NotificationUtils;

class PressDetailBuyClickListener implements View.OnClickListener {

    final PressDetailActivity activity;

    PressDetailBuyClickListener(PressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Nothing happens until the paper info has loaded and a paper id is available.
        if (!activity.dataLoaded || !activity.ensurePaperId()) {
            return;
        }

        // Order-now pages need a logged-in user, so login is opened with request code 1002 and the
        // click ends.
        if (PaperType.isOrderNow(activity.pageType) && !activity.app.isLoggedIn()) {
            ActivityNavigator.openLoginForResult(activity, 1002);
            return;
        }

        if (activity.subscribInfo == null) {
            // Without subscription info, the user is sent to fill it in first.
            ActivityNavigator.openSubscriptionInfoWithType(activity, activity.paperInfo, null, false, activity.pageType);
        } else if (!activity.addingToCart) {
            // A stockStatus of 0 shows the stock toast instead of sending a request.
            if (activity.stockStatus == 0) {
                NotificationUtils.showToastResId(activity.getApplicationContext(), R.string.toast_stock);
            } else {
                activity.showLoading(null, false);
                activity.addToCart();
            }
        }
    }
}
