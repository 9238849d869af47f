/*
 * Loads the gift list for the press detail screen into the activity's giftList; a reply that can't
 * be parsed is only logged.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.GiftList;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class GiftListCallback extends JsonResponseHandler<GiftList> {

    final PressDetailActivity activity;

    GiftListCallback(PressDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, GiftList giftList) {
        if (ResultHelper.isSuccess(giftList)) {
            // The list is cleared and then refilled, so a repeated load replaces entries instead
            // of appending duplicates. A failed result leaves the old list untouched.
            activity.giftList.clear();
            activity.giftList.addAll(giftList.getGiftList());
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        // Parse failures are only logged, and the gift list keeps its earlier contents.
        LogManager.getInstance().error(PressDetailActivity.TAG, ""
                + throwable.getMessage());
    }
}
