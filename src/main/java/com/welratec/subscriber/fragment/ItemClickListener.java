/*
 * Opens the press detail page for a tapped cart row. It passes the row's paper id, a null edition
 * id, and 0.
 */
package com.welratec.subscriber.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.MyCartItemInfo;

class ItemClickListener implements AdapterView.OnItemClickListener {
    ItemClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The list position is shifted down by one to index cartItems, so a tap at position 1
        // reads element 0.
        MyCartItemInfo item = fragment.cartItems.get(position - 1);
        String paperId = item.getPaperId();
        String papereditionId = null;
        ActivityNavigator.openPressDetail(fragment.getActivity(), paperId, papereditionId, 0);
    }
}
