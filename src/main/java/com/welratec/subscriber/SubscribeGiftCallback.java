package com.welratec.subscriber;

import com.welratec.subscriber.javabean.GiftList;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

/**
 * Shows the gift list, and maps the request's stages onto the load state view.
 */
class SubscribeGiftCallback extends JsonResponseHandler {
    final SubscribeGiftActivity activity;

    SubscribeGiftCallback(SubscribeGiftActivity activity, Type resultType) {
        super(resultType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, Object result) {
        onResult(statusCode, (GiftList) result);
    }

    public void onResult(int statusCode, GiftList result) {
        // A null reply, a non-zero code or a null list leaves the gift view unchanged, yet the
        // state still becomes SUCCESS.
        if (result != null && ResultHelper.isSuccess(result)) {
            if (result.getGiftList() != null) {
                activity.giftView.setGifts(result.getGiftList(), activity.hasPeriod);
            }
        }
        activity.setLoadState(RefreshResult.SUCCESS);
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        activity.setLoadState(RefreshResult.ERROR);
    }

    @Override
    public void onStart() {
        // After the inherited onStart(), the view shows LOADING.
        super.onStart();
        activity.setLoadState(RefreshResult.LOADING);
    }
}
