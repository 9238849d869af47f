/*
 * Turns taps on the left or right compound drawable of this text field into click callbacks. On
 * finger-up, the right icon is tested first, then the left. The tap counts as a hit when its x
 * lies within a strip at that edge as wide as the icon's bounds. A hit calls the listener and
 * consumes the event. Every other touch goes to the normal EditText handling.
 */
package com.welratec.subscriber.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class DrawableEditText extends EditText {


    private DrawableRightClickListener rightListener;
    private DrawableLeftClickListener leftListener;

    /**
     * Indexes into the array from getCompoundDrawables(), which is ordered left, top, right,
     * bottom; only left and right are read.
     */
    final int left = 0;
    final int top = 1;
    final int right = 2;
    final int bottom = 3;

    public DrawableEditText(Context context) {
        this(context, null);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableLeftListener(DrawableLeftClickListener listener) {
        this.leftListener = listener;
    }


    public void setDrawableRightListener(DrawableRightClickListener listener) {
        this.rightListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {

                if (rightListener != null) {
                    Drawable drawable = getCompoundDrawables()[right];
                    // The hit strip is measured from the view's right edge, e.g. width 300 and a
                    // 40 px wide icon give x >= 260.
                    if (drawable != null && event.getX() >= (getWidth() - drawable.getBounds().width())) {
                        rightListener.onClick(this);
                        // Returning true here skips super.onTouchEvent for this up event, so the
                        // EditText does not also treat it as a tap on the text.
                        return true;
                    }
                }

                if (leftListener != null) {
                    Drawable drawable = getCompoundDrawables()[left];
                    // The left strip runs from x = 0 to the icon's bounds width, e.g. 0..40 for a
                    // 40 px icon.
                    if (drawable != null && event.getX() <= drawable.getBounds().width()) {
                        leftListener.onClick(this);
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }

        // Down and move events, and up events outside both icon strips, always reach the EditText
        // unchanged.
        return super.onTouchEvent(event);
    }


    /**
     * 右侧图标点击事件监听接口
     */
    public interface DrawableRightClickListener {
        void onClick(View view);
    }

    /**
     * 左侧图标点击事件监听接口
     */
    public interface DrawableLeftClickListener {
        void onClick(View view);
    }
}
