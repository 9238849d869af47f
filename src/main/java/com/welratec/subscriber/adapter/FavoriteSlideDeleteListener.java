/*
 * Swipe-delete handler for a favorite row's SlideView: it redraws the adapter, then reports the
 * fixed row position to the adapter's deleteListener, when one is set.
 */
package com.welratec.subscriber.adapter;

import android.view.View;

import com.welratec.subscriber.view.SlideView;

class FavoriteSlideDeleteListener implements SlideView.SlideDeleteListener {
    final int position;
    final MyFavoriteAdapter adapter;

    FavoriteSlideDeleteListener(MyFavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSlideDelete(View v) {
        adapter.notifyDataSetChanged();
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDelete(position);
        }
    }
}
