/*
 * Static helpers that tell whether a scrolling view is at its bottom or its top, and whether a
 * scroll step is large enough to count. Each position check branches on the view type. ScrollView
 * and AbsListView use child geometry, while other views and newer API levels use
 * canScrollVertically.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * 滚动工具类
 */
public class ScrollUtils {
    public static boolean isAtBottom(View scrollView) {
        // 标识,是否已经滚动到底
        boolean isAtBottom = false;
        // 判断滚动控件scrollview的类型
        if (scrollView instanceof ScrollView) {
            // Example: a scrollY of 400 plus a height of 600 reaches a child 1000 tall, so the
            // view counts as at the bottom; a scrollY of 399 does not.
            isAtBottom = ((ScrollView) scrollView).getScrollY() + scrollView.getHeight() >= ((ScrollView) scrollView)
                    .getChildAt(0).getHeight();
        } else if (scrollView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollView;

            if(absListView.getChildCount() == 0){
                // An empty list counts as being at the bottom.
                isAtBottom = true;
            }else{
                // 待加载项与可见项相同,即到了待加载的位置
                if (absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1) {
                    // 如果列表完全显示
                    if (absListView.getChildAt(absListView.getChildCount() - 1).getBottom() <= absListView.getHeight()) {
                        // Reached only when the last adapter item is visible and its bottom fits
                        // within the list height. A last row cut off by the edge returns false.
                        isAtBottom = true;
                    } else {
                        isAtBottom = false;
                    }
                } else {
                    isAtBottom = false;
                }
            }
        } else {
            // 判断是否滚动到底部
            if (!ViewCompat.canScrollVertically(scrollView, 1)){
                // For any other view, being at the bottom means it cannot scroll further in the
                // positive direction.
                isAtBottom = true;
            }else{
                isAtBottom = false;
            }
        }

        return isAtBottom;
    }

    public static boolean isAtTop(View scrollView) {
        // 标识,是否已经滚动到顶部
        boolean isAtTop = false;
        // 判断滚动控件scrollview的类型
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Below API 14 each view type is tested by hand. From API 14 on, a single
            // canScrollVertically check covers every type.
            if (scrollView instanceof ScrollView) {
                isAtTop = ((ScrollView) scrollView).getScrollY() == 0;
            } else if (scrollView instanceof AbsListView) {
                AbsListView absListView = (AbsListView) scrollView;
                // This test compares the first child's top with exactly 0, not with the top
                // padding. An empty list counts as being at the top.
                isAtTop = absListView.getChildCount() == 0
                        || (absListView.getFirstVisiblePosition() == 0 && absListView.getChildAt(0).getTop() == 0);
            } else if (scrollView instanceof RecyclerView) {
                if (!ViewCompat.canScrollVertically(scrollView, -1)) {
                    isAtTop = true;
                } else {
                    isAtTop = false;
                }
            } else {
                isAtTop = scrollView.getScrollY() == 0;
            }
        } else {
            isAtTop = ! ViewCompat.canScrollVertically(scrollView, -1);
        }

        return isAtTop;
    }

    /**
     * 绝对滚动量大于1，或拖动距离大于10dp时，判断为有效滚动
     */
    public static boolean isSignificantScroll(Context context, int prevScrollY, int scrollY, int dragThreshold) {

        // Example: a change from 100 to 101 is not enough by itself, but 100 to 102 is. At density
        // 2 the 10 dp limit is 20 px, so a drag of 21 also counts.
        if (Math.abs(scrollY - prevScrollY) > 1
                || Math
                .abs(dragThreshold) > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        context.getResources().getDisplayMetrics())) {
            return true;
        }

        return false;
    }
}
