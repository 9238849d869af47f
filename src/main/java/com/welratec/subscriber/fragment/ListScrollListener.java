/*
 * Reacts to vertical scrolling of the activity list. It hides the header banner once the banner
 * has scrolled fully out of view, and shows the pinned top tab strip only when the header's own
 * strip has moved under the top edge. It reads and writes the fragment's headerAdHidden flag, and
 * it never touches the top strip when tabs are fixed.
 */
package com.welratec.subscriber.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.welratec.subscriber.view.LoadMoreListView;

/**
 * 活动列表 添加滚动监听
 */
class ListScrollListener implements LoadMoreListView.OnLoadMoreScrollListener {
    final ActivityListFragment fragment;

    ListScrollListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //总是listview绑定的head头部
        if (firstVisibleItem == 0 || firstVisibleItem == 1) {
            int topMargin = fragment.headerView.getTop();
            Log.d("ActivityListFragment", "" + topMargin + "  " + fragment.adImageView.getHeight());
            if (!fragment.headerAdHidden) {
                // Hides the banner only after the header has moved up by at least the banner's
                // height; for example, a 300 px banner with the header top at -300 qualifies. A
                // zero height is ignored, and after hiding, the list is reset to its first
                // position.
                if (topMargin < 0 && Math.abs(topMargin) >= fragment.adImageView.getHeight() && fragment.adImageView.getHeight() > 0) {
                    fragment.adImageView.setVisibility(View.GONE);
                    fragment.headerAdHidden = true;
                    fragment.listView.getRefreshableView().setSelection( 0);
                }
                if (!fragment.tabsFixed) {
                    int pagerTitleStripBottom = topMargin + fragment.headerView.getHeight();
                    // The strip's bottom is the header top plus its height; for example, a top of
                    // -250 with a height of 300 gives 50, which shows the top strip when tabHeight
                    // is 50 or more.
                    if (pagerTitleStripBottom <= fragment.tabHeight) {
                        fragment.topTitleStrip.setVisibility(View.VISIBLE);
                    } else {
                        fragment.topTitleStrip.setVisibility(View.GONE);
                    }
                }
            } else {
                if (!fragment.tabsFixed) {
                    // With the banner hidden, any upward offset of the header shows the top strip.
                    if (topMargin < 0) {
                        fragment.topTitleStrip.setVisibility(View.VISIBLE);
                    } else {
                        fragment.topTitleStrip.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Once past the header, the banner is hidden, and nothing in this listener shows it
            // again.
            if (!fragment.headerAdHidden) {
                fragment.adImageView.setVisibility(View.GONE);
                fragment.headerAdHidden = true;
            }
            if (!fragment.tabsFixed) {
                fragment.topTitleStrip.setVisibility(View.VISIBLE);
            }

        }
    }
}
