/*
 * Pull-to-refresh hook for the favorites list. Each pull calls MyFavoriteActivity.requestFavorites
 * at once, and MyFavoriteListCallback ends the refresh animation when that request finishes.
 */
package com.welratec.subscriber;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyFavoritePullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

  final MyFavoriteActivity activity;

  MyFavoritePullRefreshListener(MyFavoriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.requestFavorites();
  }

}
