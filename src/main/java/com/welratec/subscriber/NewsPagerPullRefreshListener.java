/*
 * Pull-to-refresh hook for the news list that calls NewsPagerActivity.loadPapers with false, the
 * same call the load-state view's reload uses.
 */
package com.welratec.subscriber;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsPagerPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
  
  final NewsPagerActivity activity;
  
  NewsPagerPullRefreshListener(NewsPagerActivity activity){
    this.activity = activity;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.loadPapers(false);
  }

}
