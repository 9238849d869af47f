/*
 * A ListView that grows to the height of all its rows instead of scrolling within a fixed height.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 按内容高度展开全部条目的ListView
 */

public class NearyListview extends ListView {

    public NearyListview(Context context,
                         AttributeSet attrs) {
        super(context , attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) is the largest size that fits beside a MeasureSpec's
        // two mode bits. With AT_MOST, ListView then sums the height of every row.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
