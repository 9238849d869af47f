/*
 * Dialog callbacks tied to one cart item. Only cancel acts: it unchecks that item in the adapter.
 * It then sends the adapter's remaining checked items back to the fragment, so the fragment's
 * selection matches the adapter's check marks.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.view.CustomDialog;

class DeleteDialogListener implements CustomDialog.DialogListener {

    DeleteDialogListener(ShoppingCartFragment fragment, MyCartItemInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    final ShoppingCartFragment fragment;
    final MyCartItemInfo item;
    /**
     * The ok button (pick another province) and the loading close button do nothing here.
     */
    @Override
    public void onOkClick(View v) {
    }

    @Override
    public void onLoadingCloseClick(View v) {
    }

    @Override
    public void onCancelClick(View v) {
        fragment.adapter.setSelected(item, false);
        fragment.updateSelection(fragment.adapter.getCheckedItems());
    }

}
