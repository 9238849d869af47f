/*
 * Pull-to-refresh frame that stops intercepting touches once a drag has moved far sideways,
 * leaving horizontal gestures to its children.
 */
package com.welratec.subscriber.ui.ptrhandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SubPtrlayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    /**
     * Plain pixels, not scaled by density; together with the added 60 it sets an 84-pixel
     * horizontal limit.
     */
    private int touchSlop = 24;
    private float startX;

    public SubPtrlayout(Context context) {
        super(context);
    }

    public SubPtrlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubPtrlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // do not intercept a mainly horizontal drag
                if (Math.abs(ev.getX() - startX) > touchSlop + 60) {
                    // Example: a move from x=100 to x=190 differs by 90, which is above 84, so the
                    // children get the event.
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:
                // Records the drag origin that later moves are measured against.
                startX = ev.getX();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
