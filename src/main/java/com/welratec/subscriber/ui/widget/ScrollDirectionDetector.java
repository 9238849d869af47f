/*
 * Scroll listener that forwards every event to an optional delegate and then derives the scroll
 * direction from the first visible item. It compares that item's position and on-screen top with
 * the values from the previous onScroll call. It calls onScrollDirection only while the user drags
 * or flings. onScrollStateChanged records the current state and the anchor position that onScroll
 * later reports.
 */
package com.welratec.subscriber.ui.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动方向检测
 *
 */
public abstract class ScrollDirectionDetector implements AbsListView.OnScrollListener {

    private AbsListView.OnScrollListener delegate;

    public ScrollDirectionDetector(AbsListView.OnScrollListener delegate) {
        this.delegate = delegate;
    }

    /**
     * lastFirstTop is an anchor rather than the previous top. It is reset only when the direction
     * or the first visible item changes, so offsets grow across successive calls.
     */
    private int lastFirstTop;
    private int lastFirstVisible;
    private int savedFirstPosition;
    private boolean lastScrollingDown;
    private int lastScrollState;

    /**
     * 滚动方向
     *
     * @param forward    true下滑,false上滑
     */
    public abstract void onScrollDirection(boolean forward, int offset, int firstVisible, int lastVisible);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (null != delegate) {
            delegate.onScrollStateChanged(view, scrollState);
        }
        // With no children the state is not recorded, so lastScrollState keeps its earlier value.
        if (view.getChildCount() == 0) {
            return;
        }
        if (scrollState != lastScrollState) {
            // A new scroll state resets the anchor position that onScrollDirection receives as
            // firstVisible.
            savedFirstPosition = view.getFirstVisiblePosition();
        }
        lastScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (null != delegate) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (view.getChildCount() <= 0) {
            return;
        }
        boolean scrollingDown;
        View firstView = view.getChildAt(0);
        int[] pos = new int[2];
        // Screen coordinates are used, so the comparison measures how far the first item moved on
        // screen.
        firstView.getLocationOnScreen(pos);
        int firstTop = pos[1];

        // 当前可见列表的第一个索引
        if (lastFirstVisible != firstVisibleItem) {
            // Not the same view, just check item
            scrollingDown = firstVisibleItem > lastFirstVisible;
        } else {
            // items on the same position
            scrollingDown = firstTop < lastFirstTop;

        }

        if (scrollingDown != lastScrollingDown) {
            // A change of direction also resets the anchor position passed to onScrollDirection.
            savedFirstPosition = view.getFirstVisiblePosition();
        }

        if (scrollingDown != lastScrollingDown || lastFirstVisible != firstVisibleItem) {
            lastFirstTop = firstTop;
        }


        // Example: with an anchor top of 200, later tops of 190 and 180 on the same item give
        // scrollingDown true with offsets 10 and 20. In the idle state nothing is reported. The
        // last argument is the first visible item from the previous call, because that field is
        // only updated below.
        if (lastScrollState == SCROLL_STATE_TOUCH_SCROLL
                || lastScrollState == SCROLL_STATE_FLING)
            onScrollDirection(scrollingDown, lastFirstTop - firstTop,
                    savedFirstPosition, lastFirstVisible);

        lastScrollingDown = scrollingDown;
        lastFirstVisible = firstVisibleItem;
    }
}
