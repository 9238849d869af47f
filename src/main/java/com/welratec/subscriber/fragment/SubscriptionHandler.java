/*
 * Handles the reply that fetches subscription info for one cart item, which is captured at
 * construction. The loading indicator is hidden on every parsed reply and on parse errors. On
 * success the fragment builds pick info from that item, and the subscription info screen opens
 * with both the result and the pick info. A failed result just closes the indicator, with no
 * toast.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.SubcriptionInfoResult;
import com.welratec.subscriber.javabean.SubscripPickInfo;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class SubscriptionHandler extends JsonResponseHandler {

    SubscriptionHandler(ShoppingCartFragment fragment, Type type, MyCartItemInfo item) {
        super(type);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        SubcriptionInfoResult result = (SubcriptionInfoResult) data;
        handleSubscriptionInfo(statusCode, result);
    }

    final ShoppingCartFragment fragment;
    final MyCartItemInfo item;
    public void handleSubscriptionInfo(int statusCode, SubcriptionInfoResult result) {
        super.handleParsed(statusCode, result);

        // The indicator is hidden before the success check, so a failed result also clears it.
        fragment.activity.hideLoading();

        if (ResultHelper.isSuccess(result)) {
            SubscripPickInfo pickInfo = fragment.buildPickInfo(item);
            ActivityNavigator.openSubscriptionInfo(fragment.getActivity(),
                    result, pickInfo, true);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        fragment.activity.hideLoading();
    }
}
