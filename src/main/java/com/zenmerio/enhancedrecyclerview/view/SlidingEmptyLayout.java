/*
 * A RelativeLayout whose touch handling can be switched by a flag: while canSliding is set, which
 * is the default, it claims every touch event that reaches its own onTouchEvent.
 */
package com.zenmerio.enhancedrecyclerview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 空内容页面
 */
public class SlidingEmptyLayout extends RelativeLayout {

    private boolean canSliding = true;

    public SlidingEmptyLayout(Context context) {
        super(context);
    }

    public SlidingEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SlidingEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event, so the rest of that gesture is delivered here and not
        // passed up to parent views; with the flag cleared, RelativeLayout's default handling
        // decides.
        if (canSliding) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCanSliding(boolean canSliding) {
        this.canSliding = canSliding;
    }
}
