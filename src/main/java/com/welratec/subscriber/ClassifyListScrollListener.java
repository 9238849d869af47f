/*
 * Scroll handler for the classify list that toggles the ad header and a floating tab bar. While
 * row 0 or 1 is first, it measures the header's top offset. Once the ad has scrolled fully off,
 * the ad is hidden, adHidden is set and the list jumps to row 0. The floating tabs show when the
 * header's bottom edge reaches tabHeight. Further down, the ad is hidden and the tabs are shown.
 * Each call records firstVisibleItem on the activity.
 */
package com.welratec.subscriber;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.welratec.subscriber.view.LoadMoreListView;

class ClassifyListScrollListener implements LoadMoreListView.OnLoadMoreScrollListener {
    final ClassifyListActivity activity;

    ClassifyListScrollListener(final ClassifyListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (firstVisibleItem == 0 || firstVisibleItem == 1) {
            int deltaHeight = activity.headerView.getTop();

            if (!activity.adHidden) {

                // hide the ad once it has scrolled fully out of view
                if (deltaHeight < 0
                        && Math.abs(deltaHeight) >= activity.adView.getHeight()
                        && activity.adView.getHeight() > 0) {
                    activity.adView.setVisibility(View.GONE);
                    activity.adHidden = true;

                    ListView listView = activity.listView.getRefreshableView();
                    listView.setSelection(0);
                }

                // Example: a header top of -150 and a height of 200 put its bottom edge at 50, so
                // with tabHeight 60 the floating tabs show; at a top of -100 the edge is at 100
                // and they hide.
                if (deltaHeight + activity.headerView.getHeight() <= activity.tabHeight) {
                    activity.tabContainer.setVisibility(View.VISIBLE);
                } else {
                    activity.tabContainer.setVisibility(View.GONE);
                }
            } else {
                if (deltaHeight < 0) {
                    activity.tabContainer.setVisibility(View.VISIBLE);
                } else {
                    activity.tabContainer.setVisibility(View.GONE);
                }
            }
        } else {
            if (!activity.adHidden) {
                activity.adView.setVisibility(View.GONE);
            }
            activity.tabContainer.setVisibility(View.VISIBLE);
        }

        activity.firstVisibleItem = firstVisibleItem;
    }
}
