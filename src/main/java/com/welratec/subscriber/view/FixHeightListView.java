/*
 * A ListView that always measures to the full height of its rows instead of the height its parent
 * offers.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class FixHeightListView extends ListView {
    private static final String TAG="FixHeightListView";

    public FixHeightListView(Context context) {
        super(context);
    }

    public FixHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FixHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with a very large AT_MOST height so every row is laid out
        int toParentHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        // The parent's heightMeasureSpec is discarded. Integer.MAX_VALUE >> 2 is 536870911, small
        // enough to fit MeasureSpec's 30-bit size field without touching the mode bits.
        super.onMeasure(widthMeasureSpec, toParentHeight);
    }
}
