/*
 * Base class for pull-to-refresh handlers. checkCanDoRefresh allows a refresh only when
 * canPullDown reports the content at its top, and subclasses supply the remaining PtrHandler
 * callbacks.
 */
package com.welratec.subscriber.ui.widget;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class PtrScrollChecker implements PtrHandler {

    /**
     * 是否可以下拉刷新
     */
    public static boolean canPullDown(PtrFrameLayout frame, View content, View header) {
        // Stays false for any content that is not an AbsListView, so only list content can start a
        // pull refresh through this check.
        boolean result = false;
        View contentView = content;
        if (contentView instanceof AbsListView) {
            final AbsListView listView = (AbsListView) contentView;
            int firstVisibleItemPosition = listView.getFirstVisiblePosition();
            int paddingTop = listView.getPaddingTop();
            // A list with no children stays false.
            if (firstVisibleItemPosition == 0 && listView.getChildCount() > 0) {
                // The first child counts as fully shown when its top is at or below the list's top
                // padding. With a padding of 8, a top of 8 passes and a top of 7 fails.
                if (listView.getChildAt(0).getTop() >= paddingTop) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }

        // Both tests must agree: the list must be at its first item, and the view must not be able
        // to scroll further up.
        if (canScrollUp(content) || !result) {
            return false;
        }

        return true;
    }

    /**
     * 内容是否还可以向上滚动
     */
    public static boolean canScrollUp(View view) {
        // canScrollVertically is only available from API 14. Below that level, lists are checked
        // by their first position and first child offset, and other views by scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }

        } else {
            // A negative direction asks whether the view can still scroll toward its top.
            return view.canScrollVertically(-1);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return canPullDown(ptrFrameLayout, content, header);
    }
}
