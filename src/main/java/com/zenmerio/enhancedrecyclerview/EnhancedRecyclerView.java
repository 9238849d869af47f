package com.zenmerio.enhancedrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenmerio.enhancedrecyclerview.listener.OnLoadMoreListener;
import com.zenmerio.enhancedrecyclerview.listener.OnRefreshListener;

/**
 * RecyclerView that asks for a reload when pulled down at its top and for the next page when scrolling stops near its end.
 */
public class EnhancedRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int maxSize;
    private int requestedCount = -1;
    private float downY;

    public EnhancedRecyclerView(Context context) {
        super(context);
    }

    public EnhancedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * The listener is asked once per item count, when the last visible row is within maxSize rows of the end.
     */
    public void setLoadMoreListener(OnLoadMoreListener listener, int maxSize) {
        loadMoreListener = listener;
        this.maxSize = maxSize;
    }

    /**
     * The list holds all there is at its present count: it asks for no further page until the count changes.
     */
    public void finishLoadMore() {
        requestedCount = getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && refreshListener != null && !canScrollVertically(-1)
                && e.getY() - downY > getHeight() / 4) {
            refreshListener.onReloadRequested();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int count = getLayoutManager().getItemCount();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (count > 0 && count != requestedCount && last >= count - maxSize) {
            requestedCount = count;
            loadMoreListener.onLoadMore(last + 1, count, maxSize);
        }
    }
}
