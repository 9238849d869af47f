/*
 * Wraps PtrFrameLayout so callers deal with a single listener. setOnPullRefreshListener installs a
 * refresh handler that forwards the start of a refresh. It also adds a UI handler that reports
 * every position change and each crossing of the refresh line. setRefreshing(false) ends a refresh
 * through refreshComplete.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 首页的下拉刷新布局：带自定义头部，把下拉距离、是否可松手刷新和开始刷新告诉监听者。
 */
public class SpiderSwipeRefreshLayout extends PtrFrameLayout {

    public SpiderSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SpiderSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullRefreshListener(final OnPullRefreshListener listener) {
        // setPtrHandler replaces any earlier handler, while addPtrUIHandler adds to the existing
        // list, so call this once per layout. PtrDefaultHandler supplies the check for when a pull
        // may begin.
        setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listener.onRefresh();
            }
        });
        addPtrUIHandler(new PtrUIHandler() {
            // Remembers the last value sent to onPullEnable, so the listener hears only changes.
            private boolean overRefreshLine;

            @Override
            public void onUIReset(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                // Each new pull starts below the line, so the flag resets and the listener is told
                // false.
                overRefreshLine = false;
                listener.onPullEnable(false);
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
                // Reported on every position change, including the spring back after release.
                listener.onPullDistance(indicator.getCurrentPosY());
                // Crossings only count while the finger is down. Pulling past the line sends true
                // once and pulling back sends false once; movement after release does not change
                // it.
                if (isUnderTouch && indicator.isOverOffsetToRefresh() != overRefreshLine) {
                    overRefreshLine = indicator.isOverOffsetToRefresh();
                    listener.onPullEnable(overRefreshLine);
                }
            }
        });
    }

    /**
     * Only ending a refresh is asked for; a refresh starts from the user's pull.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            refreshComplete();
        }
    }

    public interface OnPullRefreshListener {
        /**
         * pulling is true once the pull has passed the refresh line, so releasing refreshes.
         */
        void onPullEnable(boolean pulling);

        void onRefresh();

        /**
         * y is how far the content has been pulled down, in px.
         */
        void onPullDistance(int y);
    }
}
