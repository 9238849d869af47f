/*
 * Adds a left gap of the given size to every RecyclerView item except the one at position 0,
 * spacing items in a horizontal list.
 */
package com.welratec.subscriber.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距，除第一项外左侧留出间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space = 0;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The first item gets no offset, so the gap appears only between items, never before the
        // first one.
        if(parent.getChildPosition(view)!=0)
            outRect.left=space;

    }
}
