/*
 * Keeps track of whether the scroll view rests at its top or bottom edge and reports reaching
 * either one to a listener. On API level 9 and later, onOverScrolled sets the two flags from the
 * scroll offset and the clamping flag; on older versions onScrollChanged works them out from
 * offset, height, padding and the first child's height. Both paths end in notifyScrollState, which
 * fires the top or bottom callback. Every scroll change is also forwarded with its raw offsets to
 * a second listener.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * socrollview监听view的滚动
 */

public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener scrollViewListener = null;
    private OnScrollStateListener scanScrollListener;
    /**
     * Starts true because a new scroll view sits at offset 0.
     */
    private boolean atTop = true;
    private boolean atBottom = false;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public void setScanScrollChangedListener(OnScrollStateListener scanScrollListener) {
        this.scanScrollListener = scanScrollListener;
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY means the scroll hit a limit; at offset 0 that limit is the top, otherwise it
        // is the bottom, so an unclamped offset of 0 counts as neither.
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }

        notifyScrollState();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Overscroll callbacks only exist from API level 9, so older versions work out the edges
        // here instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            if (getScrollY() == 0) {
                atTop = true;
                atBottom = false;
            } else if (getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == getChildAt(0).getHeight()) {
                atBottom = true;
                atTop = false;
            } else {
                atTop = false;
                atBottom = false;
            }

            notifyScrollState();
        }

        if (scrollViewListener != null) scrollViewListener.onScrolled(l, t, oldl, oldt);
    }

    public boolean isAtTop() {
        return atTop;
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    /**
     * Top takes precedence, a position between the edges fires nothing, and each scroll event that
     * stays at an edge fires its callback again.
     */
    private void notifyScrollState() {
        if (atTop) {
            if (scanScrollListener != null) scanScrollListener.onScrollToTop();
        } else if (atBottom) {
            if (scanScrollListener != null) scanScrollListener.onScrollToBottom();
        }
    }

    public interface OnScrollChangedListener {
        void onScrolled(int x, int y, int oldX, int oldY);
    }

    public interface OnScrollStateListener {
        void onScrollToBottom();

        void onScrollToTop();
    }
}
