/*
 * Row click handler for the favorites list: it acts only when the adapter is not in edit mode and
 * no slide row is open. It then passes the list position minus one to onClicklistener, so list row
 * 1 is reported as item 0.
 */
package com.welratec.subscriber.adapter;

import android.view.View;
import android.widget.AdapterView;

class MyFavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final MyFavoriteAdapter adapter;

    MyFavoriteItemClickListener(MyFavoriteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!adapter.editMode && (adapter.openedSlide == null || adapter.openedSlide.isClosed())) {
            if (adapter.onClicklistener != null) {
                adapter.onClicklistener.onItemClick(position - 1);
            }
        }

    }
}
