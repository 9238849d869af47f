/*
 * Forwards cart list changes from the adapter to the owning ShoppingCartFragment. A new selection
 * goes to updateSelection, and a quantity change at a list position goes to updateCartItem; the
 * listener has no logic of its own.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.adapter.TrolleyListAdapter;
import com.welratec.subscriber.javabean.ChangeCartItem;
import com.welratec.subscriber.javabean.MyCartItemInfo;

import java.util.List;

class CartChangeListener implements TrolleyListAdapter.OnTrolleyItemChangeListener {

    CartChangeListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onSelectionChanged(List<MyCartItemInfo> selectedItems) {
        fragment.updateSelection(selectedItems);
    }

    @Override
    public void onCountChanged(int position, ChangeCartItem changeCartItem) {
        fragment.updateCartItem(position, changeCartItem);
    }
}
