/*
 * Handles the settle button. A user who is not logged in is sent to login, and a null or empty
 * selection gets a prompt toast. Otherwise the selected items are moved to favourites. Each check
 * returns early, so the move only happens for a logged-in user with a selection.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.util.NotificationUtils;

class SettleClickListener implements View.OnClickListener {
    SettleClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        // Login is checked first, so a logged-out user is sent to login rather than shown the
        // selection prompt.
        if (!MainApplication.getInstance().isLoggedIn()) {
            // 跳转到登录
            ActivityNavigator.openLoginForResult(fragment.getActivity(), 2001);
            return;
        }

        if (fragment.selectedItems == null || fragment.selectedItems.size() <= 0) {
            NotificationUtils
                    .showToastResId(fragment.getActivity(), R.string.toast_choose_collectcartItem);
            return;
        }
        // 收藏到我的杂志架
        fragment.moveSelectedToFavorites();
    }
}
