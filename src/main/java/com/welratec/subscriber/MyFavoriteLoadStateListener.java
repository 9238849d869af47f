/*
 * Reload hook for the favorites screen's load-state view. A reload request calls
 * MyFavoriteActivity.requestFavorites to fetch the list again.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class MyFavoriteLoadStateListener implements LoadStateView.LoadStateListener {

  final MyFavoriteActivity activity;

  MyFavoriteLoadStateListener(MyFavoriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReload() {
    activity.requestFavorites();
  }

}
