/*
 * Draws a divider between RecyclerView items, using the theme's listDivider drawable, in either a
 * vertical or a horizontal list. getItemOffsets reserves space after each item equal to the
 * divider's intrinsic height or width. The onDraw step then paints the divider into that gap, just
 * past each child's bottom or right edge plus its margin. The orientation must be one of the two
 * constants, or the constructor and setOrientation throw.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 这是RecyclerView的均分分割线实现。
 */

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read once in the constructor to get the divider drawable.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };

    /**
     * 垂直布局
     */
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    /**
     * 水平布局
     */
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;

    private Drawable divider;
    private int orientation;

    /**
     * 新建一个均分分割线
     *
     * @param context
     *     Context
     * @param orientation
     *     方向 {@see ListDividerDecoration#HORIZONTAL} {@see ListDividerDecoration#VERTICAL}
     */
    public ListDividerDecoration(Context context, int orientation) {
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        // The TypedArray is recycled right after the drawable is read from it.
        this.divider = ta.getDrawable(0);
        ta.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any value other than the two LinearLayoutManager constants is rejected with
        // IllegalArgumentException.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (orientation == VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // The divider spans the list's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The divider starts below the child's bottom margin. For example, a bottom of 200
            // with a margin of 8 and a divider height of 2 gives bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Vertical dividers span the list's height inside its top and bottom padding, and each one
        // starts after the child's right edge plus its right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == VERTICAL) {
            // Only the trailing edge gets space, so the gaps drawn above line up with the reserved
            // space. That is the bottom edge in a vertical list and the right edge in a horizontal
            // one.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
