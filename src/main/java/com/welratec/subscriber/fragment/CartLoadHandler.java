/*
 * Handles the response that loads the shopping cart and turns it into the list the fragment shows.
 * A normal success uses the server's items. A special success reads the last MyCartResult from
 * fragment.cartStore under cartCacheKey. Any other result leaves an empty list. Every parsed reply
 * ends by completing the pull-to-refresh and calling onCartLoaded. Parse errors instead switch the
 * load-state view to ERROR and hide the bars. fragment.loading is cleared on both paths, and
 * onStart puts the load-state view into LOADING.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.MyCartResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class CartLoadHandler extends JsonResponseHandler {
    CartLoadHandler(ShoppingCartFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        MyCartResult result = (MyCartResult) data;
        handleCartResult(statusCode, result);
    }

    final ShoppingCartFragment fragment;
    public void handleCartResult(int statusCode, MyCartResult result) {
        // The flag is cleared first, so it drops on every parsed reply, whatever the result.
        fragment.loading = false;

        boolean success = ResultHelper.isSuccess(result);
        // Starts as an empty list, so both the failure branch and a cache miss pass onCartLoaded
        // an empty list rather than null.
        List<MyCartItemInfo> cartItems = new ArrayList<MyCartItemInfo>();
        if (success) {
            LogManager.getInstance().debug("ShoppingFragment", "getCartItem from net");
            cartItems = result.getCartItems();
        } else if (ResultHelper.isSpecialSuccess(result)) {
            LogManager.getInstance().debug("ShoppingFragment",
                    "getCartItem from cache");
            MyCartResult myCartResult = fragment.cartStore
                    .readAs(fragment.cartCacheKey, MyCartResult.class);
            if (myCartResult != null) {
                cartItems = myCartResult.getCartItems();
            }
        } else {
            LogManager.getInstance().debug("ShoppingFragment",
                    "getCartItem from net failure:MyCartResult = " + result);
        }

        fragment.refreshListView.onRefreshComplete();
        fragment.onCartLoaded(cartItems);
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        fragment.loading = false;
        LogManager.getInstance().debug("ShoppingFragment",
                "getCartItem from net failure");
        fragment.loadStateView.setLoadState(RefreshResult.ERROR);
        fragment.topBarLayout.setVisibility(View.INVISIBLE);
        fragment.setBottomBarVisible(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.loadStateView.setLoadState(RefreshResult.LOADING);
        // The bottom bar is hidden at start only when the fragment already flags the cart as
        // empty.
        if (fragment.empty) {
            fragment.setBottomBarVisible(false);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.refreshListView.onRefreshComplete();
    }
}
