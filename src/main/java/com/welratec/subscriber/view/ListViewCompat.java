/*
 * Forwards every touch on this list to the SlideView row chosen at ACTION_DOWN, before the
 * ListView's own scrolling and click handling.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ListViewCompat extends ListView 
{
    private static final String TAG = "ListViewCompat";

    private SlideView activeSlide;

    public ListViewCompat(Context context) {
        super(context);
    }

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * position is used as an index among the currently attached child views, not as an adapter
     * position. A row that is not a SlideView is skipped after its exception is printed.
     */
    public void closeSlideAt(int position){
        View view = getChildAt(position);
        if(view!=null){
            try{
                SlideView slideView = (SlideView) view;
                slideView.reset();
            }catch(ClassCastException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) 
    {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int position = pointToPosition((int)ev.getX(), (int)ev.getY());
                if(position != INVALID_POSITION)
                {
                    // Converts the adapter position to a child index; the cast assumes every row
                    // is a SlideView. A DOWN outside any row keeps the previously chosen row.
                    SlideView view = (SlideView) getChildAt(position - getFirstVisiblePosition());
                    activeSlide = view;
                }
                break;
            default:
                break;
        }

        if (activeSlide != null) {
            activeSlide.handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }
}
