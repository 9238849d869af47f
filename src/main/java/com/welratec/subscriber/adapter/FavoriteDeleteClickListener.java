/*
 * Delete-button handler for a favorite row: it traces the click, redraws the adapter first, then
 * reports the row position to the adapter's deleteListener, if one is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FavoriteDeleteClickListener implements View.OnClickListener {
    final MyFavoriteAdapter adapter;
    final int position;

    FavoriteDeleteClickListener(MyFavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        adapter.notifyDataSetChanged();
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDelete(position);
        }
    }

}
