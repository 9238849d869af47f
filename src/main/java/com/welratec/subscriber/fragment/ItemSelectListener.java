/*
 * Relays an edit request from the cart adapter. It stores the row position in
 * fragment.editPosition before calling onItemEdit, so the position is already recorded when edit
 * handling starts.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.adapter.TrolleyListAdapter;
import com.welratec.subscriber.javabean.MyCartItemInfo;

class ItemSelectListener implements TrolleyListAdapter.OnEditListener {

    ItemSelectListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onEdit(MyCartItemInfo item, int position) {
        fragment.editPosition = position;
        fragment.onItemEdit(item, position);
    }
}
