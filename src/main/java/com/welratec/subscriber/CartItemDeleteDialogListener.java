/*
 * Answers the dialog shown for a cart item that can't be delivered while an order is being filled.
 * Cancel closes the order screen unless the order type is an activity paper. OK removes the item
 * and hands the remaining ids back to handleRegionMismatch. If that item is the only row in the
 * list, OK closes the screen instead.
 */
package com.welratec.subscriber;

import android.view.View;

import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.PaperType;
import com.welratec.subscriber.view.CustomDialog;

import java.util.List;

class CartItemDeleteDialogListener implements CustomDialog.DialogListener {
    final FillOrderActivity activity;
    final List unavailableCartItemIds;
    final MyCartItemInfo info;

    CartItemDeleteDialogListener(FillOrderActivity activity, List unavailableCartItemIds, MyCartItemInfo info) {
        this.activity = activity;
        this.unavailableCartItemIds = unavailableCartItemIds;
        this.info = info;
    }

    @Override
    public void onCancelClick(View v) {
        if (!PaperType.isActivity(activity.orderType)) {
            activity.finish();
        }
    }

    @Override
    public void onLoadingCloseClick(View v) {

    }

    @Override
    public void onOkClick(View v) {
        // With a single row, the screen closes rather than being left with an empty list.
        if (activity.orderListAdapter.getCount() == 1) {
            activity.finish();
        } else {
            // Drops the first id and passes the rest back to handleRegionMismatch.
            unavailableCartItemIds.remove(0);
            activity.orderListAdapter.removeItem(info);
            activity.orderListAdapter.notifyDataSetChanged();
            // The more button is recalculated from the count after the row has been removed.
            activity.showListMoreButton(activity.orderListAdapter.getCount());
            activity.handleRegionMismatch(unavailableCartItemIds);
        }
    }
}
