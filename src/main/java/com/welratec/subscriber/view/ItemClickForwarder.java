/*
 * Passes list item clicks on to the owning ClassifyPopupWindow's itemClickListener, with the
 * parent, view, index and row id unchanged. Nothing happens while that field is null.
 */
package com.welratec.subscriber.view;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {

    final ClassifyPopupWindow owner;

    ItemClickForwarder(ClassifyPopupWindow popupWindow) {
        owner = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long rowid) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onClick(parent, view, index, rowid);
        }
    }
}
