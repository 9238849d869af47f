/*
 * Abstract base that allows a pull-to-refresh only when the content view is already at its top;
 * subclasses supply onRefreshBegin.
 */
package com.welratec.subscriber.ui.ptrhandler;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class RefreshCheckHandler implements RefreshHandler {

    /**
     * Returns true when the view can still scroll toward its top. Before API 14 a list counts as
     * scrolled when its first visible item is past position 0 or its first child sits above the
     * top padding, and an empty list counts as not scrolled; other views use getScrollY.
     */
    public static boolean canScrollUp(View view) {
        boolean ret = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                if (absListView.getChildCount() > 0) {
                    ret = absListView.getFirstVisiblePosition() > 0
                            || absListView.getChildAt(0).getTop() < absListView.getPaddingTop();
                } else {
                    ret = false;
                }
            } else {
                ret = view.getScrollY() > 0;
            }
        } else {
            ret = view.canScrollVertically(-1);
        }
        return ret;
    }

    public static boolean canDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !canScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canDoRefresh(frame, content, header);
    }
}
