package com.welratec.subscriber.fragment;

import android.view.View;

import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.view.CustomDialog;

class DeleteDialogListener implements CustomDialog.CustomDialogListener {

    DeleteDialogListener(ShoppingCartFragment fragment, MyCartItemInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    final ShoppingCartFragment fragment;
    final MyCartItemInfo item;
    /**
     * Left and middle buttons do nothing here.
     */
    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onMiddleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
        // Deselected first so the recomputed totals leave this item out.
        fragment.adapter.setSelected(item, false);
        fragment.updateTotals(fragment.adapter.getChoosedPos());
    }

}
