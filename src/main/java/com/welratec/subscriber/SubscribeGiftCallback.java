/*
 * Loads the list of gifts for the gift-picker screen and reports the load state through
 * setRefreshResult: LOADING when the request starts, SUCCESS after any parsed reply, and ERROR on
 * a parse error. In subscribe mode, the first gift with rebate 1 is moved to the front before the
 * gift view gets the list.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.javabean.GiftList;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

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
        // A null or failed reply leaves the gift view as it was but still ends in SUCCESS below.
        if (result != null && ResultHelper.isSuccess(result)) {
            List<GiftInfo> giftList = result.getGiftList();
            if (giftList != null) {
                if (activity.subscribeMode) {
                    GiftInfo gift = null;
                    // Only the first gift with rebate 1 is moved. For example, [A(0), B(1), C(1)]
                    // becomes [B, A, C].
                    for (GiftInfo candidate : giftList) {
                        if (candidate.rebate == 1) {
                            gift = candidate;
                            break;
                        }
                    }
                    if (gift != null) {
                        // The list from the reply is reordered in place and then handed to the
                        // view.
                        giftList.remove(gift);
                        giftList.add(0, gift);
                    }
                }
                activity.giftView.setGiftList(giftList, activity.subscribeMode);
            }
        }
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        activity.setRefreshResult(RefreshResult.ERROR);
    }

    @Override
    public void onStart() {
        // After the inherited onStart(), the view shows LOADING.
        super.onStart();
        activity.setRefreshResult(RefreshResult.LOADING);
    }
}
