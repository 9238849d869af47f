/*
 * A ListView that, when enabled with setInterceptTouchEnabled, asks its ancestors not to intercept
 * touches from the start of each gesture; the flag is off by default.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class InnerListView extends ListView {
    private static final String TAG="InnerListView";
    private boolean interceptTouchEnabled;

    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // requestDisallowInterceptTouchEvent is passed up the parent chain, so an
                    // enclosing scrolling parent leaves the gesture to this list.
                    requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // UP and CANCEL lift the request so ancestors may intercept later gestures.
                    requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setInterceptTouchEnabled(boolean enabled) {
        this.interceptTouchEnabled = enabled;
    }
}
