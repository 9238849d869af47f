/*
 * Handles the cart's delete button. With nothing selected it shows a prompt toast and stops;
 * otherwise it asks the fragment to delete the selection.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.NotificationUtils;

/**
 * 删除
 * 
 */
class DeleteClickListener implements View.OnClickListener {

    DeleteClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        // A null list and an empty list both count as nothing selected.
        if (fragment.selectedItems == null || fragment.selectedItems.size() <= 0) {
            NotificationUtils.showToastResId(fragment.getActivity(), R.string.toast_choose_delcartItem);
            return;
        }

        fragment.deleteSelected();
    }
}
