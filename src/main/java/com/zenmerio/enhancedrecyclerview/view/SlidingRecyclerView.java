/*
 * A RecyclerView whose scrolling and touch interception can be turned off with setCanSliding; it
 * behaves normally while the flag is true.
 */
package com.zenmerio.enhancedrecyclerview.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlidingRecyclerView extends RecyclerView {

    private boolean canSliding = true;

    public SlidingRecyclerView(Context context) {
        super(context);
    }

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canSliding && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With the flag false, both methods return false without calling super, so the list
        // neither scrolls nor takes touches away from its children.
        return canSliding && super.onInterceptTouchEvent(e);
    }

    public void setCanSliding(boolean canSliding) {
        this.canSliding = canSliding;
    }
}
