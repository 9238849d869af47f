/*
 * A GridView that sizes itself to all of its rows instead of the height its parent offers.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

    public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with a very large AT_MOST height so every row is laid out
        final int toParentHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The incoming height spec is ignored. 536870911 (Integer.MAX_VALUE >> 2) fits
        // MeasureSpec's 30-bit size field and leaves the mode bits intact.
        super.onMeasure(widthMeasureSpec, toParentHeight);
    }
}
