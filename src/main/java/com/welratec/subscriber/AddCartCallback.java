/*
 * Handles the server's reply to an add-to-cart request made from the press detail screen and
 * writes the results back into that activity's fields. On success it stores the new cart item id,
 * records the subscription province for it, plays the cart animation and broadcasts a cart change.
 * On failure it picks a toast text instead. Both reply paths clear the activity's addingToCart
 * flag and hide the loading view, which lets the buy button start another request.
 */
package com.welratec.subscriber;

import android.text.TextUtils;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.AddCartItemResult;
import com.welratec.subscriber.javabean.PaperType;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class AddCartCallback extends JsonResponseHandler<AddCartItemResult> {

    final PressDetailActivity activity;

    AddCartCallback(PressDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, AddCartItemResult result) {
        super.handleParsed(statusCode, result);
        String tip = null;
        if (ResultHelper.isSuccess(result)) {
            // cartItemId is set before the preference calls below because they key the saved
            // province by it.
            activity.cartItemId = result.getCartItemId();
            AppPreferences.getInstance(activity).saveProvinceIn(activity.cartItemId, activity.subscribInfo.getProvince());
            AppPreferences.getInstance(activity).setSubProvince(activity.subscribInfo.getProvince());
            activity.startCartAnimation(activity.cartItemId, result.getCartCount());
            BroadcastHelper.sendCartChange(activity);
        } else {
            if (result != null) {
                tip = result.getMessage();
            } else {
                // With no parsed result there is no server message, so the text depends on the
                // page type: order-now pages get the limit-buy error and other pages get the
                // add-cart error.
                if (!PaperType.isOrderNow(activity.pageType)) {
                    tip = activity.getResources().getString(R.string.addcart_err);
                } else {
                    tip = activity.getResources().getString(R.string.limitbuy_err);
                }
            }
        }
        // A server message that is null or empty shows no toast at all.
        if (!TextUtils.isEmpty(tip)) {
            NotificationUtils.showToast(activity, tip);
        }
        activity.addingToCart = false;
        activity.hideLoading();
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        String tip = activity.getResources().getString(R.string.commit_data_failure);
        NotificationUtils.showToast(activity, tip);
        // This must be reset here as well, or the buy click listener would skip every later
        // add-to-cart attempt after a parse failure.
        activity.addingToCart = false;
        activity.hideLoading();
    }
}
