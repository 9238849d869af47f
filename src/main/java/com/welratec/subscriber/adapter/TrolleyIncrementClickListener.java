/*
 * Raises a cart item's quantity by one on click. Unless the adapter's pendingFlag is set, it
 * passes the current quantity plus one, the fixed position and the item to updateCartItemCount.
 * For example, quantity 3 is sent as 4. Clicks while the flag is set are dropped.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.javabean.MyCartItemInfo;

class TrolleyIncrementClickListener implements View.OnClickListener {
    final int position;
    final MyCartItemInfo cartItem;
    final TrolleyListAdapter adapter;

    TrolleyIncrementClickListener(TrolleyListAdapter adapter, MyCartItemInfo cartItem, int position) {
        this.adapter = adapter;
        this.cartItem = cartItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (!adapter.pendingFlag) {
            int count = cartItem.getQuantity();
            count++;
            adapter.updateCartItemCount(count, position, cartItem);

        }
    }
}
