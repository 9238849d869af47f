/*
 * Fetches the gift list for the subscription-info screen. On a successful, non-empty reply it
 * stores the gifts on the activity and refreshes the gift display, and the loading view is hidden
 * on every outcome.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.javabean.GiftList;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;
import java.util.List;

class SubscriptionInfoGiftCallback extends JsonResponseHandler {
    final SubscriptionInfoActivity activity;

    SubscriptionInfoGiftCallback(SubscriptionInfoActivity activity, Type resultType) {
        super(resultType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, Object result) {
        onResult(statusCode, (GiftList) result);
    }

    public void onResult(int statusCode, GiftList result) {
        if (result != null && ResultHelper.isSuccess(result)) {
            List<GiftInfo> gifts = result.getGiftList();
            // An empty or missing list leaves activity.gifts as it was, so the last gifts loaded
            // stay on screen.
            if (gifts != null && gifts.size() > 0) {
                activity.gifts = gifts;
                activity.updateGift();
            }
        }
        // Hidden after both success and failure, so the loading view never stays open after a
        // parsed reply.
        activity.hideLoading();
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        activity.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the loading view with no message; the matching hideLoading calls are in onResult
        // and handleParseError.
        activity.showLoading(null, false);
    }
}
